/*
 * Launches the splash screen with the launcher's own intent after setting the installed
 * versionCode, then checks the update prompt, the countdown label and the screen opened next.
 * launch returns once either the update dialog or the countdown label shows. tick advances the
 * test clock and runs whatever that made due on the main looper, so each countdown step is checked
 * one second at a time.
 */
package com.evneren.miaomiaodai.viewmodel.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.dialog.ShowUpdateDialog;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.GuideActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's version check (server 1.3.1), its countdown or skip, and where it routes. */
public class SplashActivityTest extends CertificationFlow {

    private static SplashActivity launch(int installedVersionCode) throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Set before the activity is built. In these tests 130 gets the update dialog, while 131
        // and 132 go straight to the countdown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = installedVersionCode;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // Also proves the manifest makes SplashActivity the launcher entry.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowUpdateDialog || visibility(splash) == View.VISIBLE);
        return splash;
    }

    private static int visibility(SplashActivity splash) {
        return splash.findViewById(R.id.tv_time).getVisibility();
    }

    private void tick(int seconds) {
        // With 0 seconds only the tasks already due run, which is how the first countdown step is
        // shown.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOlderInstallAsksForTheUpdateThenCountsDownToTheGuide() throws Exception {
        SplashActivity splash = launch(130);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.3.1", text(update, R.id.tv_update_version));
        assertEquals(View.GONE, visibility(splash));
        update.findViewById(R.id.btn_update).performClick();
        assertFalse(update.isShowing());
        // Trace: the label shows 3s after tick(0), then 2s and 1s after one and two seconds, and
        // at the third second the guide opens and the splash finishes.
        tick(0);
        assertEquals("3s 跳过", text(splash, R.id.tv_time));
        tick(1);
        assertEquals("2s 跳过", text(splash, R.id.tv_time));
        tick(1);
        assertEquals("1s 跳过", text(splash, R.id.tv_time));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        tick(1);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // These preference values are in place by the time the countdown ends.
        assertEquals("4000000000", PreferenceUtils.getString("mmd_cs_phone", ""));
        assertEquals("lender_service", PreferenceUtils.getString("mmd_cs_wchat", ""));
    }

    @Test
    public void theSameOrANewerInstallCountsDownAtOnce() throws Exception {
        for (int installed : new int[]{131, 132}) {
            SplashActivity splash = launch(installed);
            assertEquals(View.VISIBLE, visibility(splash));
            assertFalse(ShadowDialog.getLatestDialog() instanceof ShowUpdateDialog);
        }
    }

    @Test
    public void skipRoutesASignedInUserHomeAndOthersToLoginOnceTheGuideWasSeen() throws Exception {
        // false marks the guide as seen, so the skip goes straight to home or login.
        PreferenceUtils.put("mmd_app_guide", false);
        signIn("s-member", "13800000004");
        PreferenceUtils.put("mmd_user_step", 5);
        SplashActivity splash = launch(131);
        click(splash, R.id.tv_time);
        assertEquals(PreMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Routing home also sets this flag; its default is false, so only a stored true passes.
        assertTrue(PreferenceUtils.getBoolean("mmd_app_notice_show", false));
        assertTrue(splash.isFinishing());

        // Same steps with a step value of 0: the skip now leads to login.
        signIn("s-new", "13800000000");
        PreferenceUtils.put("mmd_user_step", 0);
        splash = launch(131);
        click(splash, R.id.tv_time);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
