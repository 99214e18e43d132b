/*
 * Covers the rejected screen: the other-way page, retry leading to the borrow screen, the
 * thirty-day wait for a refused session, and an expired session recovered through login. open
 * builds the screen after signIn and waits until the retry listener is attached or an expiry
 * dialog is showing. retryLeadsToBorrowing is the shared ending that clicks retry and checks both
 * the started screen and the stored step.
 */
package com.evneren.miaomiaodai.viewmodel.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rejected screen: retry (reauthentication), the other way, and its re-login. */
public class MainActivityTest extends CertificationFlow {

    private static MainActivity open(String session, String phone) throws Exception {
        signIn(session, phone);
        MainActivity rejected = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Either outcome ends the wait, since an expired session shows the dialog instead and its
        // listener stays off until login's result arrives.
        waitFor(() -> rejected.findViewById(R.id.btn_try_again).hasOnClickListeners() || ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return rejected;
    }

    private static void retryLeadsToBorrowing(MainActivity rejected) throws Exception {
        rejected.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> shadowOf(rejected).peekNextStartedActivity() != null);
        assertEquals(MaiMaiBorrowActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());
        // The default 3 makes this check fail unless retry has really written 0.
        assertEquals(0, PreferenceUtils.getInt("mmd_user_step", 3));
    }

    @Test
    public void otherWayOpensItsPageAndRetryReauthenticates() throws Exception {
        MainActivity rejected = open("s-rejected", "13800000009");
        click(rejected, R.id.btn_other_way);
        waitFor(() -> shadowOf(rejected).peekNextStartedActivity() != null);
        Intent page = shadowOf(rejected).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The other-way page is a WebViewActivity whose URL in msg1 ends with page/other.html;
        // afterwards the server also reports auditStep 0 for s-rejected.
        assertTrue(page.getStringExtra("msg1").endsWith("page/other.html"));
        retryLeadsToBorrowing(rejected);
        assertTrue(call("getauditstep", "sessionId", "s-rejected").contains("\"auditStep\":0"));
    }

    @Test
    public void retryWaitsThirtyDaysAndAnExpiredSessionRefreshesAfterLogin() throws Exception {
        MainActivity refused = open("s-refused", "13800000008");
        refused.findViewById(R.id.btn_try_again).performClick();
        // s-refused is turned away at once with the thirty-day toast, and nothing is started.
        assertEquals("30天后可重新认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());

        MainActivity expired = open("s-gone", "13800000009");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult login = shadowOf(expired).getNextStartedActivityForResult();
        assertEquals(Constants.LOGINTIMEOUT, login.requestCode);
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_login_account)).setText("13800000009");
        ((EditText) loginScreen.findViewById(R.id.et_login_password)).setText("secret9");
        click(loginScreen, R.id.btn_login);
        waitFor(loginScreen::isFinishing);
        // Until the login result is delivered, the expired screen still has no retry listener.
        assertTrue(!expired.findViewById(R.id.btn_try_again).hasOnClickListeners());
        // Cleared so the peek in retryLeadsToBorrowing finds the retry's start and not the earlier
        // login start.
        shadowOf(expired).clearNextStartedActivities();
        // The login screen's own result code is passed on, so the refresh depends on login having
        // set it.
        shadowOf(expired).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), null);
        waitFor(() -> expired.findViewById(R.id.btn_try_again).hasOnClickListeners());
        retryLeadsToBorrowing(expired);
    }
}
