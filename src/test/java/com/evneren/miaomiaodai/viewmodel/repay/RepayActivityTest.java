/*
 * Tests the repayment screen. It checks the bill amount, due date and detail breakdown, then each
 * payment outcome through FyPay and, when the server's payType is 1, through MobileSecurePayer.
 * signInBorrower stores the session and step 5, and open builds the screen and waits for the
 * amount to load. tap presses a pay button, moves the clock and main looper on, and waits until
 * the latest dialog closes. Each payer's next answer is preset before tap, so the payment the
 * click starts reads it.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.fuiou.mobile.FyPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repay: the bill, its detail, and paying through the payment stand-ins (unpaid, then each paid branch). */
public class RepayActivityTest extends CertificationFlow {
    /**
     * Step 5 is stored along with the session so the screens treat the account as past the
     * application steps.
     */
    private static void signInBorrower(String session) {
        PreferenceUtils.put("mmd_user_sessionid", session);
        PreferenceUtils.put("mmd_user_step", 5);
    }

    /**
     * The amount text is empty until the bill loads, so waiting for non-empty text marks the
     * screen as ready.
     */
    private RepayActivity open(Intent intent) throws Exception {
        RepayActivity a = Robolectric.buildActivity(RepayActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_repay_amount).length() > 0);
        return a;
    }

    /**
     * getLatestDialog must not be null when the wait runs, so a dialog must have been shown by the
     * click or earlier. The 3-second clock advance and looper idle let delayed work after the
     * click run.
     */
    private void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void borrowerSeesBillAndDetailAndPaymentIsCancelled() throws Exception {
        signInBorrower("s-loan");
        PreMainActivity home = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        waitFor(() -> "立即还款".equals(text(home, R.id.btn)));
        // The due date is read from home so the repay screen's deadline can be checked as that
        // same text plus two spaces and 到期.
        String due = text(home, R.id.tv_repay_date);
        home.findViewById(R.id.btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RepayActivity.class.getName(), next.getComponent().getClassName());

        RepayActivity a = open(next);
        assertEquals("1003.50", text(a, R.id.tv_repay_amount));
        assertEquals(due + "  到期", text(a, R.id.tv_deadline));
        // The fine line is GONE on a bill that is not overdue.
        assertEquals(View.GONE, a.findViewById(R.id.tv_interest).getVisibility());

        a.findViewById(R.id.tv_repay_detail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The breakdown adds up: capital 1000.00 plus interest 3.50 gives 1003.50, with nothing
        // overdue and nothing repaid yet.
        assertEquals("1000.00元", text(detail, R.id.tv_repay_capital));
        assertEquals("3.50元", text(detail, R.id.tv_repay_interest));
        assertEquals("0.00元", text(detail, R.id.tv_overdue_amount));
        assertEquals("1003.50元", text(detail, R.id.tv_loan_amount));
        assertEquals("0.00元", text(detail, R.id.tv_repay_already));
        detail.findViewById(R.id.iv_repaydetail_dismiss).performClick();
        assertFalse(detail.isShowing());

        tap(a, R.id.btn_repay_rightnow);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void overdueBillShowsFineApartFromAmount() throws Exception {
        signInBorrower("s-overdue");
        // These are the extras home sends: msg1 0 and msg2 1.
        RepayActivity a = open(new Intent().putExtra("msg1", 0).putExtra("msg2", 1));
        assertEquals("802.80", text(a, R.id.tv_repay_amount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_interest).getVisibility());
        // The fine shows apart from the amount, as a plus sign and two decimals, such as +12.34.
        assertTrue(text(a, R.id.tv_interest).matches("\\+\\d+\\.\\d\\d"));
    }

    @Test
    public void fuiouPaidOpensPaymentResult() throws Exception {
        signInBorrower("s-loan");
        RepayActivity a = open(new Intent().putExtra("msg1", 0).putExtra("msg2", 1));
        // A 0000 code finishes the screen and opens the result screen with msg1 4 and the paid
        // amount as text.
        FyPay.answerNextWith("<RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>支付成功</RESPONSEMSG>");
        tap(a, R.id.btn_repay_rightnow);
        waitFor(a::isFinishing);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("msg1", 0));
        assertEquals("1003.50", result.getStringExtra("msg2"));
    }

    @Test
    public void lianLianResultCodes() throws Exception {
        signInBorrower("s-loan");
        // payType 1 switches this borrower to the MobileSecurePayer path, whose answers are JSON
        // with ret_code.
        server.payType(1);
        RepayActivity a = open(new Intent().putExtra("msg1", 0).putExtra("msg2", 1));
        // ret_code 2008 toasts 处理中, and 1004 toasts the answer's ret_msg; neither closes the
        // screen. 0000 finishes it and opens the result screen with msg1 2, not the 4 used for
        // FyPay.
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"2008\"}");
        tap(a, R.id.btn_repay_rightnow);
        assertEquals("处理中", ShadowToast.getTextOfLatestToast());
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"1004\",\"ret_msg\":\"银行卡余额不足\"}");
        tap(a, R.id.btn_repay_rightnow);
        assertEquals("银行卡余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        MobileSecurePayer.answerNextWith("{\"ret_code\":\"0000\"}");
        tap(a, R.id.btn_repay_rightnow);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("msg1", 0));
        assertEquals("1003.50", result.getStringExtra("msg2"));
    }
}
