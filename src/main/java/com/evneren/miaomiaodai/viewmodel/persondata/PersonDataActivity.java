/*
 * Reads the stored phone and ID-card numbers from preferences and shows each one masked by
 * StringUtils.secureShow. An unset value is passed as an empty string.
 */
package com.evneren.miaomiaodai.viewmodel.persondata;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.DataBindingActivity;
import com.evneren.miaomiaodai.databinding.ActivityPersondataBinding;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.StringUtils;

/**
 * Personal data: the stored phone and ID-card numbers, masked.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_persondata,
        toolbarTitle = R.string.persondata_title)
public class PersonDataActivity extends DataBindingActivity<ActivityPersondataBinding> {

    @Override
    protected void initViews() {
        // The phone uses 3, 4, 4 and the ID card 4, 4, 10; how secureShow applies these numbers is
        // defined in StringUtils.
        mDataBinding.tvPhone.setText(StringUtils.secureShow(PreferenceUtils.getString("mmd_user_phone", ""), 3, 4, 4));
        mDataBinding.tvIdcard.setText(StringUtils.secureShow(PreferenceUtils.getString("mmd_user_idcard", ""), 4, 4, 10));
    }
}
