/*
 * Base for the certification screen tests. Before each test it routes RxJava's computation
 * scheduler to a TestScheduler, so timed operators only move when a test advances the clock, and
 * afterwards it resets the plugins. Helpers sign in through preferences, open the certification
 * centre and wait for its button text, post forms straight to the test server, read text from an
 * activity or dialog, and tap views with the clock advanced first.
 */
package com.evneren.miaomiaodai;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: sign-in as the login screen stores it, taps on a test clock (throttles, polling), server calls made outside the app. */
public abstract class CertificationFlow extends AppTest {

    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Only schedulers requested after this point use the clock. The handler is global, so
        // resetClock must run after every test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    protected static void signIn(String session, String phone) {
        PreferenceUtils.put("mmd_user_sessionid", session);
        PreferenceUtils.put("mmd_user_phone", phone);
    }

    protected static CertificationMainActivity openCentre(String session, String phone, String button) throws Exception {
        signIn(session, phone);
        CertificationMainActivity centre = Robolectric.buildActivity(CertificationMainActivity.class).setup().get();
        // The wait ends only when the button shows the given text, which the screen sets after its
        // data arrives; any other text times out.
        waitFor(() -> button.equals(text(centre, R.id.btn_begin_certification)));
        return centre;
    }

    protected static String call(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come as key, value pairs; an odd count runs past the array on its last key.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        // With no pairs, the request stays a GET.
        if (keyValues.length > 0) request.post(form.build());
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    protected static String text(Object screen, int id) {
        TextView view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        // A missing view reads as "" rather than failing.
        return view == null ? "" : view.getText().toString();
    }

    protected void pick(Activity activity, int id, int index) {
        click(activity, id);
        // Idling runs the tap's handler, so the dialog exists before its item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    protected void click(Activity activity, int id) {
        // Advancing by debounceTime seconds first means two taps in a row never fall inside one
        // debounce window.
        clock.advanceTimeBy(Constants.debounceTime, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
    }
}
