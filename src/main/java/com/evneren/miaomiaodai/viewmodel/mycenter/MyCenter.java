/*
 * Shows the personal-center screen: the masked stored phone number plus entries that open other
 * screens, call customer service or fetch invite data. Clicks are wired once in initViews through
 * RxViewUtil. Most open an activity through JumpManager; the invite entry asks MyCenterPresenter
 * for data and continues in queryInviteActivitySuc, and the call entry opens a CallDialogFragment.
 * Closing, including via the toolbar home button, plays a custom exit animation.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityMycenterBinding;
import com.evneren.miaomiaodai.dialog.CallDialogFragment;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.QueryInviteActivityEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.viewmodel.active.ActiveActivity;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewActivity;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanActivity;
import com.evneren.miaomiaodai.viewmodel.order.OrderListActivity;
import com.evneren.miaomiaodai.viewmodel.persondata.PersonDataActivity;
import com.evneren.miaomiaodai.viewmodel.setting.SettingActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_mycenter,
        statusBarColor = R.color.white,
        toolbarTitle = R.string.mine,
        backDrawable = R.drawable.icon_delete_green
)
public class MyCenter extends BaseActivity<MyCenterPresenter, ActivityMycenterBinding> implements MyCenterContract.View {


    @Override
    protected void initViews() {
        // Injection comes first so mPresenter is set before the invite click handler can use it.
        getActivityComponent().inject(this);
        initClicks();

        // An unset mmd_user_phone preference yields an empty string, which is what secureShow then
        // receives.
        mDataBinding.tvPhone.setText(StringUtils.secureShow(PreferenceUtils.getString("mmd_user_phone", ""), 3, 4, 4));
    }


    private void initClicks() {
        RxViewUtil.clicks(mDataBinding.tvMyloan).subscribe(o -> JumpManager.jumpTo(MyCenter.this, MyloanActivity.class));
        RxViewUtil.clicks(mDataBinding.tvMyorder).subscribe(o -> JumpManager.jumpTo(MyCenter.this, OrderListActivity.class));
        RxViewUtil.clicks(mDataBinding.tvCoupon).subscribe(o -> JumpManager.jumpToKey1(MyCenter.this, CouponNewActivity.class, Constants.COUPONSHOW));
        RxViewUtil.clicks(mDataBinding.tvActivity).subscribe(o -> JumpManager.jumpTo(MyCenter.this, ActiveActivity.class));
        RxViewUtil.clicks(mDataBinding.tvInvitefriend).subscribe(o -> {
            // The session is read from preferences at click time. The next screen opens only after
            // the presenter's response reaches queryInviteActivitySuc.
            mPresenter.queryInviteActivity(PreferenceUtils.getString("mmd_user_sessionid", ""));
        });


        RxViewUtil.clicks(mDataBinding.tvCall).subscribe(o -> {
            // Both values are read on each click, so preference changes show up in the next
            // dialog, and a new dialog instance is built every time.
            String num = PreferenceUtils.getString("mmd_cs_phone", "010-12345678");
            String wchat = PreferenceUtils.getString("mmd_cs_wchat", "");
            CallDialogFragment mdf = new CallDialogFragment();
            mdf.setPhoneNumber(num);
            mdf.setWchat(wchat);
            mdf.setCallListener(new CallDialogFragment.Listener() {
                @Override
                public void doCall() {
                    // Dashes are stripped before building the tel URI, e.g. 010-12345678 becomes
                    // tel:01012345678. ACTION_DIAL opens the dialer with the number filled in
                    // rather than placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num.replace("-", "")));
                    startActivity(intent);
                }

                @Override
                public void doCopy() {
                    // TextUtils.isEmpty treats null and empty alike, so an unset mmd_cs_wchat
                    // gives the second toast and leaves the clipboard untouched.
                    if (!TextUtils.isEmpty(wchat)) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", wchat);
                        cm.setPrimaryClip(mClipData);
                        MyCenter.this.mToast.showToast("微信号复制成功");
                    } else {
                        MyCenter.this.mToast.showToast("微信号为空");
                    }
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // show adds the dialog to this transaction and commits it under the tag df, using the
            // fade transition set just above.
            mdf.show(ft, "df");
        });

        RxViewUtil.clicks(mDataBinding.ivCenterHead).subscribe(o -> JumpManager.jumpTo(MyCenter.this, PersonDataActivity.class));

        RxViewUtil.clicks(mDataBinding.tvBank).subscribe(o -> JumpManager.jumpTo(MyCenter.this, BankCardActivity.class));

        RxViewUtil.clicks(mDataBinding.tvSetting).subscribe(o -> JumpManager.jumpTo(MyCenter.this, SettingActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for the enter animation leaves the revealed screen unanimated while this one
        // leaves with up_to_down_close.
        overridePendingTransition(0, R.anim.up_to_down_close);
    }

    @Override
    public void queryInviteActivitySuc(BaseBean<QueryInviteActivityEntity> baseBean) {
        // Nothing happens unless DataResult.isSuccessUnToast accepts the response. The web screen
        // then gets the whole entity under msg2 and, under msg1, the address with the session
        // appended as a query, e.g. address A and session S give A?sessionId=S.
        if (DataResult.isSuccessUnToast(MyCenter.this, baseBean)) {
            Intent intent = new Intent(MyCenter.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg2", baseBean.getData());
            intent.putExtra("msg1", baseBean.getData().getAddress() + "?sessionId=" + PreferenceUtils.getString("mmd_user_sessionid", ""));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is routed to finish so it closes with the same animation; other
        // items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
