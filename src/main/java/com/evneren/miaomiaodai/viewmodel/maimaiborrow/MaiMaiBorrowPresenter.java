/*
 * Sends a loan application through DataManager and drives the view's progress indicator around the
 * request. Progress is shown when the request is subscribed. A delivered BaseBean goes to
 * applyLoanSuc before progress is hidden, and an error hides progress with a retry network
 * message. The subscription is registered through RxPresenter's addSubscribe.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MaiMaiBorrowPresenter extends RxPresenter<MaiMaiBorrowContract.View> implements MaiMaiBorrowContract.Presenter {
  private DataManager mDataManager;

  @Inject
  public MaiMaiBorrowPresenter(DataManager mDataManager){
    this.mDataManager = mDataManager;
  }


  @Override
  public void applyLoan(String sessionId, String applyAmount, int applyDate, String totalRatio) {
    addSubscribe(
        mDataManager.applyLoan(sessionId,applyAmount,applyDate,totalRatio).doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@NonNull Subscription subscription) throws Exception {
            mView.showProgress();
          }
        })
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseBean>() {
              @Override
              public void accept(@NonNull BaseBean baseBean) throws Exception {
                // Any emitted BaseBean is passed on unchecked, and the view judges its content.
                // The view is told first, and only then is progress hidden.
                mView.applyLoanSuc(baseBean);
                mView.hideProgress();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(@NonNull Throwable throwable) throws Exception {
                // Errors use the form of hideProgress that takes a string resource, so the user
                // sees a network message rather than a silent stop.
                mView.hideProgress(R.string.neterror_tryagain);
              }
            })
    );
  }
}
