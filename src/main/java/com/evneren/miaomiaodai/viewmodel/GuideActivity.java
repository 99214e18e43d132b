package com.evneren.miaomiaodai.viewmodel;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.DataBindingActivity;
import com.evneren.miaomiaodai.databinding.ActivityGuideBinding;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

/**
 * 引导页: shown on the first run; its button clears the flag the splash checks and goes on to login.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_guide)
public class GuideActivity extends DataBindingActivity<ActivityGuideBinding> {

    @Override
    protected void initViews() {
        // Throttled, so a double tap does not open login twice.
        RxViewUtil.clicks(mDataBinding.btnGuideStart).subscribe(o -> {
            // The value is stored as false under "mmd_app_guide" before the screen closes. apply
            // makes it readable at once.
            PreferenceUtils.put("mmd_app_guide", false);
            JumpManager.jumpToClose(GuideActivity.this, LoginActivity.class);
        });
    }
}
