/*
 * Sends the logout request through DataManager, showing progress from subscription until an answer
 * or an error arrives. A received answer goes to the view's loginOutSuc.
 */
package com.evneren.miaomiaodai.viewmodel.setting;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void loginOut(String sesstionId) {
        addSubscribe(mDataManager.loginOut(sesstionId)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    // The view gets the answer before the progress is hidden. On an error, the
                    // hideProgress variant receives the retry message instead.
                    mView.loginOutSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
