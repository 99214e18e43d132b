/*
 * Sends a feedback suggestion through DataManager and reports to the attached view: progress shows
 * on subscribe, the reply reaches applySuggestSuc before progress hides, and an error only hides
 * progress with the network retry message.
 */
package com.evneren.miaomiaodai.viewmodel.feedback;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FeedbackPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void applySuggest(Map<String, String> map) {
        // Because subscribeOn sits below doOnSubscribe, the subscription and so showProgress
        // happen on the Android main thread.
        addSubscribe(mDataManager.applySuggest(map)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.applySuggestSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
