/*
 * Checks login's field rules and its refusal of an unknown account. It then follows an expired
 * session from the change-password screen through the expiry dialog and a re-login started for
 * result, back to a retried password change. loginEnabled types both fields and reads the button,
 * so each call checks one phone and password pair.
 */
package com.evneren.miaomiaodai.viewmodel.login;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login's field rules and refusal, and the re-login for result after a session expired (code 9999). */
public class LoginActivityTest extends CertificationFlow {

    private static boolean loginEnabled(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        return login.findViewById(R.id.btn_login).isEnabled();
    }

    @Test
    public void malformedFieldsKeepLoginOffAndAnUnknownAccountIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The pairs bound the rules: an empty phone and the 11-digit 12345678901 keep login off
        // though 13900001111 passes; a 5- or 13-character password keeps it off, 12 characters
        // turn it on, and the 6-character abc123 is accepted later.
        assertFalse(loginEnabled(login, "", "abc123"));
        assertFalse(loginEnabled(login, "12345678901", "abc123"));
        assertFalse(loginEnabled(login, "13900001111", "abc12"));
        assertFalse(loginEnabled(login, "13900001111", "abcdefghijklm"));
        assertTrue(loginEnabled(login, "13900001111", "abcdefghijkl"));
        // The account is unknown to the server, so the refusal toast appears, the screen stays,
        // nothing starts and no session is stored.
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Test
    public void anExpiredSessionLogsInAgainForResultAndTheScreenGoesOn() throws Exception {
        signIn("s-gone", "13800000004");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_old_password)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("abc1234");
        // The server answers for s-gone as an expired session, so the expiry dialog appears
        // instead of a result.
        click(change, R.id.btn_change_password);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog expired = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", expired.getContentView().getText().toString());
        expired.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts login for result with Constants.LOGINTIMEOUT as the request
        // code.
        ShadowActivity.IntentForResult relogin = shadowOf(change).getNextStartedActivityForResult();
        assertEquals(Constants.LOGINTIMEOUT, relogin.requestCode);
        assertEquals(LoginActivity.class.getName(), relogin.intent.getComponent().getClassName());
        shadowOf(change).clearNextStartedActivities();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin.intent).setup().get();
        // The account field opens already filled with the phone passed to signIn.
        assertEquals("13800000004", ((EditText) login.findViewById(R.id.et_login_account)).getText().toString());
        assertTrue(loginEnabled(login, "13800000004", "abc123"));
        click(login, R.id.btn_login);
        // The re-login finishes with RESULT_OK and starts nothing, storing a new session along
        // with step 5, the real name and the ID card number.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
        String session = PreferenceUtils.getString("mmd_user_sessionid", "");
        assertFalse(session.isEmpty() || session.equals("s-gone"));
        assertEquals(5, PreferenceUtils.getInt("mmd_user_step", 0));
        assertEquals("孙七", PreferenceUtils.getString("mmd_user_realname", ""));
        assertEquals("110101199005051238", PreferenceUtils.getString("mmd_user_idcard", ""));

        // Handing the result back lets the same password change be retried; it now succeeds and
        // closes the screen.
        shadowOf(change).receiveResult(relogin.intent, Activity.RESULT_OK, null);
        click(change, R.id.btn_change_password);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
