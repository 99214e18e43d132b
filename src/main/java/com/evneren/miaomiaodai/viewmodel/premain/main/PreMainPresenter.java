/*
 * Connects this screen's view to DataManager. Each public method starts one request, and every one
 * uses the same pipeline. On subscription, doOnSubscribe shows the view's progress indicator, and
 * subscribeOn(AndroidSchedulers.mainThread()) makes that subscription happen on the Android main
 * thread. On success, the whole BaseBean goes to the matching view callback and then the progress
 * is hidden. Any failure hides the progress with the R.string.neterror_tryagain message instead.
 * The Disposable each subscribe returns is handed to the base class's addSubscribe. Nothing here
 * stops several requests from running at once, and each of them shows and hides the same
 * indicator.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BeforeLoanRecharge;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRechargeBeforeLoanEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class PreMainPresenter extends RxPresenter<PreMainContract.View> implements PreMainContract.Presenter {
    /**
     * Source of every request in this class; it is assigned once, by the injected constructor, and
     * never reassigned here.
     */
    private DataManager mDataManager;

    /**
     * Dagger supplies the DataManager. mView is not set here, but every callback below
     * dereferences it, so the base presenter must have a view before any request method runs.
     */
    @Inject
    public PreMainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Fetches the audit step for the session and hands the raw BaseBean<LoginBean> to the view.
     * The presenter checks no status code, so the view must read the payload itself.
     */
    @Override
    public void getauditstep(final String sessionid) {
        // doOnSubscribe sits upstream of subscribeOn, so showProgress runs on the main thread
        // during subscription, before any response can arrive.
        addSubscribe(mDataManager.getauditstep(sessionid).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<LoginBean>>() {
            @Override
            public void accept(@NonNull final BaseBean<LoginBean> baseBean) throws Exception {
                // The view receives the result before hideProgress runs. If this callback throws,
                // RxJava cancels the stream and passes the exception to the error consumer below,
                // so the progress closes with the network-error message instead.
                mView.getauditstep(baseBean);
                mView.hideProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // The throwable is never inspected. An upstream error and an exception thrown by
                // the success consumer both show the same retry message.
                mView.hideProgress(R.string.neterror_tryagain);

            }
        }));
    }


    /**
     * Same pipeline as getauditstep, typed as BaseBean<MainEntity> and routed to the view's
     * balance callback.
     */
    @Override
    public void balance(final String sessionId) {
        addSubscribe(mDataManager.balance(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<MainEntity>>() {
            @Override
            public void accept(@NonNull final BaseBean<MainEntity> baseBean) throws Exception {
                mView.balance(baseBean);
                mView.hideProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }


    /**
     * Declared with the raw BaseBean type, so the view receives the response without a typed
     * payload.
     */
    @Override
    public void ismember(String sessionId) {
        addSubscribe(mDataManager.ismember(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull final BaseBean baseBean) throws Exception {
                mView.ismember(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }






    /**
     * Takes no session id. The List<GoodsEntity> payload stays wrapped in BaseBean and is handed
     * to the view unchanged.
     */
    @Override
    public void listgoods() {
        addSubscribe(mDataManager.listgoods().doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<List<GoodsEntity>>>() {
            @Override
            public void accept(@NonNull final BaseBean<List<GoodsEntity>> baseBean) throws Exception {
                mView.listgoods(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }

    /**
     * Differs from listgoods only in the DataManager call and the view callback. Both drive the
     * same show/hide progress calls.
     */
    @Override
    public void gethotgoods() {
        addSubscribe(mDataManager.gethotgoods().doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<List<GoodsEntity>>>() {
            @Override
            public void accept(@NonNull final BaseBean<List<GoodsEntity>> baseBean) throws Exception {
                mView.gethotgoods(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }







    /**
     * Requests the session's bank cards and passes the BaseBean<CardManagerEntity> straight to the
     * view's queryUserBankCard.
     */
    @Override
    public void queryUserBankCard(String sessionId) {
        addSubscribe(mDataManager.queryUserBankCard(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<CardManagerEntity>>() {
            @Override
            public void accept(@NonNull final BaseBean<CardManagerEntity> baseBean) throws Exception {
                mView.queryUserBankCard(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }

    /**
     * Uses a raw BaseBean result, like ismember. Both success and failure end in hideProgress, and
     * only the failure path adds a message.
     */
    @Override
    public void memberOver(String sessionId) {
        addSubscribe(mDataManager.memberOver(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull final BaseBean baseBean) throws Exception {
                mView.memberOver(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }

    /**
     * Fetches the pre-loan recharge data as BaseBean<BeforeLoanRecharge>. The view decides what to
     * show from it.
     */
    @Override
    public void beforeLoanRecharge(String sessionId) {
        addSubscribe(mDataManager.beforeLoanRecharge(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<BeforeLoanRecharge>>() {
            @Override
            public void accept(@NonNull final BaseBean<BeforeLoanRecharge> baseBean) throws Exception {
                mView.beforeLoanRecharge(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }


    /**
     * Besides applyLoan, this is the only request that sends more than the session id. goodsId is
     * forwarded unchanged, with no null or empty check in this class.
     */
    @Override
    public void buygoods(String sessionId, String goodsId) {
        addSubscribe(mDataManager.buygoods(sessionId, goodsId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<BuyGoodEntity>>() {
            @Override
            public void accept(@NonNull final BaseBean<BuyGoodEntity> baseBean) throws Exception {
                mView.buygoods(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }

    /**
     * Submits the pre-loan recharge for the session. The view's submitRechargeBeforeLoan receives
     * the BaseBean<SubmitRechargeBeforeLoanEntity>.
     */
    @Override
    public void submitRechargeBeforeLoan(String sessionId) {
        addSubscribe(mDataManager.submitRechargeBeforeLoan(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<SubmitRechargeBeforeLoanEntity>>() {
            @Override
            public void accept(@NonNull final BaseBean<SubmitRechargeBeforeLoanEntity> baseBean) throws Exception {
                mView.submitRechargeBeforeLoan(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }




    /**
     * Passes amount, date and ratio to DataManager in the same order, unchanged. applyAmount and
     * totalRatio stay strings and applyDate stays an int, with no conversion or validation here.
     */
    @Override
    public void applyLoan(String sessionId, String applyAmount,int applyDate,String totalRatio) {
        addSubscribe(mDataManager.applyLoan(sessionId, applyAmount,applyDate,totalRatio).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull final BaseBean baseBean) throws Exception {
                // Success goes to applyLoanSuc rather than to a callback named after the request,
                // unlike most methods in this class.
                mView.applyLoanSuc(baseBean);
                mView.hideProgress();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }





    /**
     * Starts phone authentication for the session. The payload type is BaseBean<AuthPhoneEntity>.
     */
    @Override
    public void authenticationPhone(String sessionId) {
        addSubscribe(mDataManager.authenticationPhone(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<AuthPhoneEntity>>() {
            @Override
            public void accept(@NonNull final BaseBean<AuthPhoneEntity> baseBean) throws Exception {
                // Like applyLoan, the success callback here carries the Suc suffix.
                mView.authenticationPhoneSuc(baseBean);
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
