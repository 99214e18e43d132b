/*
 * Walks a new user from splash through the guide and login to registration, which uses the SMS
 * code the server holds. The test then logs in and reaches the home screen in the join state. A
 * second test checks registration's refusals: a known phone, a password that is too long, and a
 * wrong code. type clears a field and enters text key by key. follow checks an intent's target and
 * builds that activity from it. register opens registration from login, and sendCode requests a
 * code and checks that the countdown has started.
 */
package com.evneren.miaomiaodai.viewmodel.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.GuideActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.splash.SplashActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** For a new user: splash, guide, login, register with the server's SMS code, login, home; and register's refusals. */
public class RegisterActivityTest extends CertificationFlow {

    /**
     * Clearing first lets the same field be retyped, and appending each character fires the
     * field's watchers per keystroke.
     */
    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /**
     * Fails if the intent targets another class; otherwise it builds and sets up that activity
     * with the intent, so extras reach it.
     */
    private static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private RegisterActivity register(LoginActivity login) throws Exception {
        click(login, R.id.tv_login_register);
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        return follow(opened.intent, RegisterActivity.class);
    }

    /**
     * The disabled button shows the request was accepted. Running the clock's pending actions and
     * idling the main looper lets scheduled UI work run, after which the button must read 60s.
     */
    private void sendCode(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.et_regiseter_account, phone);
        click(register, R.id.btn_register_sendcode);
        waitFor(() -> !register.findViewById(R.id.btn_register_sendcode).isEnabled());
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", text(register, R.id.btn_register_sendcode));
    }

    @Test
    public void newUserGoesThroughTheGuideRegistersLogsInAndReachesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        click(splash, R.id.tv_time);
        GuideActivity guide = follow(shadowOf(splash).getNextStartedActivity(), GuideActivity.class);
        click(guide, R.id.btn_guide_start);
        // Leaving the guide stores mmd_app_guide as false; the default of true makes a missing key
        // fail the check.
        assertFalse(PreferenceUtils.getBoolean("mmd_app_guide", true));
        LoginActivity login = follow(shadowOf(guide).getNextStartedActivity(), LoginActivity.class);
        // Login starts disabled while its fields are empty.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        RegisterActivity register = register(login);
        click(register, R.id.btn_register_agreement);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens in the web screen with a URL ending in /protocol/yhfw.html.
        assertTrue(agreement.getStringExtra("msg1").endsWith("/protocol/yhfw.html"));
        // A ten-digit number is refused with a format toast, read right away without waiting.
        type(register, R.id.et_regiseter_account, "1390000123");
        click(register, R.id.btn_register_sendcode);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        sendCode(register, "13900001234");
        type(register, R.id.et_register_code, server.smsCode("13900001234"));
        ((EditText) register.findViewById(R.id.et_register_password)).setText("abc123");
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Returning registration's result to login fills its account and password fields from the
        // result intent.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("13900001234", text(login, R.id.et_login_account));
        assertEquals("abc123", text(login, R.id.et_login_password));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // A successful login stores a non-empty session id, step 0 and the phone. The home screen
        // then shows the join panel and no re-login dialog.
        assertFalse(PreferenceUtils.getString("mmd_user_sessionid", "").isEmpty());
        assertEquals(0, PreferenceUtils.getInt("mmd_user_step", -1));
        assertEquals("13900001234", PreferenceUtils.getString("mmd_user_phone", ""));
        PreMainActivity home = follow(shadowOf(login).getNextStartedActivity(), PreMainActivity.class);
        waitFor(() -> ((ListView) home.findViewById(R.id.lv)).getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_add).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aKnownPhoneOrAWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        // For a known phone the server's message is toasted, and the send button stays enabled so
        // another number can be tried.
        RegisterActivity register = register(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(register, R.id.et_regiseter_account, "13800000000");
        click(register, R.id.btn_register_sendcode);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.findViewById(R.id.btn_register_sendcode).isEnabled());

        sendCode(register, "13900005678");
        type(register, R.id.et_register_code, "0000");
        // With these fields, a 13-character password keeps register disabled and a 12-character
        // one enables it. The wrong code 0000 then gets the server's error toast and the screen
        // stays open.
        type(register, R.id.et_register_password, "abcdefghijklm");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        type(register, R.id.et_register_password, "abcdefghijkl");
        click(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
