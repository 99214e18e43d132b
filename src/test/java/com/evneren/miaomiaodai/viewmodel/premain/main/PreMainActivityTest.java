/*
 * Covers the home screen for accounts in different states, each chosen by its session name. The
 * screen shows either the join panel or the top panel, which has a title, an amount and a button
 * text. home starts the screen and waits until the hot-goods list has its two rows. payMembership
 * drives the become-member button through its confirm dialog with a preset payment answer, and
 * assertTop checks the top panel. Other tests cover where buttons lead, re-login on an expired
 * session, the dialogs for an expired operator check and an ended membership, buying a hot good,
 * and exit on a second back press.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.DateUtils;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.goods.GoodsListActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.loan.LoanActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.fuiou.mobile.FyPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen: its states by audit step, hot goods, membership and exit. */
public class PreMainActivityTest extends ScreenSteps {

    @Test
    public void newUserSeesHotGoodsAndStartsAnApplication() throws Exception {
        PreMainActivity home = home("s-new");
        assertEquals(View.VISIBLE, visibility(home, R.id.linear_add));
        assertEquals(View.GONE, visibility(home, R.id.linear_top));
        assertEquals("话费充值卡50元", text(lv(home).getChildAt(0), R.id.tv_goodsName));
        // The second good shows both a non-member price line and a separate member price.
        assertEquals("非会员价¥25.0", text(lv(home).getChildAt(1), R.id.tv_goodsPrice));
        assertEquals("19.0", text(lv(home).getChildAt(1), R.id.tv_goodsPrice2));
        click(home, R.id.btn_add);
        next(home, CertificationMainActivity.class);
        click(home, R.id.linear_all);
        next(home, GoodsListActivity.class);
    }

    @Test
    public void homeShowsTheStateOfEachAccount() throws Exception {
        PreMainActivity certifying = home("s-cert");
        assertEquals(View.VISIBLE, visibility(certifying, R.id.linear_add));
        click(certifying, R.id.btn_add);
        next(certifying, CertificationMainActivity.class);

        PreMainActivity approved = home("s-approved");
        // An approved non-member sees its limit with a become-member button, and no repayment
        // date.
        assertTop(approved, "我的额度", "1000.0", "成为会员");
        assertEquals(View.GONE, visibility(approved, R.id.tv_repay_date));

        PreMainActivity member = home("s-member");
        assertTop(member, "可用额度", "1500.0", "提取额度");
        long day = 86400000L, now = System.currentTimeMillis();
        // For a member, the limit's end date is 20 days from now, formatted by DateUtils with 到期
        // appended. The progress bar must read 33.
        assertEquals(DateUtils.showYMDTime(now + 20 * day) + "到期", text(member, R.id.tv_repay_date));
        assertEquals(33, ((ProgressBar) member.findViewById(R.id.progress)).getProgress());
        click(member, R.id.btn);
        next(member, LoanActivity.class);

        PreMainActivity loan = home("s-loan");
        // A borrower sees 1003.5 due in five days, with no late-fee line. Its button opens
        // repayment with int extras msg1 0 and msg2 1.
        assertTop(loan, "本期应还", "1003.5", "立即还款");
        assertEquals(DateUtils.showYMDTime(now + 5 * day), text(loan, R.id.tv_repay_date));
        assertEquals(View.GONE, visibility(loan, R.id.tv_late_fee));
        click(loan, R.id.btn);
        Intent repay = next(loan, RepayActivity.class);
        assertEquals(0, repay.getIntExtra("msg1", -1));
        assertEquals(1, repay.getIntExtra("msg2", -1));

        PreMainActivity overdue = home("s-overdue");
        assertEquals("本期应还", text(overdue, R.id.tv_msg1));
        assertEquals("当前已逾期，为不影响个人信用，请尽快处理", text(overdue, R.id.tv_hint));
        // Only the overdue account shows the late-fee line, with the daily fee as 10.0元/天.
        assertEquals("滞纳金：10.0元/天", text(overdue, R.id.tv_late_fee));
        assertEquals(View.VISIBLE, visibility(overdue, R.id.tv_late_fee));
    }

    @Test
    public void expiredSessionShowsTheJoinStateAndAsksToSignInAgain() throws Exception {
        PreMainActivity home = home("s-gone");
        assertEquals(View.VISIBLE, visibility(home, R.id.linear_add));
        MaterialDialog relogin = null;
        // Several dialogs may have been shown; the loop keeps the last MaterialDialog, which is
        // the re-login prompt. If there is none, relogin stays null and the next line throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof MaterialDialog) relogin = (MaterialDialog) shown;
        assertEquals("登录失效，请重新登录", relogin.getContentView().getText().toString());
        relogin.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(Constants.LOGINTIMEOUT, login.requestCode);
    }

    @Test
    public void becomingAMemberPaysTheFeeAndAnUnpaidAnswerIsShown() throws Exception {
        // With a null payment answer, the expected outcome is the user-cancelled toast and no new
        // activity.
        PreMainActivity home = payMembership(null);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fuiouResultMessageDecidesWhetherThePaymentSucceeded() throws Exception {
        // A failing answer has code 5005, and its RESPONSEMSG text is toasted. A success must not
        // open any result screen.
        PreMainActivity failed = payMembership("<FM><RESPONSECODE>5005</RESPONSECODE><RESPONSEMSG>余额不足</RESPONSEMSG></FM>");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(failed).getNextStartedActivity());

        // This answer has no RESPONSECODE and two RESPONSEMSG elements. Success is expected from
        // the first one, which opens the result screen with msg1 4 and amount "0.00".
        PreMainActivity paid = payMembership("<FM><RESPONSEMSG>交易成功</RESPONSEMSG><RESPONSEMSG>余额不足</RESPONSEMSG></FM>");
        Intent result = next(paid, LoanResultActivity.class);
        assertEquals(4, result.getIntExtra("msg1", 0));
        assertEquals("0.00", result.getStringExtra("msg2"));
    }

    @Test
    public void expiredOperatorCheckAsksForReauthenticationBeforeMembership() throws Exception {
        PreMainActivity home = home("s-expired");
        click(home, R.id.btn);
        // Dialog fragments are found by tag: cdf for these confirm messages, df for the purchase
        // and membership confirmations.
        DialogFragment dialog = dialog(home, "cdf");
        assertEquals("您的运营商认证已过期\n请重新认证", text(dialog.getView(), R.id.tv_dialog_message));
        dialog.getView().findViewById(R.id.btn_dialog_confirm).performClick();
        Intent web = next(home, WebViewActivity.class);
        // Confirming opens the operator page with the session appended as a sessionId query
        // parameter.
        assertEquals(server.baseUrl() + "page/operator?sessionId=s-expired", web.getStringExtra("msg1"));
    }

    @Test
    public void buyingAHotGoodWithoutRealNameAndCardAsksForBothFirst() throws Exception {
        PreMainActivity home = home("s-new");
        lv(home).getChildAt(1).performClick();
        DialogFragment dialog = dialog(home, "df");
        assertEquals("确认购买\n视频会员月卡", text(dialog.getView(), R.id.tv_dialog_title));
        dialog.getView().findViewById(R.id.btn_dialog_confirm).performClick();
        // Order matters here. ID certification starts first, and returning RESULT_OK to it moves
        // on to binding a card, with msg1 true. A second RESULT_OK goes on to payment, which ends
        // as cancelled.
        Intent id = nextForResult(home, IdCertificationActivity.class);
        shadowOf(home).receiveResult(id, Activity.RESULT_OK, null);
        Intent card = nextForResult(home, BindBankCardActivity.class);
        assertTrue(card.getBooleanExtra("msg1", false));
        shadowOf(home).receiveResult(card, Activity.RESULT_OK, null);
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void endingAUsedMembershipOffersMembershipAgain() throws Exception {
        PreMainActivity home = home("s-used");
        assertTop(home, "可用额度", "1200.0", "再次提现");
        click(home, R.id.btn);
        DialogFragment dialog = dialog(home, "cdf");
        assertEquals("提前结束会员期，再次\n申请会员方可提现", text(dialog.getView(), R.id.tv_dialog_message));
        dialog.getView().findViewById(R.id.btn_dialog_confirm).performClick();
        // After confirming, the button text changes back to 成为会员 once the server answers. The
        // panel title then reads 我的额度, as for an approved non-member.
        waitFor(() -> "成为会员".equals(text(home, R.id.btn)));
        assertEquals("会员已结束", ShadowToast.getTextOfLatestToast());
        assertEquals("我的额度", text(home, R.id.tv_msg1));
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        PreMainActivity home = home("s-member");
        // The first back press only toasts a hint and the screen stays open; a second press
        // finishes it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /**
     * The payment answer is set before the click so the payment started by confirming reads it.
     * The approved session is used because its button offers membership.
     */
    private PreMainActivity payMembership(String fuiouAnswer) throws Exception {
        PreMainActivity home = home("s-approved");
        FyPay.answerNextWith(fuiouAnswer);
        click(home, R.id.btn);
        dialog(home, "df").getView().findViewById(R.id.btn_dialog_confirm).performClick();
        return home;
    }

    /**
     * Waiting for both hot-goods rows lets every test read list children right away.
     */
    private PreMainActivity home(String session) throws Exception {
        PreMainActivity home = start(PreMainActivity.class, session);
        waitFor(() -> lv(home).getChildCount() == 2);
        return home;
    }

    private static ListView lv(Activity home) {
        return (ListView) home.findViewById(R.id.lv);
    }

    /**
     * Checks that the top panel is visible and the join panel is hidden, then checks the title,
     * amount and button text.
     */
    private static void assertTop(Activity home, String title, String amount, String button) {
        assertEquals(View.VISIBLE, visibility(home, R.id.linear_top));
        assertEquals(View.GONE, visibility(home, R.id.linear_add));
        assertEquals(title, text(home, R.id.tv_msg1));
        assertEquals(amount, text(home, R.id.tv_msg2));
        assertEquals(button, text(home, R.id.btn));
    }
}
