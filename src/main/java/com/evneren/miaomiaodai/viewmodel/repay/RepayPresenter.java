/*
 * Sends each repayment request through the data manager as an Rx stream and reports the outcome to
 * the attached view. Five of the seven methods show an indicator on subscription, pass the reply
 * to the matching Suc callback, then hide the indicator. On failure a method either sends the view
 * an error code or calls hideProgress with a retry message. Every stream is handed to addSubscribe
 * on the RxPresenter base, so the base class holds its subscription. mView also comes from that
 * base and must be attached before any request, since every callback calls it.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.InitiativeRepaymentEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.RepayEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRepayEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * @Name:RepayPresenter
 * @Description: 还款处理层
 */
public class RepayPresenter extends RxPresenter<RepayContract.View> implements RepayContract.Presenter {

    /**
     * Source of every request's stream; it is set once by the injected constructor and never
     * replaced.
     */
    private DataManager mDataManager;

    @Inject
    public RepayPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryBillsInfo(String sesstionId,int repaytype) {
        // doOnSubscribe shows the loading indicator as soon as the stream is subscribed, before
        // any reply arrives. subscribeOn(mainThread) makes that subscription step, and so the view
        // call inside it, run on the Android main thread.
        addSubscribe(mDataManager.queryBillsInfo(sesstionId,repaytype)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<RepayEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<RepayEntity> repayEntityBaseBean) throws Exception {
                        mView.queryBillsInfoSuc(repayEntityBaseBean);
                        // hideLoading runs after queryBillsInfoSuc, so the indicator stays visible
                        // while the view handles the bills.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The view receives error code 1 here and code 2 from payConfirmSms, so
                        // the code tells the view which request failed.
                        mView.onError(1);
                    }
                }));
    }

    @Override
    public void queryUserBankCard(String sesstionId) {
        // Uses the progress hooks rather than the loading hooks. On failure it calls the
        // hideProgress overload that takes the network-error string resource.
        addSubscribe(mDataManager.queryUserBankCard(sesstionId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<CardManagerEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<CardManagerEntity> personalInfoEntityBaseBean) throws Exception {
                        mView.queryUserBankCardSuc(personalInfoEntityBaseBean);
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
    public void submitActiveRepay(Map<String, Object> params) {
        // Same shape as the bank-card query. The caller's params map goes to the data manager as
        // is, and the reply is passed to submitActiveRepaySuc before progress is hidden.
        addSubscribe(mDataManager.submitActiveRepay(params)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<SubmitRepayEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<SubmitRepayEntity> etSignEntityBaseBean) throws Exception {
                        mView.submitActiveRepaySuc(etSignEntityBaseBean);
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
    public void payConfirmSms(Map<String, Object> params) {
        // Has no doOnSubscribe, so no indicator is shown or hidden for this call. The reply is
        // received as a raw BaseBean and handed to payConfirmSmsSuc unchanged.
        addSubscribe(mDataManager.payConfirmSms(params)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        mView.payConfirmSmsSuc(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Code 2 marks an SMS-confirmation failure for the view, distinct from
                        // code 1 for the bill query.
                        mView.onError(2);
                    }
                }));
    }

    @Override
    public void paySmSResend(Map<String, Object> params) {
        // Also shows nothing on subscription, yet its failure path calls hideProgress with the
        // retry string, as the progress-based requests do.
        addSubscribe(mDataManager.paySmSResend(params)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        mView.paySmSResendSuc(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));

    }

    @Override
    public void preventionForExtend(String sesstionId) {
        // Follows the progress pattern: show on subscribe, deliver the PreventionEntity reply,
        // then hide. The request is keyed only by the session id.
        addSubscribe(mDataManager.preventionForExtend(sesstionId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<PreventionEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<PreventionEntity> preventionEntityBaseBean) throws Exception {
                        mView.preventionForExtendSuc(preventionEntityBaseBean);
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
    public void initiativeRepayment(String sesstionId, int billsId, String token) {
        // Sends the session id, bill id and token together in one call. Success delivers the reply
        // to initiativeRepaymentSuc and only then hides progress.
        addSubscribe(mDataManager.initiativeRepayment(sesstionId,billsId,token)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<InitiativeRepaymentEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<InitiativeRepaymentEntity> initiativeRepaymentEntityBaseBean) throws Exception {
                        mView.initiativeRepaymentSuc(initiativeRepaymentEntityBaseBean);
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
