/*
 * Runs the screen's three server calls through DataManager and forwards each response to the view.
 * Every call is registered with addSubscribe, shows a loading or progress indicator when
 * subscribed, and on success calls the view method and then hides the indicator. Errors from the
 * status query show a retry screen; errors from the recharge and card calls only hide progress
 * with a network error message.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.ArtificialAuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CertificationResultPresenter extends RxPresenter<CertificationResultContract.View> implements CertificationResultContract.Presenter {

    /**
     * Source of all three requests; set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public CertificationResultPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * 人工审核查询
     * @param sessionId
     */
    @Override
    public void artificialAuthentStatus(String sessionId) {

        // The view callback runs before hideLoading, so hideLoading is still called when the
        // callback has already started another screen.
        addSubscribe(mDataManager.artificialAuthentStatus(sessionId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ArtificialAuthentStatusEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<ArtificialAuthentStatusEntity> artificialAuthentStatusEntityBaseBean) throws Exception {
                        mView.artificialAuthentStatusSuc(artificialAuthentStatusEntityBaseBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The retry re-reads the session id from preferences instead of reusing
                        // the sessionId argument.
                        mView.loadingError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 点击重试
                                artificialAuthentStatus(PreferenceUtils.getString("mmd_user_sessionid",""));
                            }
                        });
                    }
                }));

    }

    /**
     * 充值
     * @param map
     */
    @Override
    public void submitRecharge(Map<String, String> map) {

        // Uses showProgress and hideProgress instead of the loading view, so the screen content
        // stays visible.
        addSubscribe(mDataManager.submitRecharge(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<RechargeEntity>>() {
                               @Override
                               public void accept(@NonNull BaseBean<RechargeEntity> rechargeEntityBaseBean) throws Exception {
                                   mView.submitRechargeSuc(rechargeEntityBaseBean);
                                   mView.hideProgress();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // A failed recharge only shows the network error text; no retry
                                   // is offered.
                                   mView.hideProgress(R.string.neterror_tryagain);
                               }
                           }));
    }


    /**
     * 查询银行卡
     * @param sessionId
     */
    @Override
    public void queryUserBankCard(String sessionId) {

        // The argument is sent as given; the activity passes the session id here.
        addSubscribe(mDataManager.queryUserBankCard(sessionId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<CardManagerEntity>>() {
                               @Override
                               public void accept(@NonNull BaseBean<CardManagerEntity> cardManagerEntityBaseBean) throws Exception {
                                   // The view decides from the card list whether to bind a card or
                                   // start a recharge.
                                   mView.queryUserBankCard(cardManagerEntityBaseBean);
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
