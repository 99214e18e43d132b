/*
 * Queries the user's bank cards through DataManager and moves the view through its loading states
 * around the request. Subscribing shows the loading view, a reply is passed on and then the
 * loading view is hidden, and a failure shows a retry view whose click starts the same query
 * again.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public BankCardPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryUserBankCard(String sessionId) {
        // Loading variant: the card area shows the loading view until the reply, and a retry view on error.
        addSubscribe(mDataManager.queryUserBankCard(sessionId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    // This hook sits above subscribeOn(mainThread), so showLoading runs on the
                    // main thread whoever calls queryUserBankCard.
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<CardManagerEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<CardManagerEntity> baseBean) throws Exception {
                        // The view sets its panels from the reply before the loading view is
                        // hidden, even when DataResult rejects the reply.
                        mView.queryUserBankCardSuc(baseBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The throwable is dropped; the view gets only a click listener for its
                        // error state.
                        mView.loadingError(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // The retry reads the session id again instead of reusing
                                // sessionId. Each click makes a new subscription through
                                // addSubscribe, so doOnSubscribe shows loading again.
                                queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
                            }
                        });
                    }
                }));
    }
}
