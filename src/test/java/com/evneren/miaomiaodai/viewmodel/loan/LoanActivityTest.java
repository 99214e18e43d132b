/*
 * Drives the loan screen from the member's home button to the result page, checks that s-loan is
 * refused a second loan, and checks that tapping borrow before any product has loaded only
 * reloads. The tests seed the session in preferences, and step 5 as well where a product is
 * needed, before building an activity. tap spaces clicks on the inherited clock, loaded waits for
 * product data, and confirm walks through the confirmation dialog.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loan: product, intention, card, confirm; a second loan in one membership period is refused. */
public class LoanActivityTest extends CertificationFlow {
    /**
     * Every click is followed by three seconds on the inherited clock, so consecutive taps never
     * land at the same simulated moment.
     */
    private void tap(LoanActivity a, int id) {
        a.findViewById(id).performClick();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
    }

    private LoanActivity open(String session) throws Exception {
        PreferenceUtils.put("mmd_user_sessionid", session);
        PreferenceUtils.put("mmd_user_step", 5);
        return loaded(Robolectric.buildActivity(LoanActivity.class).setup().get());
    }

    private LoanActivity loaded(LoanActivity a) throws Exception {
        // A non-empty loan amount is taken as the sign that the product data has reached the
        // screen.
        waitFor(() -> text(a, R.id.tv_loan_amount).length() > 0);
        return a;
    }

    /**
     * The latest dialog may be another one for a while, so the wait also needs btn_confirm_loan
     * inside it; that dialog is returned so callers can inspect it after confirming.
     */
    private Dialog confirm(LoanActivity a) throws Exception {
        tap(a, R.id.btn_loan_rightnow);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_loan) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_confirm_loan).performClick();
        return d;
    }

    @Test
    public void memberBorrowsFromHomeWithChosenIntentionAndSeesResult() throws Exception {
        PreferenceUtils.put("mmd_user_sessionid", "s-member");
        PreferenceUtils.put("mmd_user_step", 5);
        PreMainActivity home = Robolectric.buildActivity(PreMainActivity.class).setup().get();
        waitFor(() -> "提取额度".equals(text(home, R.id.btn)));
        home.findViewById(R.id.btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoanActivity.class.getName(), next.getComponent().getClassName());

        LoanActivity a = loaded(Robolectric.buildActivity(LoanActivity.class, next).setup().get());
        assertEquals("1500.00", text(a, R.id.tv_loan_amount));
        assertEquals("7天", text(a, R.id.tv_loan_deadline));
        assertEquals("150元", text(a, R.id.tv_loan_rate));
        assertEquals("5.25元", text(a, R.id.tv_loan_interest));
        // The amount paid out is the loan amount less the fee: 1500.00 − 150 = 1350.0, with the
        // interest shown apart and not deducted.
        assertEquals("1350.0元", text(a, R.id.tv_actual_account));
        String due = text(a, R.id.tv_repay_date);
        assertTrue(due.matches("\\d{4}-\\d{2}-\\d{2}"));

        ((CheckBox) a.findViewById(R.id.ck_confirm_agreement)).setChecked(false);
        // With the agreement unticked the tap gives only a toast; the latest dialog, if any, must
        // not be the confirmation.
        tap(a, R.id.btn_loan_rightnow);
        assertEquals("请仔细阅读并同意《信卡袋借款合同》", ShadowToast.getTextOfLatestToast());
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last == null || last.findViewById(R.id.btn_confirm_loan) == null);

        ((CheckBox) a.findViewById(R.id.ck_confirm_agreement)).setChecked(true);
        tap(a, R.id.tv_loan_intention);
        // Position 2 of the intention list is the 医疗 entry.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals("医疗", text(a, R.id.tv_loan_intention));

        Dialog d = confirm(a);
        assertEquals("建设银行 (4567)", ((TextView) d.findViewById(R.id.tv_loan_style)).getText().toString());
        assertEquals("￥1500.00", ((TextView) d.findViewById(R.id.tv_loan_amount)).getText().toString());
        waitFor(a::isFinishing);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page receives msg1 1, the loan amount and the same due date the loan screen
        // showed.
        assertEquals(1, result.getIntExtra("msg1", 0));
        assertEquals("1500.00", result.getStringExtra("msg2"));
        assertEquals(due, result.getStringExtra("msg3"));
    }

    @Test
    public void loanTappedWithoutAProductLoadsTheProductsAgain() throws Exception {
        // s-review gets a bank card bound on the server before the screen opens, and only its
        // session is stored.
        call("bindingBank", "sessionId", "s-review", "account", "6222020200998877665", "userName", "王五");
        PreferenceUtils.put("mmd_user_sessionid", "s-review");
        LoanActivity a = Robolectric.buildActivity(LoanActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.linear_loading) != null);
        // The tap and an idle of the main looper run inside a block synchronized on server, so the
        // check that linear_loading is gone sees the state right after the tap's main-thread work;
        // once the lock is released the loading view comes back, and no dialog or toast has
        // appeared.
        synchronized (server) {
            tap(a, R.id.btn_loan_rightnow);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(a.findViewById(R.id.linear_loading));
        }
        waitFor(() -> a.findViewById(R.id.linear_loading) != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondLoanInOneMembershipPeriodIsRefused() throws Exception {
        LoanActivity a = open("s-loan");
        Dialog d = confirm(a);
        // Waits until a dialog other than the confirmation is the latest, and that dialog is the
        // refusal.
        waitFor(() -> ShadowDialog.getLatestDialog() != d);
        MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("会员期内仅可借款一次", refusal.getContentView().getText().toString());
        // The confirmation dialog's switcher is still on its first child, and the screen neither
        // finishes nor starts the result page.
        assertEquals(0, ((ViewSwitcher) d.findViewById(R.id.viewswitcher_loan)).getDisplayedChild());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
