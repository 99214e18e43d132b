/*
 * Sends the login request through DataManager and hands the raw reply to loginSuc. Progress shows
 * on subscribe and hides after the view has handled the reply, and an error only hides progress
 * with the network retry message.
 */
package com.evneren.miaomiaodai.viewmodel.login;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void login(String mobile, String pwd) {
        // pwd is passed through as received; this presenter does no encryption or validation.
        addSubscribe(mDataManager.login(mobile, pwd)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.loginSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
