/*
 * Fetches the app version for a platform type through DataManager and passes the reply to the
 * splash view, showing progress while the request runs. On success the view gets the result before
 * progress is hidden. On failure it only hides progress with a network-error message, so
 * getAppVersionSuc is not called.
 */
package com.evneren.miaomiaodai.viewmodel.splash;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SplashPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAppVersion(String platformType) {
        // The stream is registered through RxPresenter's addSubscribe.
        addSubscribe(mDataManager.getAppVersion(platformType)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Runs when the stream is subscribed; because subscribeOn below uses the
                        // main thread, this progress call happens on the main thread.
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<UpVersionBean>>() {
                    @Override
                    public void accept(@NonNull BaseBean<UpVersionBean> baseBean) throws Exception {
                        // The view handles the result first, then progress is hidden.
                        mView.getAppVersionSuc(baseBean);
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
