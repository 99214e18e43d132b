/*
 * Runs one signed-in user through the settings screen. Each entry is clicked, the started intent
 * is checked and used to build the next screen, and that screen's form is filled in and submitted
 * until it finishes with a success toast. The same settings instance stays open throughout, so the
 * logout at the end acts on the session set up at the start and must clear it in preferences and
 * on the server.
 */
package com.evneren.miaomiaodai.viewmodel.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user changes the password, sends feedback and logs out from the settings screen. */
public class SettingActivityTest extends CertificationFlow {

    /**
     * Builds the screen from the very intent the settings screen started, so any extras it added
     * reach the new screen.
     */
    private <T extends Activity> T open(SettingActivity setting, int entry, Class<T> screen) {
        click(setting, entry);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signedInUserChangesThePasswordSendsFeedbackAndLogsOut() throws Exception {
        signIn("s-member", "13800000004");
        PreferenceUtils.put("mmd_user_step", 5);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        ChangePasswordActivity change = open(setting, R.id.tv_setting_changepwd, ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "abc123");
        // Five characters keep the button disabled; the seven typed next enable it.
        type(change, R.id.et_new_password, "abc12");
        assertFalse(change.findViewById(R.id.btn_change_password).isEnabled());
        type(change, R.id.et_new_password, "abc1234");
        click(change, R.id.btn_change_password);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // getNextStartedActivity removes the intent it returns, so the earlier change-password
        // intent is not seen again here.
        FeedbackActivity feedback = open(setting, R.id.tv_setting_feedback, FeedbackActivity.class);
        // Content of spaces only must keep the submit button disabled.
        type(feedback, R.id.et_feedback_content, "   ");
        assertFalse(feedback.findViewById(R.id.btn_feedback_submit).isEnabled());
        type(feedback, R.id.et_feedback_content, "希望还款日可以提醒");
        click(feedback, R.id.btn_feedback_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        click(setting, R.id.btn_setting_logout);
        waitFor(setting::isFinishing);
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default x would come back if the key were removed, so the session must be stored as
        // an empty string. Likewise the step must be stored as 0, since a missing key would give
        // the default 5.
        assertEquals("", PreferenceUtils.getString("mmd_user_sessionid", "x"));
        assertEquals(0, PreferenceUtils.getInt("mmd_user_step", 5));
        assertTrue(call("getauditstep", "sessionId", "s-member").contains("\"code\":9999"));
    }
}
