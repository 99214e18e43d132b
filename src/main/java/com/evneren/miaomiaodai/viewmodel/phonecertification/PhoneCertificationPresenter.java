/*
 * Sends the phone verification request through DataManager and reports the result to the view.
 * Each call shows progress when the request is subscribed. On success it passes the reply bean to
 * phoneCaptchaSuc and then hides progress; on error it hides progress with a network-error
 * message. The subscription goes to addSubscribe, which RxPresenter uses to track it.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class PhoneCertificationPresenter extends RxPresenter<PhoneCertificationContract.View>
        implements PhoneCertificationContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PhoneCertificationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void phoneCaptcha(String sessionId, String phone, String moblieServicePassword, String captcha) {
        addSubscribe(mDataManager.phoneCaptcha(sessionId,phone,moblieServicePassword,captcha)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean phoneReportsEntityBaseBean) throws Exception {
                        // The view handles the reply before progress is hidden, even though that
                        // handling may open the code dialog or finish the activity.
                        mView.phoneCaptchaSuc(phoneReportsEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }
}
