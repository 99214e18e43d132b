/*
 * Runs each main-screen server request through DataManager and reports the outcome to the attached
 * MainContract view. The five methods other than balance share one shape: the progress indicator
 * is shown when the request is subscribed, and the subscription is handed to addSubscribe. On
 * success the view's matching method is called before hideProgress; on error only hideProgress
 * runs, with R.string.neterror_tryagain. balance differs: it uses the loading view instead of the
 * progress indicator and gives the view a retry callback on failure.
 */
package com.evneren.miaomiaodai.viewmodel.main;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Set once by the constructor and not reassigned afterwards; every request in this class goes
     * through it.
     */
    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void balance(boolean unfirst, String session) {
        // unfirst false marks a first load, and the loading view is shown on subscribe; when true
        // the request runs without it. subscribeOn(mainThread) makes the subscription, and so this
        // doOnSubscribe, run on the Android main thread.
        addSubscribe(mDataManager.balance(session)
                .doOnSubscribe(subscription -> {
                    // only the first load shows the full loading view
                    if (!unfirst) {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(mainEntityBaseBean -> {
                    mView.balanceSuc(mainEntityBaseBean);
                    mView.hideLoading();
                }, throwable -> {
                    // The retry handed to loadingError calls balance again with unfirst false, so
                    // the loading view reappears. It rereads the session from the
                    // mmd_user_sessionid preference instead of reusing the session argument, and
                    // an absent key yields an empty string.
                    mView.loadingError(v -> balance(false, PreferenceUtils.getString("mmd_user_sessionid", "")));
                }));
    }

    @Override
    public void getAppActivity(Map<String, String> paramMap) {
        // On failure only hideProgress runs, with the error string, so getAppActivitySuc is never
        // reached; the same holds for the methods below.
        addSubscribe(mDataManager.getAppActivity(paramMap)
                .doOnSubscribe(s -> mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.getAppActivitySuc(baseBean);
                    mView.hideProgress();
                }, throwable -> {
                    mView.hideProgress(R.string.neterror_tryagain);
                }));
    }

    @Override
    public void reauthentication(String sessionId) {
        addSubscribe(mDataManager.reauthentication(sessionId)
                .doOnSubscribe(subscription ->
                        mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.reauthenticationSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> {
                    mView.hideProgress(R.string.neterror_tryagain);
                }));
    }

    @Override
    public void saveExtendPeriod(String sessionId, int extendPeriod, String token) {
        addSubscribe(mDataManager.saveExtendPeriod(sessionId, extendPeriod, token)
                .doOnSubscribe(subscription ->
                        mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.saveExtendPeriodSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> {
                    mView.hideProgress(R.string.neterror_tryagain);
                }));
    }

    @Override
    public void preventionForExtend(String sessionId) {
        addSubscribe(mDataManager.preventionForExtend(sessionId)
                .doOnSubscribe(subscription ->
                        mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.preventionForExtendSuc(baseBean);
                    mView.hideProgress();
                }, throwable -> {
                    mView.hideProgress(R.string.neterror_tryagain);
                }));
    }

    @Override
    public void getauditstep(String sessionid) {
        addSubscribe(mDataManager.getauditstep(sessionid)
                .doOnSubscribe(subscription ->
                        mView.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    mView.getauditstep(baseBean);
                    mView.hideProgress();
                }, throwable -> {
                    mView.hideProgress(R.string.neterror_tryagain);
                }));
    }
}
