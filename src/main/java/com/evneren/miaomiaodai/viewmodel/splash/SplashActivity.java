/*
 * Runs the splash screen. It asks the presenter for the latest app version and stores any
 * customer-service phone and WeChat values from the reply. If the server version is newer it shows
 * an update dialog; otherwise it runs a short countdown before routing to the next screen.
 * goMainActivity picks that screen from the stored session, step and guide preferences, and the
 * skip label, the end of the countdown and a countdown error all lead there. The countdown
 * subscription is held in a field so that onPause can dispose of it.
 */
package com.evneren.miaomiaodai.viewmodel.splash;

import android.text.TextUtils;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivitySplashBinding;
import com.evneren.miaomiaodai.dialog.ShowUpdateDialog;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.DeviceUtils;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.GuideActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_splash
)
public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements SplashContract.View {
    /**
     * Handle of the running countdown; it is null until timeCounter subscribes and is disposed in
     * onPause.
     */
    private Disposable disposable;

    @Override
    protected void initViews() {
        // Injection must come first, because the next line already uses mPresenter.
        getActivityComponent().inject(this);
        // The reply arrives in getAppVersionSuc, which chooses between the update dialog and the
        // countdown.
        mPresenter.getAppVersion("android");
        //跳过按钮
        RxViewUtil.clicks(mDataBinding.tvTime).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // A tap goes straight to routing without waiting for the countdown to finish.
                goMainActivity();
            }
        });
    }


    /**
     * 倒计时
     */
    private void timeCounter() {
        // The label is made visible when the countdown starts, since it carries both the seconds
        // left and the skip action.
        mDataBinding.tvTime.setVisibility(android.view.View.VISIBLE);
        // interval emits ticks 0, 1, 2, 3, the first at once and then one per second; take(4) ends
        // the stream after the fourth tick, which fires onComplete. observeOn moves delivery to
        // the main thread because onNext writes to a view.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // Turns a tick into seconds left: ticks 0 to 3 become SPLASH_TIMECOUNT,
                        // SPLASH_TIMECOUNT - 1, - 2 and - 3.
                        return Constants.SPLASH_TIMECOUNT - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that cancelDisposable can stop the countdown before it
                        // completes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A zero count writes no text, so the label keeps the last non-zero count
                        // until routing happens.
                        if (aLong != 0) {
                            mDataBinding.tvTime.setText(aLong + getResources().getString(R.string.s_skip));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error routes onward just as completion does.
                        goMainActivity();
                    }

                    @Override
                    public void onComplete() {
                        goMainActivity();
                    }
                });
    }

    /**
     * If the countdown never started, disposable is null and nothing happens. After disposal
     * neither onComplete nor onError runs, so the timer can no longer trigger routing.
     */
    private void cancelDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void goMainActivity() {
        // A non-empty stored session id together with a non-zero stored step leads to
        // PreMainActivity, after the notice flag is set. A missing step reads as 0, so that case
        // falls through to the else branch.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("mmd_user_sessionid", "")) && PreferenceUtils.getInt("mmd_user_step", 0) != 0) {
            PreferenceUtils.put("mmd_app_notice_show", true);
            JumpManager.jumpToClose(this, PreMainActivity.class);
        } else {
            // The guide flag defaults to true when it was never stored, which picks GuideActivity;
            // once it is stored as false, LoginActivity is used.
            if (PreferenceUtils.getBoolean("mmd_app_guide", true)) {
                JumpManager.jumpToClose(this, GuideActivity.class);
            } else {
                JumpManager.jumpToClose(this, LoginActivity.class);
            }
        }
    }

    @Override
    public void getAppVersionSuc(BaseBean<UpVersionBean> baseBean) {
        // Only a successful result goes on from here; any other result starts neither the dialog
        // nor the countdown.
        if (DataResult.isSuccess(this, baseBean)) {
            String versionjudge = "";
            UpVersionBean upVersionBean = baseBean.getData();
            // A contact value is saved only when present, so an empty value leaves any earlier
            // stored value in place.
            if (upVersionBean != null && !TextUtils.isEmpty(upVersionBean.getPhone())) {
                PreferenceUtils.put("mmd_cs_phone", upVersionBean.getPhone());
            }
            if (upVersionBean != null && !TextUtils.isEmpty(upVersionBean.getWchat())) {
                PreferenceUtils.put("mmd_cs_wchat", upVersionBean.getWchat());
            }
            // Version strings are flattened by dropping the dots, e.g. "1.2.3" becomes 123, and
            // compared with the installed version code. A null upVersionBean or version, or a
            // non-numeric part, counts as no newer version.
            String[] versioncodes = upVersionBean == null || upVersionBean.getLatestVersion() == null
                    ? new String[0] : upVersionBean.getLatestVersion().split("[.]");
            for (String item : versioncodes) {
                versionjudge = versionjudge + item;
            }
            // The pattern rejects an empty string and anything non-numeric, and its nine-digit
            // limit keeps the number below Integer.MAX_VALUE, so parseInt cannot throw here. For
            // example, "2.0.1" joins to 201: an installed code of 200 opens the dialog, while 201
            // goes straight to the countdown.
            if (versionjudge.matches("\\d{1,9}") && DeviceUtils.getVersionCode(this) < Integer.parseInt(versionjudge)) {
                // In this branch the countdown starts from the dialog's buttonClick callback
                // rather than at once.
                ShowUpdateDialog builder = new ShowUpdateDialog(this,
                        R.style.DialogCommon,
                        Integer.parseInt(versionjudge),
                        baseBean.getData(), new ShowUpdateDialog.DialogCallBack() {
                    @Override
                    public void buttonClick() {//回调函数
                        timeCounter();
                    }
                });
                builder.show();
            } else {
                // No newer version, so the countdown starts immediately.
                timeCounter();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here stops the countdown when the screen is paused, so its completion cannot
        // route after the user has left.
        cancelDisposable();
    }
}
