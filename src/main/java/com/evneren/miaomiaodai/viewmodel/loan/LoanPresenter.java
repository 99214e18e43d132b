/*
 * Loads loan products, the user's bank card, a prevention check and loan confirmation through
 * DataManager. Each request is registered with addSubscribe and its result goes to the attached
 * view. subscribeOn the main thread makes any doOnSubscribe UI call run on that thread. Success
 * callbacks get the raw reply; the presenter does not judge it.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.LoanEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * products fills the loading target, queryUserBankCard shows progress, and prevention/surely run
 * behind the confirm dialog's own spinner, so their failures only call onError.
 */
public class LoanPresenter extends RxPresenter<LoanContract.View> implements LoanContract.Presenter {

  /**
   * Set once by the injected constructor and shared by all four requests.
   */
  private DataManager mDataManager;

  @Inject
  public LoanPresenter(DataManager dataManager) {
    this.mDataManager = dataManager;
  }

  @Override
  public void products(String sessionId) {
    // productsSuc gets the list before hideLoading, so the view handles the data while the loading
    // state is still shown.
    addSubscribe(mDataManager.products(sessionId)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@NonNull Subscription subscription) throws Exception {
            mView.showLoading();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<List<LoanEntity>>>() {
          @Override
          public void accept(@NonNull BaseBean<List<LoanEntity>> listBaseBean) throws Exception {
            mView.productsSuc(listBaseBean);
            mView.hideLoading();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable throwable) throws Exception {
            // The retry listener calls products again with the session id read from preferences at
            // click time, not the sessionId of this call, so a sign-in made in between is used.
            mView.loadingError(new android.view.View.OnClickListener() {
              @Override
              public void onClick(android.view.View v) {
                products(PreferenceUtils.getString("mmd_user_sessionid", ""));
              }
            });
          }
        }));
  }

  @Override
  public void queryUserBankCard(String sessionId) {
    // Unlike products, a failure here offers no retry action, only the hidden progress and the
    // network message.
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
          public void accept(@NonNull BaseBean<CardManagerEntity> baseBean) throws Exception {
            mView.queryUserBankCardSuc(baseBean);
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
  public void surely(Map<String, Object> map) {
    // There is no doOnSubscribe, so this presenter shows nothing while the call runs. Success goes
    // straight to surelySuc, and a failure calls onError with no message.
    addSubscribe(mDataManager.surely(map)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean>() {
          @Override
          public void accept(@NonNull BaseBean baseBean) throws Exception {
            mView.surelySuc(baseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable throwable) throws Exception {
            mView.onError();
          }
        }));
  }

  @Override
  public void prevention(String sessionId) {
    // Same shape as surely: no indicator from here, and failure reported only through onError.
    addSubscribe(mDataManager.prevention(sessionId)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<PreventionEntity>>() {
          @Override
          public void accept(@NonNull BaseBean<PreventionEntity> baseBean) throws Exception {
            mView.preventionSuc(baseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable throwable) throws Exception {
            mView.onError();
          }
        }));
  }
}
