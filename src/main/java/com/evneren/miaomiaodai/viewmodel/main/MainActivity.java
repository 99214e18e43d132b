/*
 * Lets the user either retry authentication or leave through another route, depending on the audit
 * step the presenter reports. Step 6 makes the retry button request reauthentication, and a
 * successful reply resets the stored step to 0 and opens the borrow screen. Any other step, or a
 * missing user, makes the button show a 30-day wait toast. The other-way button fetches a guide
 * address and opens it in WebViewActivity. The audit step is asked for again on restart and after
 * a successful login-timeout result, each time with the session id from preferences.
 */
package com.evneren.miaomiaodai.viewmodel.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityMainMmdBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.GuideEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.ReauthenticationEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 *
 *         首页，认证未通过
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_main_mmd,
        statusBarColor = R.color.green_26c5a8,
        loadingTargetView = R.id.linear_loading,
        toolbarTitle = R.string.get_failed
)
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainMmdBinding> implements MainContract.View {
    private MainEntity mainData = null;

    @Override
    protected void initViews() {
        // Injection must come first, because mPresenter is used two lines below and would
        // otherwise be null.
        getActivityComponent().inject(this);
        initClicks(); // 初始化view事件
        // With no stored session the empty-string default is sent.
        mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asking again on return lets the retry button follow a status that changed while the
        // screen was hidden.
        mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    /**
     * The suppression covers the Disposable returned by subscribe, which is not kept.
     */
    @SuppressLint("CheckResult")
    private void initClicks() {
        setStatusBar(R.color.green_26c5a8);
        RxViewUtil.clicks(mDataBinding.btnOtherWay).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // An empty raw map is sent, so the request carries no parameters.
                mPresenter.getAppActivity(new HashMap());
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void balanceSuc(BaseBean<MainEntity> baseBean) {

    }

    @Override
    public void getAppActivitySuc(BaseBean<GuideEntity> baseBean) {
        // The jump happens only when DataResult accepts the reply, and the guide address goes to
        // WebViewActivity through jumpToKey1.
        if (DataResult.isSuccess(this, baseBean))
            JumpManager.jumpToKey1(this, WebViewActivity.class, baseBean.getData().getAddress());
    }

    @Override
    public void reauthenticationSuc(BaseBean<ReauthenticationEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            // The stored step is reset before moving to the borrow screen.
            PreferenceUtils.put("mmd_user_step", 0);
            JumpManager.jumpTo(this, MaiMaiBorrowActivity.class);
        }
    }

    @Override
    public void saveExtendPeriodSuc(BaseBean baseBean) {
        // A successful period extension reloads the balance with unfirst false.
        if (DataResult.isSuccess(this, baseBean))
            mPresenter.balance(false, PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Override
    public void preventionForExtendSuc(BaseBean<PreventionEntity> baseBean) {

    }

    @Override
    public void getauditstep(BaseBean<LoginBean> baseBean) {
        // A failed reply leaves whatever listener the button already had, or none on the first
        // load.
        if (DataResult.isSuccess(this, baseBean)){
            // The null checks send a missing data or user object to the toast branch instead of
            // throwing.
            if (baseBean.getData()!=null&&baseBean.getData().getUser()!=null&&baseBean.getData().getUser().getAuditStep()==6) {
                // The listener is replaced on every successful reply, so the latest audit step
                // decides what a tap does.
                mDataBinding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.reauthentication(PreferenceUtils.getString("mmd_user_sessionid", ""));
                    }
                });
            }else {
                mDataBinding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mToast.showToast("30天后可重新认证");
                    }
                });
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login-timeout request that returned RESULT_OK triggers a reload; a cancelled
        // login changes nothing.
        if (requestCode == Constants.LOGINTIMEOUT && resultCode == RESULT_OK) {
            mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
        }
    }
}
