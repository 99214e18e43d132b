/*
 * Reaches the borrow screen from the rejected screen's retry button and checks that applying leads
 * to certification, and that an account which has already applied gets the server's toast and
 * stays. The local signIn only writes the session and step to preferences.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import android.content.Intent;
import android.widget.TextView;

import com.evneren.miaomiaodai.AppTest;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Borrow screen reached from the rejected screen's reauthentication: applies, then certification. */
public class MaiMaiBorrowActivityTest extends AppTest {

    private static void signIn(String session, int step) {
        PreferenceUtils.put("mmd_user_sessionid", session);
        PreferenceUtils.put("mmd_user_step", step);
    }

    @Test
    public void reauthenticatedUserAppliesAndGoesOnToCertification() throws Exception {
        signIn("s-rejected", 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The retry button may not have a listener yet when the screen is built, so the wait is on
        // the listener rather than on the button.
        waitFor(() -> shadowOf(main.findViewById(R.id.btn_try_again)).getOnClickListener() != null);
        main.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MaiMaiBorrowActivity.class.getName(), next.getComponent().getClassName());
        // Retrying resets the stored step from 6 to 0 before the borrow screen opens; the default
        // -1 shows the value was really written.
        assertEquals(0, PreferenceUtils.getInt("mmd_user_step", -1));

        MaiMaiBorrowActivity a = Robolectric.buildActivity(MaiMaiBorrowActivity.class, next).setup().get();
        assertEquals("500", ((TextView) a.findViewById(R.id.tv_borrowamount)).getText().toString());
        a.findViewById(R.id.btn_borrow_rightnow).performClick();
        // Applying finishes the borrow screen and starts the certification centre.
        waitFor(a::isFinishing);
        assertEquals(CertificationMainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationRefusedByServerShowsItsMessageAndStays() throws Exception {
        // s-approved at step 5 has already applied, so the server's message is shown as a toast
        // and nothing starts.
        signIn("s-approved", 5);
        MaiMaiBorrowActivity a = Robolectric.buildActivity(MaiMaiBorrowActivity.class).setup().get();
        a.findViewById(R.id.btn_borrow_rightnow).performClick();
        waitFor(() -> "您已提交过申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
