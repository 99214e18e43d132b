/*
 * Base for the home, shop and my-centre screen tests. It stores a session id and builds a screen
 * through its full start lifecycle. It then offers waits for a tagged dialog fragment, for the
 * next started activity (plain or for a result) and for a list row, plus reads of text and
 * visibility, and plain clicks.
 */
package com.evneren.miaomiaodai;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneren.miaomiaodai.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home, shop and my-centre tests: starting a screen signed in with a session, reading it and following where it leads. */
public abstract class ScreenSteps extends AppTest {

    protected static <T extends Activity> T start(Class<T> screen, String session) {
        PreferenceUtils.put("mmd_user_sessionid", session);
        // The session is stored before setup so it is already in place while the screen starts.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static DialogFragment dialog(AppCompatActivity activity, String tag) throws Exception {
        // The wait also requires the fragment's view to exist, so callers can read its widgets.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static Intent next(Activity activity, Class<?> screen) throws Exception {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand back the intent. The assert fails when a
        // different screen was started.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static Intent nextForResult(Activity activity, Class<?> screen) throws Exception {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Same wait for startActivityForResult calls, returning the request's intent.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(screen.getName(), next[0].intent.getComponent().getClassName());
        return next[0].intent;
    }

    protected static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first lets the list create a holder for a row that is off screen.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null when the view is absent, unlike CertificationFlow's text, which returns "".
        return view == null ? null : text(view, id);
    }

    protected static String text(View root, int id) {
        // The root itself counts when it carries the id, for example a row whose root is the text
        // view.
        return ((TextView) (root.getId() == id ? root : root.findViewById(id))).getText().toString();
    }

    protected static int visibility(Activity activity, int id) {
        View view = activity.findViewById(id);
        // -1 marks an absent view and can't clash with VISIBLE, INVISIBLE or GONE.
        return view == null ? -1 : view.getVisibility();
    }

    protected static void click(Activity activity, int id) {
        // No clock is advanced here, unlike the click in the certification tests.
        activity.findViewById(id).performClick();
    }
}
