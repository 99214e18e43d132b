/*
 * Loads the user's coupons through DataManager and reports the result to the bound view. The
 * progress indicator is shown on subscribe and hidden after success or failure. The subscription
 * is registered with addSubscribe so RxPresenter can manage it.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CouponEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CouponNewPresenter extends RxPresenter<CouponNewContract.View> implements CouponNewContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public CouponNewPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void querycoupon(String userSession) {
        // Wrapped in addSubscribe so the stream's subscription is held by RxPresenter rather than
        // left untracked.
        addSubscribe(mDataManager.querycoupon(userSession)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ArrayList<CouponEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseBean<ArrayList<CouponEntity>> baseBean) throws Exception {
                        // The response goes to the view before the progress indicator is hidden.
                        // On error, only hideProgress is called, with the network-error message.
                        mView.querycouponSuc(baseBean);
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
