/*
 * Drives the certification main screen: each request method fetches data through DataManager,
 * shows a loading indicator on subscription, hands the BaseBean result to the view and then hides
 * the indicator. When authentStatus fails, the view shows an error with a retry action, while the
 * other three requests hide the progress indicator with a network-error string. registerEvent
 * listens on the RxBus so that each CertificateUpdateEvent re-runs authentStatus with the session
 * id stored in preferences. Every subscription goes through addSubscribe from RxPresenter, and the
 * callbacks dereference the inherited mView, so a view must be attached before any call.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.AuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CertificationMainPresenter extends RxPresenter<CertificationMainContract.View> implements CertificationMainContract.Presenter{
    /**
     * Source of all four server requests; set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public CertificationMainPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Uses the showLoading/hideLoading pair rather than the progress pair the other requests use.
     * doOnSubscribe receives a reactive-streams Subscription, so the DataManager call returns a
     * Flowable.
     */
    @Override
    public void authentStatus(String sessionId) {
        addSubscribe(mDataManager.authentStatus(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showLoading();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<AuthentStatusEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<AuthentStatusEntity> loginBeanResponse) throws Exception {
                        // The result is handed over before hideLoading whatever its contents,
                        // since no field of the BaseBean is checked here.
                        mView.authentStatusSuc(loginBeanResponse);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The retry listener reads the session id from preferences under
                        // mmd_user_sessionid, with an empty-string default, instead of reusing the
                        // sessionId argument, so a retry uses whatever id is stored when it is
                        // clicked.
                        mView.loadingError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                authentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));
                            }
                        });
                    }
                }));
    }

    /**
     * Same shape as authenticationPhone and getauditstep: progress shown on subscribe, the raw
     * BaseBean passed to lineSuc, then the progress hidden.
     */
    @Override
    public void line(String secctionid) {
        addSubscribe(mDataManager.line(secctionid).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        mView.lineSuc(baseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the view gets no result callback; the progress is hidden and
                        // the neterror_tryagain string resource is passed along.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    /**
     * Each CertificateUpdateEvent posted to the default RxBus triggers a fresh authentStatus on
     * the main thread, using the stored session id. Calling this twice adds a second subscription,
     * so one event would then refresh twice.
     */
    @Override
    public void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(CertificateUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CertificateUpdateEvent>() {
                    @Override
                    public void accept(@NonNull CertificateUpdateEvent certificateUpdateEvent) throws Exception {
                        authentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));//刷新数据
                    }
                })
                .subscribe());
    }

    /**
     * Passes the AuthPhoneEntity response to authenticationPhoneSuc before hiding the progress.
     */
    @Override
    public void authenticationPhone(String sessionId) {
        addSubscribe(mDataManager.authenticationPhone(sessionId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<AuthPhoneEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<AuthPhoneEntity> baseBean) throws Exception {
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

    /**
     * The view's getauditstep callback receives the result typed as BaseBean<LoginBean>; otherwise
     * the flow matches line and authenticationPhone.
     */
    @Override
    public void getauditstep(String sessionid) {
        addSubscribe(mDataManager.getauditstep(sessionid).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<LoginBean>>() {
            @Override
            public void accept(@NonNull BaseBean<LoginBean> baseBean) throws Exception {
                mView.getauditstep(baseBean);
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
