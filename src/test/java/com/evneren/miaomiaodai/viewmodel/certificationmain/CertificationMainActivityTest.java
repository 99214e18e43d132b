/*
 * Exercises the certification centre, which lists the identity, contact, phone and credit-score
 * steps and enables only the one now due. Once every step is done, its main button turns into a
 * credit request. Tests sign in, build the centre, and wait for asynchronous status text before
 * asserting. Progress made directly on the server through call is picked up by a pull-to-refresh
 * gesture built from raw touch events. The credit request routes by the session's audit state, and
 * session expiry is checked across an activity recreation and through a real login round trip.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certification centre; and its re-login and audit-step routing. */
public class CertificationMainActivityTest extends CertificationFlow {

    /**
     * Synthesises a 500-pixel downward drag: a DOWN at y 100, four MOVE events through 130, 250,
     * 400 and 600, and an UP at 600. All share downTime t, are 20 ms apart and sit at x 200.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // The last two values match, so the release happens at the final drag position.
        int[] ys = {100, 130, 250, 400, 600, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 200, ys[i], 0));
        }
    }

    @Test
    public void stepsOpenInOrderAndTheCreditRequestLeadsToTheReview() throws Exception {
        // The s-cert session starts with identity done and the rest open. Only the contact row is
        // enabled, which enforces the step order.
        CertificationMainActivity centre = openCentre("s-cert", "13800000001", "继续认证");
        assertEquals("已完成", text(centre, R.id.tv_id_certification));
        assertEquals("去完成", text(centre, R.id.tv_contact_certification));
        assertEquals("未完成", text(centre, R.id.tv_phone_certification));
        assertFalse(centre.findViewById(R.id.linear_idcard).isEnabled());
        assertTrue(centre.findViewById(R.id.linear_contact).isEnabled());
        assertFalse(centre.findViewById(R.id.linear_phone).isEnabled());
        assertFalse(centre.findViewById(R.id.linear_zhima).isEnabled());
        // Continuing certification opens the first unfinished step, the contact form, for a result
        // with request code 2.
        click(centre, R.id.btn_begin_certification);
        waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult contact = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(EmergencyContactActivity.class.getName(), contact.intent.getComponent().getClassName());
        assertEquals(2, contact.requestCode);
        shadowOf(centre).clearNextStartedActivities();

        // The remaining three steps are completed on the server directly. The centre only learns
        // of them after the pull-down refresh below.
        call("contacts", "sessionId", "s-cert", "contactName1", "李父", "contactPhone1", "13900000001",
                "contactRelation1", "父母", "contactName2", "王友", "contactPhone2", "13900000002");
        call("page/operator?sessionId=s-cert");
        call("zmScoreSave", "sessionId", "s-cert", "zmScore", "700");
        pullDown(centre.findViewById(R.id.refreshLayout));
        // With every step complete, the button switches to the credit request, and the score row
        // is disabled like the identity row.
        waitFor(() -> "获取授信额度".equals(text(centre, R.id.btn_begin_certification)));
        assertEquals("您已完成所有信息认证，可立即获取授信额度", text(centre, R.id.tv_apply_describe));
        assertEquals("已完成", text(centre, R.id.tv_zhima_certification));
        assertFalse(centre.findViewById(R.id.linear_zhima).isEnabled());

        click(centre, R.id.btn_begin_certification);
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        assertEquals(CertificationResultActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        // Requesting credit for a completed session opens the review screen and stores step 4.
        assertEquals(4, PreferenceUtils.getInt("mmd_user_step", 0));
    }

    @Test
    public void creditRequestRoutesByAuditStep() throws Exception {
        // Each row holds session, phone, expected next screen, stored step and whether the centre
        // finishes. Refused and rejected both go to MainActivity with step 3, under review goes to
        // the result screen with step 4 and keeps the centre open, and approved goes to
        // PreMainActivity with step 5.
        Object[][] cases = {{"s-refused", "13800000008", MainActivity.class, 3, true}, {"s-rejected", "13800000009", MainActivity.class, 3, true},
                {"s-review", "13800000002", CertificationResultActivity.class, 4, false}, {"s-approved", "13800000003", PreMainActivity.class, 5, true}};
        for (Object[] c : cases) {
            CertificationMainActivity centre = openCentre((String) c[0], (String) c[1], "获取授信额度");
            click(centre, R.id.btn_begin_certification);
            waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
            // The session id is passed as the assertion message, so a failure names its case.
            assertEquals((String) c[0], ((Class<?>) c[2]).getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
            assertEquals((String) c[0], c[3], (Object) PreferenceUtils.getInt("mmd_user_step", 0));
            assertEquals((String) c[0], c[4], centre.isFinishing());
        }
    }

    @Test
    public void idRowTappedBeforeTheStatusArrivesOpensTheFormWithNoStepDone() throws Exception {
        // s-gone leads to the relogin dialog, so no status reaches the rows and they keep their
        // initial state.
        signIn("s-gone", "13800000001");
        CertificationMainActivity centre = Robolectric.buildActivity(CertificationMainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Tapping the identity row in that state still opens the identity form, with msg1 and msg2
        // false. The true defaults make the asserts fail if either extra is missing.
        click(centre, R.id.linear_idcard);
        ShadowActivity.IntentForResult form = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(IdInformationActivity.class.getName(), form.intent.getComponent().getClassName());
        assertFalse(form.intent.getBooleanExtra("msg1", true));
        assertFalse(form.intent.getBooleanExtra("msg2", true));
    }

    @Test
    public void expiredSessionAsksToLogInAgainEvenAfterRotationAndRefreshesAfterwards() throws Exception {
        signIn("s-gone", "13800000001");
        ActivityController<CertificationMainActivity> screen = Robolectric.buildActivity(CertificationMainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        // Recreation must raise the dialog again. The wait demands a dialog different from the
        // first, so a leftover one cannot satisfy it.
        screen.recreate();
        CertificationMainActivity centre = screen.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录失效，请重新登录", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult login = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login is started for a result with Constants.LOGINTIMEOUT as the request code.
        assertEquals(Constants.LOGINTIMEOUT, login.requestCode);

        // The started intent is run as a real login screen, which must finish with RESULT_OK after
        // a successful login.
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((android.widget.EditText) loginScreen.findViewById(R.id.et_login_account)).setText("13800000001");
        ((android.widget.EditText) loginScreen.findViewById(R.id.et_login_password)).setText("secret1");
        click(loginScreen, R.id.btn_login);
        waitFor(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        // Handing RESULT_OK back makes the centre reload. The restored labels show the status was
        // fetched again.
        shadowOf(centre).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "继续认证".equals(text(centre, R.id.btn_begin_certification)));
        assertEquals("去完成", text(centre, R.id.tv_contact_certification));
    }
}
