/*
 * Fetches invite-activity data for the personal-center screen through DataManager and passes the
 * response to the view.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class MyCenterPresenter extends RxPresenter<MyCenterContract.View> implements MyCenterContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyCenterPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryInviteActivity(String sessionId) {
        // Progress is shown on subscribe, which subscribeOn(mainThread) places on the main thread.
        // The view's success method runs before hideProgress. Any error only hides progress with
        // R.string.neterror_tryagain, so queryInviteActivitySuc is not called and the web screen
        // does not open.
        addSubscribe(mDataManager.queryInviteActivity(sessionId)
                .doOnSubscribe(s->mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(queryInviteActivityEntityBaseBean -> {
                    mView.queryInviteActivitySuc(queryInviteActivityEntityBaseBean);
                    mView.hideProgress();
                },throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
