/*
 * Requests the loan repayment records through DataManager and routes the outcome to the view. The
 * request's subscription is registered with addSubscribe from RxPresenter. Subscribing shows the
 * loading state. A response hides it and passes the whole BaseBean to the view. An error shows the
 * view's error state with a retry action.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.RecordEntity;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MyloanPresenter extends RxPresenter<MyloanContract.View> implements MyloanContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyloanPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void loanRepaymentRecord(String sessionid) {

        // Registering the subscription through addSubscribe lets the RxPresenter base hold it
        // along with the presenter's other subscriptions.
        addSubscribe(mDataManager.loanRepaymentRecord(sessionid)
        .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                // Runs when the subscription starts, so the loading state appears before any
                // response arrives.
                mView.showLoading();
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<List<RecordEntity>>>() {
            @Override
            public void accept(@NonNull BaseBean<List<RecordEntity>> listBaseBean) throws Exception {
                // Loading is hidden before the data is passed on, so the view's empty-state or
                // list display is not covered by it.
                mView.hideLoading();

                mView.loanRepaymentRecordSuc(listBaseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On failure, the view shows its loading-error state with a click listener that
                // retries the request.
                mView.loadingError(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The retry reads the session id from preferences again rather than
                        // reusing the earlier argument, then repeats the whole request, including
                        // the loading state.
                        loanRepaymentRecord(PreferenceUtils.getString("mmd_user_sessionid", ""));
                    }
                });
            }
        }));

    }
}
