/*
 * Runs the app from its launcher intent and follows up to three screens. Each screen is built from
 * the intent of the one before, polled for about six seconds for a next started activity, and then
 * its visible texts are printed. The chain stops early when a screen starts nothing.
 */
package com.evneren.miaomiaodai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the replacement server and the app as its host would, from
 * the manifest's launcher, prints what each screen shows and follows the routing to the next one.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 0; intent != null && screen < 3; screen++) {
            Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // 60 rounds of 100 ms give each screen up to 6 s to start the next one.
            for (int i = 0; i < 60 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            intent = next;
        }
    }

    private static String texts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons also extend TextView, so their labels appear too; empty texts are left out.
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
