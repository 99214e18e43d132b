/*
 * Tests operator certification in three ways. A correct SMS code finishes the screen with
 * RESULT_OK and the server reports the operator as certified. The next button tracks both the
 * password field and the agreement checkbox. A wrong code is toasted, and an expired session asks
 * the user to log in. open signs in and types a six-character service password; submit presses
 * next, fills the code dialog, and confirms it after moving the test clock.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone-operator certification (started directly: nothing starts it in this version). */
public class PhoneCertificationActivityTest extends CertificationFlow {

    /**
     * Each character is appended on its own so every keystroke passes through the field's text
     * watchers, as real typing would.
     */
    private PhoneCertificationActivity open(String session) {
        signIn(session, "13800000001");
        PhoneCertificationActivity screen = Robolectric.buildActivity(PhoneCertificationActivity.class).setup().get();
        EditText password = (EditText) screen.findViewById(R.id.et_servesecret);
        for (char c : "123456".toCharArray()) password.append("" + c);
        return screen;
    }

    /**
     * A null code means using the code the server holds for 13800000001; any other string is typed
     * as given. The test clock moves forward by Constants.debounceTime seconds before the confirm
     * click, so the click falls outside that interval.
     */
    private Dialog submit(PhoneCertificationActivity screen, String code) throws Exception {
        click(screen, R.id.btn_phone_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_phone_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_code)).setText(code == null ? server.smsCode("13800000001") : code);
        clock.advanceTimeBy(Constants.debounceTime, java.util.concurrent.TimeUnit.SECONDS);
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    @Test
    public void operatorIsCertifiedWithTheSmsCode() throws Exception {
        PhoneCertificationActivity screen = open("s-cert");
        assertEquals("13800000001", text(screen, R.id.tv_phone));
        assertTrue(screen.findViewById(R.id.btn_phone_next).isEnabled());
        ((CheckBox) screen.findViewById(R.id.ck_confirm_agreement)).setChecked(false);
        assertFalse(screen.findViewById(R.id.btn_phone_next).isEnabled());
        ((CheckBox) screen.findViewById(R.id.ck_confirm_agreement)).setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_phone_next).isEnabled());

        Dialog dialog = submit(screen, null);
        // The prompt shows the phone masked to its first three and last four digits.
        assertEquals("请输入138****0001收到的验证码", text(dialog, R.id.tv_phone_show));
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The server must also report the operator as 1 for this session, not just the screen
        // closing.
        assertTrue(call("authentStatus", "sessionId", "s-cert").contains("\"operator\":1"));
    }

    /**
     * Without open's typed password, next starts disabled; a single setText of the password is
     * enough to enable it.
     */
    @Test
    public void nextStaysOffUntilAPasswordIsGiven() {
        signIn("s-cert", "13800000001");
        PhoneCertificationActivity screen = Robolectric.buildActivity(PhoneCertificationActivity.class).setup().get();
        assertFalse(screen.findViewById(R.id.btn_phone_next).isEnabled());
        ((EditText) screen.findViewById(R.id.et_servesecret)).setText("123456");
        assertTrue(screen.findViewById(R.id.btn_phone_next).isEnabled());
    }

    @Test
    public void wrongCodeIsToldAndAnExpiredSessionAsksToLogIn() throws Exception {
        PhoneCertificationActivity screen = open("s-cert");
        submit(screen, "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Under an expired session, next brings up a re-login MaterialDialog instead of the code
        // dialog. Its positive button starts login for a result with request code
        // Constants.LOGINTIMEOUT.
        PhoneCertificationActivity expired = open("s-gone");
        click(expired, R.id.btn_phone_next);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog relogin = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", relogin.getContentView().getText().toString());
        relogin.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Constants.LOGINTIMEOUT, shadowOf(expired).getNextStartedActivityForResult().requestCode);
    }
}
