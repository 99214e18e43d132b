/*
 * Runs the two forgotten-password requests through DataManager. Both follow the same pattern:
 * showProgress on subscribe, the raw reply passed to the view before progress hides, and on any
 * error only a hidden progress with the network retry message. The presenter never inspects a
 * reply itself.
 */
package com.evneren.miaomiaodai.viewmodel.forgetpassword;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ForgetPwdPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void sendCode(String mobile, String smsType) {
        // With subscribeOn below doOnSubscribe, showProgress runs on the main thread. A failed
        // request never reaches sendCodeSuc, so the countdown does not start.
        addSubscribe(mDataManager.sendSms(mobile, smsType)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.sendCodeSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }

    @Override
    public void forgotPwd(Map<String, String> map) {
        // The map arrives already built by the view, with the password encrypted; it is passed
        // through unchanged.
        addSubscribe(mDataManager.forgotPwd(map)
                .doOnSubscribe(subscription -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.forgotPwdSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> mView.hideProgress(R.string.neterror_tryagain)));
    }
}
