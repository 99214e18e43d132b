/*
 * Tests the bind bank card screen in two modes. Changing a card starts from the card screen,
 * checks the prefilled name and card, refuses a ten-digit phone number, accepts an eleven-digit
 * one and sees the card screen reload with the new card. The recharge mode submits the same card
 * four times with different queued payer answers, checking the toast and whether the screen
 * closes. It also checks that the card number never reaches the log.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind bank card: change-card mode from the card screen, and the recharge mode's LianLian results. */
public class BindBankCardActivityTest extends CertificationFlow {
    private static void signInNamed(String session, String name) {
        PreferenceUtils.put("mmd_user_sessionid", session);
        // Step 5 and the real name are stored along with the session; the name is what the screen
        // shows as the card holder.
        PreferenceUtils.put("mmd_user_step", 5);
        PreferenceUtils.put("mmd_user_realname", name);
    }

    private void submit(Activity a, String card, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.et_userbank)).setText(card);
        ((EditText) a.findViewById(R.id.et_reserved_phonenumb)).setText(phone);
        a.findViewById(R.id.btn_bindcard).performClick();
        // The clock is advanced past any timed step of the submit, then the looper runs the
        // results.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // A submit counts as settled once no dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userChangesCardFromCardScreen() throws Exception {
        signInNamed("s-approved", "赵六");
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        waitFor(() -> "工商银行".equals(text(cards, R.id.tv_bankname)));
        assertEquals("**** **** **** 3445", text(cards, R.id.tv_banknumb));
        cards.findViewById(R.id.btn_change_bankcard).performClick();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // The tap started the bind screen for a result; that intent is reused to build the screen.
        Intent next = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertTrue(next.getBooleanExtra("msg1", false));

        BindBankCardActivity a = Robolectric.buildActivity(BindBankCardActivity.class, next).setup().get();
        assertEquals("赵六", text(a, R.id.tv_username));
        // Change mode prefills the current card number.
        assertEquals("6222020200112233445", text(a, R.id.et_userbank));
        assertEquals("确认更换银行卡", text(a, R.id.btn_bindcard));
        submit(a, "6228480011112222333", "1380000000");
        // Ten digits are refused with a toast, and the screen stays open.
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        submit(a, "6228480011112222333", "13800000003");
        // On success the screen closes itself with RESULT_OK.
        waitFor(a::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        shadowOf(cards).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> "农业银行".equals(text(cards, R.id.tv_bankname)));
        // The card screen shows the last four digits of the new number.
        assertEquals("**** **** **** 2333", text(cards, R.id.tv_banknumb));
    }

    @Test
    public void rechargeAfterBindingFollowsLianLianResultCodes() throws Exception {
        signInNamed("s-review", "王五");
        server.payType(1);
        BindBankCardActivity a = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        assertEquals("确认绑定", text(a, R.id.btn_bindcard));
        submit(a, "6217000012345678901", "13800000002");
        // With no answer queued, the first payment is reported as cancelled.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // Each answerNextWith queues the payer's next answer; a 1004 code shows its ret_msg as the
        // toast.
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"1004\",\"ret_msg\":\"银行卡余额不足\"}");
        submit(a, "6217000012345678901", "13800000002");
        assertEquals("银行卡余额不足", ShadowToast.getTextOfLatestToast());
        // Toasts are reset so that the count below covers only the next submit.
        ShadowToast.reset();
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"2008\",\"result_pay\":\"PROCESSING\"}");
        submit(a, "6217000012345678901", "13800000002");
        // A 2008 processing answer shows no toast and leaves the screen open.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"0000\"}");
        submit(a, "6217000012345678901", "13800000002");
        assertTrue(a.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Success closes the screen and starts nothing else.
        assertNull(shadowOf(a).getNextStartedActivity());
        // No log line may contain the full card number.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("6217000012345678901"));
    }
}
