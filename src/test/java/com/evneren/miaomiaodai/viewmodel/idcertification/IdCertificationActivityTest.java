/*
 * Follows the identity form into its ID-card scan and checks that, with a session signed in and
 * camera access granted, scanning either card side only raises the same refusal toast. The scan is
 * built from the very intent the form started for result, so the form's extras reach it unchanged.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The ID card scan, reached from the identity form, ends at the licence refusal. */
public class IdCertificationActivityTest extends CertificationFlow {

    @Test
    public void scanningEitherSideStopsAtTheLicenceRefusal() throws Exception {
        signIn("s-new", "13800000000");
        // Granted before anything is built, so a missing camera permission cannot be what stops
        // the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity form = Robolectric.buildActivity(IdInformationActivity.class, new Intent().putExtra("msg1", false)).setup().get();
        click(form, R.id.tv_id_certification);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).clearNextStartedActivities();
        IdCertificationActivity scan = Robolectric.buildActivity(IdCertificationActivity.class, request).setup().get();
        assertFalse(scan.findViewById(R.id.et_name).isEnabled());
        assertFalse(scan.findViewById(R.id.btn_next).isEnabled());
        // Resetting the toast shadow before each side means the wait can only pass on a toast
        // raised by that side's click, not one left over from the face side.
        for (int side : new int[]{R.id.iv_upload_face, R.id.iv_upload_back}) {
            ShadowToast.reset();
            click(scan, side);
            waitFor(() -> "联网授权失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.findViewById(R.id.btn_next).isEnabled());
        assertFalse(scan.isFinishing());
    }
}
