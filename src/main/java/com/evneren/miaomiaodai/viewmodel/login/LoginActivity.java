/*
 * Drives login. The saved phone is filled in first, and a combined check over phone and password
 * enables the login button and keeps account and password current. Login sends the phone with the
 * RSA-encrypted password. On success, loginSuc stores the session data in preferences, then either
 * returns RESULT_OK to a caller that passed the timeout request code, or opens the home screen and
 * closes. Register is started for a result so that its returned phone and password can be filled
 * in.
 */
package com.evneren.miaomiaodai.viewmodel.login;

import android.content.Intent;
import android.text.TextUtils;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityLoginBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RSAHelper;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.register.RegisterActivity;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * 登录. Opened by DataResult.getLoginDialog ("msg1" = request code Constants.LOGINTIMEOUT) it hands
 * back RESULT_OK instead of opening the home screen, so the waiting screen refreshes.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_login,
        statusBarColor = R.color.white,
        toolbarTitle = R.string.login_title)
public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View {

    /**
     * Request code that onActivityResult matches to recognise the register screen's reply.
     */
    private static final int REGISTERCODE = 1;

    private String account = "";
    private String password = "";

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        // Setting the saved phone before textChanges subscribes means the first combined emission
        // already includes it.
        mDataBinding.etLoginAccount.setText(PreferenceUtils.getString("mmd_user_phone", ""));
        // Same rules as the register screen: a mobile number and a 6-12 character password.
        Flowable.combineLatest(
                RxTextView.textChanges(mDataBinding.etLoginAccount).toFlowable(BackpressureStrategy.LATEST),
                RxTextView.textChanges(mDataBinding.etLoginPassword).toFlowable(BackpressureStrategy.LATEST),
                (phone, pwd) -> {
                    account = phone + "";
                    password = pwd + "";
                    return !TextUtils.isEmpty(account) && StringUtils.isMobileNO(account)
                            && password.length() >= 6 && password.length() <= 12;
                }).subscribe(enable -> mDataBinding.btnLogin.setEnabled(enable));

        RxViewUtil.clicks(mDataBinding.btnLogin)
                .subscribe(o -> mPresenter.login(account, RSAHelper.getRSAData(password)));
        RxViewUtil.clicks(mDataBinding.tvLoginRegister)
                .subscribe(o -> startActivityForResult(new Intent(this, RegisterActivity.class), REGISTERCODE));
        RxViewUtil.clicks(mDataBinding.tvLoginForget)
                .subscribe(o -> JumpManager.jumpTo(this, ForgetPwdActivity.class));
    }

    @Override
    public void loginSuc(BaseBean<LoginBean> baseBean) {
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            // getData and getUser are used without null checks, so a reply that passes the success
            // test must carry both.
            LoginBean.UserBean user = baseBean.getData().getUser();
            PreferenceUtils.put("mmd_user_sessionid", baseBean.getData().getSessionId());
            PreferenceUtils.put("mmd_user_step", user.getAuditStep());
            // Stores the typed account, which is also what this screen fills in next time.
            PreferenceUtils.put("mmd_user_phone", account);
            // A null ID card or name is stored as an empty string.
            PreferenceUtils.put("mmd_user_idcard", user.getIdcard() == null ? "" : user.getIdcard());
            PreferenceUtils.put("mmd_user_realname", user.getRealName() == null ? "" : user.getRealName());
            // The -1 default means a plain launch without the extra never matches the timeout
            // code.
            if (getIntent().getIntExtra("msg1", -1) == Constants.LOGINTIMEOUT) {
                setResult(RESULT_OK);
                finish();
            } else {
                // As the splash does for a signed-in user.
                PreferenceUtils.put("mmd_app_notice_show", true);
                JumpManager.jumpToClose(this, PreMainActivity.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The register screen hands back the phone and the plain password.
        if (requestCode == REGISTERCODE && resultCode == RESULT_OK && data != null) {
            mDataBinding.etLoginAccount.setText(data.getStringExtra("msg1"));
            mDataBinding.etLoginPassword.setText(data.getStringExtra("msg2"));
        }
    }
}
