/*
 * Turns the change button on only while both fields hold an allowed length, then sends both
 * passwords RSA-encrypted together with the session id. The text streams keep oldPassword and
 * newPassword current, and the click handler reads those fields instead of the inputs.
 * ChangePasswordPresenter shows progress during the call and reports to updatePwdSuc.
 */
package com.evneren.miaomiaodai.viewmodel.changepassword;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityChangePasswordBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RSAHelper;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: the old and the new password, both 6-12 characters as on the register screen.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_change_password,
        toolbarTitle = R.string.changepwd_title)
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter, ActivityChangePasswordBinding>
        implements ChangePasswordContract.View {

    /**
     * Kept up to date by the combineLatest below and read by the click handler.
     */
    private String oldPassword = "";
    private String newPassword = "";

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        // RxBinding's textChanges emits the current text when subscribed, so combineLatest runs at
        // once and the button state is set before any typing.
        Flowable.combineLatest(
                RxTextView.textChanges(mDataBinding.etOldPassword).toFlowable(BackpressureStrategy.LATEST),
                RxTextView.textChanges(mDataBinding.etNewPassword).toFlowable(BackpressureStrategy.LATEST),
                (oldPwd, newPwd) -> {
                    // Adding "" turns each CharSequence into a String. The text is not trimmed, so
                    // spaces count toward the length.
                    oldPassword = oldPwd + "";
                    newPassword = newPwd + "";
                    // Both fields must pass: an old password of 6 characters with a new one of 13
                    // gives false and turns the button off.
                    return oldPassword.length() >= 6 && oldPassword.length() <= 12
                            && newPassword.length() >= 6 && newPassword.length() <= 12;
                }).subscribe(enable -> mDataBinding.btnChangePassword.setEnabled(enable));

        RxViewUtil.clicks(mDataBinding.btnChangePassword).subscribe(o -> {
            Map<String, String> map = new HashMap<>();
            map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
            // Each password is sent as the output of RSAHelper.getRSAData, not as the typed text.
            map.put("oldPwd", RSAHelper.getRSAData(oldPassword));
            map.put("newPwd", RSAHelper.getRSAData(newPassword));
            mPresenter.updatePwd(map);
        });
    }

    @Override
    public void updatePwdSuc(BaseBean baseBean) {
        // On success the screen shows its own toast and closes; on a rejected reply it stays open
        // with the button still enabled.
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            toast("密码修改成功");
            finish();
        }
    }
}
