/*
 * Drives the forgotten-password screen. Three text fields feed one combined check, which enables
 * the confirm button and copies the latest input into fields. The send-code button asks the
 * presenter for an SMS. Confirm sends the mobile number, the code and the RSA-encrypted password.
 * The presenter then calls back sendCodeSuc, which starts a countdown on the send button, or
 * forgotPwdSuc, which shows a toast and closes the screen. The confirm handler uses the values the
 * check stored, not the fields at click time.
 */
package com.evneren.miaomiaodai.viewmodel.forgetpassword;

import android.text.TextUtils;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityForgetpasswordBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.RSAHelper;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.xyxlibrary.utils.ExtraKeys;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码: an SMS code of the forgotten-password type, then the new password; back to login on
 * success.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_forgetpassword,
        statusBarColor = R.color.white,
        toolbarTitle = R.string.forgetpwd_title)
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, ActivityForgetpasswordBinding>
        implements ForgetPwdContract.View {

    /**
     * Written only by the combineLatest function. textChanges emits each field's current text on
     * subscribe, so these fill and the button state is set as soon as initViews runs.
     */
    private String account = "";
    private String code = "";
    private String password = "";

    @Override
    protected void initViews() {
        // mPresenter must be injected before any click below can reach it.
        getActivityComponent().inject(this);
        // Same rules as the register screen: mobile number, code of at least 4, password 6-12.
        Flowable.combineLatest(
                RxTextView.textChanges(mDataBinding.etForgetAccount).toFlowable(BackpressureStrategy.LATEST),
                RxTextView.textChanges(mDataBinding.etForgetCode).toFlowable(BackpressureStrategy.LATEST),
                RxTextView.textChanges(mDataBinding.etForgetPassword).toFlowable(BackpressureStrategy.LATEST),
                (phone, sms, pwd) -> {
                    account = phone + "";
                    code = sms + "";
                    password = pwd + "";
                    // Traced: a 4-character code with a 5-character password keeps confirm
                    // disabled; a 12-character password passes, while 13 characters fails again.
                    return !TextUtils.isEmpty(account) && StringUtils.isMobileNO(account) && code.length() >= 4
                            && password.length() >= 6 && password.length() <= 12;
                }).subscribe(enable -> mDataBinding.btnForgetConfirm.setEnabled(enable));

        // Reads and trims the account field again, so sending a code depends only on the phone,
        // not on the code or password check. An empty or non-mobile number only shows a toast.
        RxViewUtil.clicks(mDataBinding.btnForgetSendcode).subscribe(o -> {
            String phone = mDataBinding.etForgetAccount.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || !StringUtils.isMobileNO(phone)) {
                toast(R.string.phone_formal_error);
            } else {
                mPresenter.sendCode(phone, ExtraKeys.CODETYPE_FROGETPWD);
            }
        });
        RxViewUtil.clicks(mDataBinding.btnForgetConfirm).subscribe(o -> {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", account);
            map.put("smsCode", code);
            // Only the password is encrypted; mobile and smsCode go as typed.
            map.put("pwd", RSAHelper.getRSAData(password));
            mPresenter.forgotPwd(map);
        });
    }

    @Override
    public void sendCodeSuc(BaseBean baseBean) {
        // The countdown starts only when isSuccessUnToast accepts the reply.
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            // 60 s countdown on the send button, as on the register screen.
            Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(n -> Constants.TIMECOUNT - n)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> mDataBinding.btnForgetSendcode.setEnabled(false))
                    .subscribe(n -> mDataBinding.btnForgetSendcode.setText(n + "s"), e -> { }, () -> {
                        // On completion the button is enabled again and gets back its label.
                        // take(61) emits n = 0 through 60 over 60 seconds, each shown as TIMECOUNT
                        // - n. The empty error handler means an interval error ends the countdown
                        // without this reset.
                        mDataBinding.btnForgetSendcode.setEnabled(true);
                        mDataBinding.btnForgetSendcode.setText(R.string.get);
                    });
        }
    }

    @Override
    public void forgotPwdSuc(BaseBean baseBean) {
        // On success it shows a toast and finish returns to whichever screen opened this one.
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            toast("密码重置成功");
            finish();
        }
    }
}
