/*
 * Opens my centre from the home screen and on its own, checking the masked phone, the
 * customer-service dialog built from stored preferences, the defaults when nothing is stored, and
 * which screen each menu entry starts. start, next, click, text and dialog come from ScreenSteps.
 * callDialog opens the service dialog and looks it up by the tag df.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.active.ActiveActivity;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewActivity;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanActivity;
import com.evneren.miaomiaodai.viewmodel.order.OrderListActivity;
import com.evneren.miaomiaodai.viewmodel.persondata.PersonDataActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.setting.SettingActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My centre: the masked phone, the customer-service dialog, the invite page and each menu entry's screen. */
public class MyCenterTest extends ScreenSteps {

    @Test
    public void memberCallsCustomerServiceAndCopiesItsWechat() throws Exception {
        // The service phone, the WeChat id and the user's phone are stored before the centre
        // opens, so its text views and dialog are filled from them.
        PreferenceUtils.put("mmd_cs_phone", "400-000-0000");
        PreferenceUtils.put("mmd_cs_wchat", "lender_service");
        PreferenceUtils.put("mmd_user_phone", "13800000004");
        PreMainActivity home = start(PreMainActivity.class, "s-member");
        click(home, R.id.iv_mycenter);
        Intent open = next(home, MyCenter.class);
        MyCenter centre = Robolectric.buildActivity(MyCenter.class, open).setup().get();
        // The phone is masked, keeping the first three and last four digits: 13800000004 becomes
        // 138****0004.
        assertEquals("138****0004", text(centre, R.id.tv_phone));

        DialogFragment dialog = callDialog(centre);
        assertEquals("客服电话：400-000-0000", text(dialog.getView(), R.id.tv_dialog_phone));
        assertEquals("客服微信：lender_service", text(dialog.getView(), R.id.tv_dialog_wchat));
        dialog.getView().findViewById(R.id.btn_dialog_call).performClick();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dashes are dropped from the stored number: 400-000-0000 dials tel:4000000000.
        assertEquals("tel:4000000000", dial.getDataString());

        // The copy button is tried on a second centre opened straight from start; it puts the
        // stored id on the clipboard and toasts success.
        MyCenter again = start(MyCenter.class, "s-member");
        callDialog(again).getView().findViewById(R.id.btn_dialog_copy).performClick();
        assertEquals("lender_service", ((ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNothingStoredTheDialogShowsTheDefaultNumberAndNoWechat() throws Exception {
        MyCenter centre = start(MyCenter.class, "s-member");
        DialogFragment dialog = callDialog(centre);
        // With no stored phone the dialog falls back to 010-12345678, and copying an empty WeChat
        // id only toasts that it is empty.
        assertEquals("客服电话：010-12345678", text(dialog.getView(), R.id.tv_dialog_phone));
        dialog.getView().findViewById(R.id.btn_dialog_copy).performClick();
        assertEquals("微信号为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MyCenter centre = start(MyCenter.class, "s-member");
        click(centre, R.id.tv_invitefriend);
        // The invite page URL is the server's base URL with page/invite and the session as
        // sessionId.
        assertEquals(server.baseUrl() + "page/invite?sessionId=s-member", next(centre, WebViewActivity.class).getStringExtra("msg1"));
        click(centre, R.id.tv_myloan);
        next(centre, MyloanActivity.class);
        click(centre, R.id.tv_myorder);
        next(centre, OrderListActivity.class);
        click(centre, R.id.tv_coupon);
        // The coupon screen is told to show coupons through msg1 set to Constants.COUPONSHOW.
        assertEquals(Constants.COUPONSHOW, next(centre, CouponNewActivity.class).getIntExtra("msg1", 0));
        click(centre, R.id.tv_activity);
        next(centre, ActiveActivity.class);
        click(centre, R.id.iv_center_head);
        next(centre, PersonDataActivity.class);
        click(centre, R.id.tv_bank);
        next(centre, BankCardActivity.class);
        click(centre, R.id.tv_setting);
        next(centre, SettingActivity.class);
    }

    /**
     * Clicks tv_call and returns the DialogFragment tagged df, so each caller can read the
     * dialog's own views.
     */
    private static DialogFragment callDialog(MyCenter centre) throws Exception {
        click(centre, R.id.tv_call);
        return dialog(centre, "df");
    }
}
