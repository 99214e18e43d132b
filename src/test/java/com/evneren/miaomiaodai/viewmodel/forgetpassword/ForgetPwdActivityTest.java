/*
 * Walks a password reset from the login screen's forget link. A phone number is validated and an
 * SMS code requested, which starts the send button's countdown. The code read back from the test
 * server and a new password then reset the account, and the screen closes with a success toast.
 */
package com.evneren.miaomiaodai.viewmodel.forgetpassword;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A registered user resets the password from the login screen with the server's SMS code. */
public class ForgetPwdActivityTest extends CertificationFlow {

    private static void type(ForgetPwdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void userResetsThePasswordWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forget);
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), opened.getComponent().getClassName());
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, opened).setup().get();

        // Ten digits fail the format check, and no countdown starts.
        type(forget, R.id.et_forget_account, "1380000000");
        click(forget, R.id.btn_forget_sendcode);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_forget_account, "13800000000");
        click(forget, R.id.btn_forget_sendcode);
        // The button disables once the request succeeds. Triggering the clock's due actions and
        // idling the main looper then draws the countdown's first value, 60s.
        waitFor(() -> !forget.findViewById(R.id.btn_forget_sendcode).isEnabled());
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", text(forget, R.id.btn_forget_sendcode));

        type(forget, R.id.et_forget_code, server.smsCode("13800000000"));
        // A five-character password keeps confirm disabled while a seven-character one enables it.
        type(forget, R.id.et_forget_password, "abc12");
        assertFalse(forget.findViewById(R.id.btn_forget_confirm).isEnabled());
        type(forget, R.id.et_forget_password, "newpwd1");
        assertTrue(forget.findViewById(R.id.btn_forget_confirm).isEnabled());
        click(forget, R.id.btn_forget_confirm);
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }
}
