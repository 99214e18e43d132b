/*
 * Turns the screen's send-code and register requests into DataManager calls and hands each
 * response back to the view. Both methods follow the same shape: show progress on subscribe, then
 * either pass the response bean to the view callback and hide progress, or, on error, hide
 * progress with a network-error message. Each stream is handed to addSubscribe from the
 * RxPresenter base.
 */
package com.evneren.miaomiaodai.viewmodel.register;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public RegisterPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void sendCode(String mobile, String smsType) {
        // subscribeOn the main thread puts the subscription, and so the showProgress call in
        // doOnSubscribe, on the UI thread.
        addSubscribe(mDataManager.sendSms(mobile, smsType)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean cacheBean) throws Exception {
                        // The bean is passed on whether or not it reports success; the view checks
                        // it with DataResult. Progress is hidden after the callback returns.
                        mView.sendCodeSuc(cacheBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void register(String mobile, String pwd, String smsCode, String source) {
        // DataManager.register's fifth argument is always the fixed string "0". The source is the
        // channel string supplied by the screen.
        addSubscribe(mDataManager.register(mobile, pwd, smsCode, source, "0")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean cacheBean) throws Exception {
                        mView.registerSuc(cacheBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }
}
