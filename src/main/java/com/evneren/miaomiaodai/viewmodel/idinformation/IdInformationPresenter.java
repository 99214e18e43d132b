/*
 * Runs each of the four contract requests through the DataManager using the same shape. Progress
 * is shown when the stream is subscribed. The response goes to the matching view callback, and
 * then progress is hidden. Any error hides progress with a network-error string instead. Each
 * subscription is passed to addSubscribe from RxPresenter. Every callback dereferences mView, so
 * the view must be attached before any method here is called.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class IdInformationPresenter extends RxPresenter<IdInformationContract.View>
    implements IdInformationContract.Presenter {

  /**
   * Source of every request, set only by the injected constructor.
   */
  private DataManager mDataManager;

  @Inject
  public IdInformationPresenter(DataManager mDataManager) {
    this.mDataManager = mDataManager;
  }

  @Override
  public void initcompare(String sessionId, String name, String Code, String phone) {
    // doOnSubscribe runs showProgress before the request starts. subscribeOn with the Android main
    // thread makes that subscription happen on the UI thread. No observeOn is added here, so the
    // consumers run on whatever thread the DataManager stream emits on.
    addSubscribe(mDataManager.initcompare(sessionId, name, Code, phone)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Subscription subscription)
              throws Exception {
            mView.showProgress();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<StringEntity>>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull BaseBean<StringEntity> stringEntityBaseBean) throws Exception {
            // The result is handed over before progress is hidden, and the no-argument
            // hideProgress is used only on success.
            mView.initcompareSuc(stringEntityBaseBean);
            mView.hideProgress();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
              throws Exception {
            // Failure never reaches initcompareSuc, so the view learns of it only through this
            // hideProgress overload with the retry message.
            mView.hideProgress(R.string.neterror_tryagain);
          }
        })
    );
  }

  @Override
  public void queryZhiMaResult(String sessionId, String name, String Code, String phone) {
    // Same shape as initcompare: show progress on subscribe, deliver then hide on success, hide
    // with the network-error string on failure.
    addSubscribe(mDataManager.queryZhiMaResult(sessionId, name, Code, phone)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Subscription subscription)
              throws Exception {
            mView.showProgress();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<ZhiMaResultEntity>>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull BaseBean<ZhiMaResultEntity> resultEntity) throws Exception {
            mView.queryZhiMaResultSuc(resultEntity);
            mView.hideProgress();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
              throws Exception {
            mView.hideProgress(R.string.neterror_tryagain);
          }
        })
    );
  }

  @Override
  public void userBaseInfo(Map<String, RequestBody> map, MultipartBody.Part requestBody) {
    // The multipart fields and part pass through unchanged, and the response is typed only as a
    // raw BaseBean.
    addSubscribe(mDataManager.userBaseInfo(map, requestBody)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Subscription subscription)
              throws Exception {
            mView.showProgress();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull BaseBean hasMarryEntityBaseBean) throws Exception {
            mView.userBaseInfoSuc(hasMarryEntityBaseBean);
            mView.hideProgress();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
              throws Exception {
            // Errors are reported only through this message, and userBaseInfoSuc is not called.
            mView.hideProgress(R.string.neterror_tryagain);
          }
        })
    );
  }

  @Override
  public void livingidentifysave(Map<String, RequestBody> map, MultipartBody.Part requestBody) {
    // Same flow as userBaseInfo, but for the other multipart upload. Its result goes to
    // livingidentifysaveSuc.
    addSubscribe(mDataManager.livingidentifysave(map, requestBody)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Subscription subscription)
              throws Exception {
            mView.showProgress();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull BaseBean booleanEntityBaseBean) throws Exception {
            mView.livingidentifysaveSuc(booleanEntityBaseBean);
            mView.hideProgress();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
              throws Exception {
            mView.hideProgress(R.string.neterror_tryagain);
          }
        })
    );
  }
}
