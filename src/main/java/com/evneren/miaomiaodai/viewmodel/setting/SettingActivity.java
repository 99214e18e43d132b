/*
 * Settings screen. initViews wires three taps: two open the change-password and feedback screens,
 * and one asks the presenter to log out with the stored session id. The presenter then calls back
 * loginOutSuc, which on a successful result clears the stored session and step and sends the user
 * to login.
 */
package com.evneren.miaomiaodai.viewmodel.setting;

import android.content.Intent;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivitySettingMmdBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

/**
 * 设置: change password, feedback and logout.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_setting_mmd,
        toolbarTitle = R.string.setting_title)
public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingMmdBinding>
        implements SettingContract.View {

    @Override
    protected void initViews() {
        // Injection must come first, because the logout handler below reads mPresenter, and the
        // injector sets it.
        getActivityComponent().inject(this);
        RxViewUtil.clicks(mDataBinding.tvSettingChangepwd)
                .subscribe(o -> JumpManager.jumpTo(this, ChangePasswordActivity.class));
        RxViewUtil.clicks(mDataBinding.tvSettingFeedback)
                .subscribe(o -> JumpManager.jumpTo(this, FeedbackActivity.class));
        // With no stored session, logout is sent with an empty id.
        RxViewUtil.clicks(mDataBinding.btnSettingLogout)
                .subscribe(o -> mPresenter.loginOut(PreferenceUtils.getString("mmd_user_sessionid", "")));
    }

    @Override
    public void loginOutSuc(BaseBean entity) {
        // A failed result leaves the stored session and this screen as they are.
        if (DataResult.isSuccessUnToast(this, entity)) {
            // Both keys are reset so nothing of the old account remains: the session id becomes
            // empty and the step goes back to 0.
            PreferenceUtils.put("mmd_user_sessionid", "");
            PreferenceUtils.put("mmd_user_step", 0);
            // The home and my-centre screens lie underneath: start login on a cleared task.
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // This screen is closed as well; starting login with the clear-task flag already
            // removes the task it belonged to.
            finish();
        }
    }
}
