/*
 * Sends the three ZhiMa requests through DataManager and passes each reply to the matching view
 * callback. All three follow one pattern: show progress on subscribe and subscribe on the main
 * thread. On success they call the view and then hide progress. On failure they hide progress with
 * a network-error message and do not call the view.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaAuthEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class ZhiMaPresenter extends RxPresenter<ZhiMaContract.View> implements ZhiMaContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public ZhiMaPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void auth(String sessionid, String type, String realname, String idcard, String phone) {
        // The reply to this request carries the URL that the view's auth method opens in the web
        // screen.
        addSubscribe(mDataManager.auth(sessionid, type, realname, idcard, phone)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Runs when the stream is subscribed; subscribeOn below puts this on the
                        // main thread, so the progress view can be touched here.
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<StringEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<StringEntity> zhiMaEntityBaseBean) throws Exception {
                        // The view runs before hideProgress, so anything it starts, such as the
                        // web screen, begins while progress is still showing.
                        mView.auth(zhiMaEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the view callback is skipped, so the screen gets no result
                        // and stays as it was.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void queryAuth(String sessionid, String realname, String idcard, String phone) {
        // The activity calls this after the web screen returns RESULT_OK, to learn whether auth
        // went through; the reply goes to queryAuthSuc.
        addSubscribe(mDataManager.queryAuth(sessionid, realname, idcard, phone)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ZhiMaAuthEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<ZhiMaAuthEntity> loginBeanBaseBean) throws Exception {
                        mView.queryAuthSuc(loginBeanBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed query leaves the activity open, with only the network-error
                        // message shown.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void zmScoreSave(String sessionid, String realname, String idcard, String phone,String zmScore) {
        // Sends the typed score together with the stored user fields; the raw BaseBean reply goes
        // to zmScoreSaveSuc, which checks it with DataResult.isSuccess.
        addSubscribe(mDataManager.zmScoreSave(sessionid, realname, idcard, phone,zmScore)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean loginBeanBaseBean) throws Exception {
                        mView.zmScoreSaveSuc(loginBeanBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the screen stays open and zmScoreSaveSuc is not called, so
                        // the user can submit again.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }
}
