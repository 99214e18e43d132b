/*
 * Saves a score the user types, together with the stored session id, real name, id card number and
 * phone. On success it posts a CertificateUpdateEvent, sets the stored step to 2 and closes.
 * Another path opens a WebViewActivity with a URL taken from an auth result. When that screen
 * returns RESULT_OK, the activity queries the auth state and finishes the same way if the query
 * succeeds with a non-empty open id. The request code ZHIMAAUTHFLAG links startActivityForResult
 * to onActivityResult.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityZhimacertificateBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaAuthEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_zhimacertificate,
        toolbarTitle = R.string.zhima_credit
)
public class ZhiMaCertificateActivity extends BaseActivity<ZhiMaPresenter, ActivityZhimacertificateBinding> implements ZhiMaContract.View {
    /**
     * Request code for the web screen; onActivityResult acts on no other code.
     */
    private static final int ZHIMAAUTHFLAG = 1;

    @Override
    protected void initViews() {
        // Injection comes first because the click handler uses mPresenter.
        getActivityComponent().inject(this);
        RxViewUtil.clicks(mDataBinding.btnZhimaConfirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Only emptiness is checked; any non-empty text, including spaces, is sent as the
                // score.
                if(TextUtils.isEmpty(mDataBinding.et.getText().toString())){
                    mToast.showToast("请正确输入");
                }else {
                    // Each stored value is read with an empty default, so a missing value is sent
                    // as an empty string.
                    mPresenter.zmScoreSave(PreferenceUtils.getString("mmd_user_sessionid", ""),
                            PreferenceUtils.getString("mmd_user_realname", ""),
                            PreferenceUtils.getString("mmd_user_idcard", ""),
                            PreferenceUtils.getString("mmd_user_phone", ""),mDataBinding.et.getText().toString());
                }
            }
        });
    }

    @Override
    public void auth(BaseBean<StringEntity> zhiMaEntityBaseBean) {
        if (DataResult.isSuccess(this, zhiMaEntityBaseBean)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The web screen receives the URL under the extra key msg1.
            intent.putExtra("msg1", zhiMaEntityBaseBean.getData().getUrl());
            startActivityForResult(intent, ZHIMAAUTHFLAG);
        }
    }

    @Override
    public void queryAuthSuc(BaseBean<ZhiMaAuthEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            // Both the result's own success flag and a non-empty open id are required; otherwise
            // this method leaves the screen open and shows nothing.
            if (baseBean.getData().isSuccess()) {
                if (!TextUtils.isEmpty(baseBean.getData().getOpenId())) {
                    RxBus.getDefault().post(new CertificateUpdateEvent());
                    PreferenceUtils.put("mmd_user_step", 2);
                    finish();
                }
            }
        }
    }

    @Override
    public void zmScoreSaveSuc(BaseBean baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
                    // This is the same completion as in queryAuthSuc: RxBus listeners get the
                    // update event, the stored step becomes 2 and the screen closes.
                    RxBus.getDefault().post(new CertificateUpdateEvent());
                    PreferenceUtils.put("mmd_user_step", 2);
                    finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A web screen that returns any result other than RESULT_OK causes no query.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ZHIMAAUTHFLAG:
                    mPresenter.queryAuth(PreferenceUtils.getString("mmd_user_sessionid", ""),
                            PreferenceUtils.getString("mmd_user_realname", ""),
                            PreferenceUtils.getString("mmd_user_idcard", ""),
                            PreferenceUtils.getString("mmd_user_phone", ""));
                    break;
                default:
                    break;
            }
        }
    }
}
