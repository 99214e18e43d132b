/*
 * Drives the review-result screen through Robolectric against the test server that the base class
 * reaches with call, signIn and waitFor. Each test signs in with a session id, builds the activity
 * through its full lifecycle, and waits for the asynchronous status before asserting. The speed-up
 * button is the pivot: its label marks the under-review state, and a click on it either starts
 * card binding or goes to payment through FyPay. The routing tests check the next started screen
 * and the step stored in preferences. The polling test moves the shared clock to show that the
 * status check repeats on a sixty-second period.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.fuiou.mobile.FyPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The review screen: polling, the speed-up payment, and the review status branches. */
public class CertificationResultActivityTest extends CertificationFlow {

    /**
     * Stores the session before the activity is built, so the first status request the screen
     * makes carries it. setup() runs create, start and resume in order.
     */
    private static CertificationResultActivity open(String session, String phone) {
        signIn(session, phone);
        return Robolectric.buildActivity(CertificationResultActivity.class, new Intent()).setup().get();
    }

    /**
     * Returns a review screen only once its status has arrived, which is detected by the speed-up
     * label. withCard decides whether a card is bound on the server first, and the speed-up click
     * later branches on that.
     */
    private static CertificationResultActivity underReview(boolean withCard) throws Exception {
        if (withCard) call("bindingBank", "sessionId", "s-review", "account", "6222020200998877665", "userName", "王五");
        CertificationResultActivity review = open("s-review", "13800000002");
        // The label is filled asynchronously, so an assertion made straight after setup would see
        // the layout's default text.
        waitFor(() -> "20元加速审核".equals(text(review, R.id.btn_zhima_confirm)));
        return review;
    }

    @Test
    public void speedUpPaymentIsLeftUnpaid() throws Exception {
        CertificationResultActivity review = underReview(true);
        // Unlike the paid case below, no FyPay answer is queued before this click. The expected
        // outcome is the cancelled-payment toast, with nothing started and the label unchanged.
        click(review, R.id.btn_zhima_confirm);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(review).getNextStartedActivity());
        assertFalse(review.isFinishing());
        assertEquals("20元加速审核", text(review, R.id.btn_zhima_confirm));
    }

    @Test
    public void speedUpWithoutACardBindsOneAndAPaidSpeedUpShowsTheResult() throws Exception {
        CertificationResultActivity noCard = underReview(false);
        click(noCard, R.id.btn_zhima_confirm);
        // Without a bound card, the click starts card binding for a result instead of paying.
        waitFor(() -> shadowOf(noCard).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(noCard).getNextStartedActivityForResult();
        assertEquals(BindBankCardActivity.class.getName(), bind.intent.getComponent().getClassName());
        // Drops any starts still recorded, so they cannot be mistaken for the ones asserted later.
        shadowOf(noCard).clearNextStartedActivities();
        // Returning RESULT_OK from binding leaves the speed-up button disabled.
        shadowOf(noCard).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertFalse(noCard.findViewById(R.id.btn_zhima_confirm).isEnabled());

        // A second, card-bound screen is opened for the paid path, with FyPay primed to answer the
        // next payment with response code 0000.
        CertificationResultActivity review = underReview(true);
        FyPay.answerNextWith("<FM><RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>支付成功</RESPONSEMSG></FM>");
        click(review, R.id.btn_zhima_confirm);
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        Intent result = shadowOf(review).getNextStartedActivity();
        assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
        // The loan-result screen receives 4 in msg1, the same value the goods purchase passes.
        assertEquals(4, result.getIntExtra("msg1", 0));
    }

    @Test
    public void reviewOutcomeDecidesTheNextScreen() throws Exception {
        // Each row holds session, phone, expected next screen and the stored mmd_user_step. An
        // approved session goes to PreMainActivity with step 5, and a refused one goes to
        // MainActivity with step 3.
        Object[][] cases = {{"s-approved", "13800000003", PreMainActivity.class, 5}, {"s-refused", "13800000008", MainActivity.class, 3}};
        for (Object[] c : cases) {
            CertificationResultActivity review = open((String) c[0], (String) c[1]);
            // Waiting on isFinishing works because both outcomes finish the review screen as they
            // route away.
            waitFor(review::isFinishing);
            assertEquals(((Class<?>) c[2]).getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
            assertEquals(c[3], PreferenceUtils.getInt("mmd_user_step", 0));
        }
        // The capped session instead shows a dialog titled with the daily credit limit and keeps
        // the screen open.
        CertificationResultActivity capped = open("s-capped", "13800000010");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("今日已达到授信上限", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertFalse(capped.isFinishing());
    }

    @Test
    public void pollingEveryMinuteNoticesAnExpiredSession() throws Exception {
        CertificationResultActivity review = underReview(false);
        // A fresh login for the same phone on the server leaves s-review stale, and the next poll
        // must detect it.
        call("login", "mobile", "13800000002", "pwd", "elsewhere");
        // At 59 seconds no relogin dialog may appear yet. Idling the main looper first runs
        // anything already due, so the negative check means something.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // One more second reaches 60 seconds, when the poll fires and its response raises the
        // relogin dialog.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", ((MaterialDialog) relogin).getContentView().getText().toString());
        ((MaterialDialog) relogin).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
