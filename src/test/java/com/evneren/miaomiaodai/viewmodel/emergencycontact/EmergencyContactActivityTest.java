/*
 * Follows the emergency-contact step end to end. The centre opens the form for a result, the form
 * validates and saves two contacts, and on RESULT_OK the centre marks contacts done, enables the
 * phone row and opens the operator web page. The form is built from the exact intent the centre
 * started, so its extras match a real launch.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Emergency contacts, from the certification centre, which then moves on to the phone step. */
public class EmergencyContactActivityTest extends CertificationFlow {

    @Test
    public void contactsAreSavedAndTheCentreMovesOnToThePhoneStep() throws Exception {
        CertificationMainActivity centre = openCentre("s-cert", "13800000001", "继续认证");
        click(centre, R.id.linear_contact);
        waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(centre).getNextStartedActivityForResult();
        shadowOf(centre).clearNextStartedActivities();
        EmergencyContactActivity contacts = Robolectric.buildActivity(EmergencyContactActivity.class, request.intent).setup().get();

        // pick selects index 1 of the relation chooser, which the form displays as 配偶.
        pick(contacts, R.id.tv_relation1, 1);
        assertEquals("配偶", text(contacts, R.id.tv_relation1));
        ((EditText) contacts.findViewById(R.id.et_name1)).setText("李妻");
        ((EditText) contacts.findViewById(R.id.et_phone1)).setText("13900000001");
        ((EditText) contacts.findViewById(R.id.et_name2)).setText("王友");
        ((EditText) contacts.findViewById(R.id.et_phone2)).setText("1390000000");
        // The second phone has ten digits, so submission stops at the format toast and the form
        // stays open.
        click(contacts, R.id.btn_contact_submit);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());

        ((EditText) contacts.findViewById(R.id.et_phone2)).setText("13900000002");
        click(contacts, R.id.btn_contact_submit);
        waitFor(contacts::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());

        // RESULT_OK is delivered with no data intent, so the centre must not depend on one.
        shadowOf(centre).receiveResult(request.intent, Activity.RESULT_OK, null);
        // The wait needs both the started operator page and the refreshed phone label before
        // asserting.
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null && "去完成".equals(text(centre, R.id.tv_phone_certification)));
        Intent operator = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), operator.getComponent().getClassName());
        // Only the URL ending is checked, so the base address does not affect the test.
        assertTrue(operator.getStringExtra("msg1").endsWith("page/operator?sessionId=s-cert"));
        assertEquals("已完成", text(centre, R.id.tv_contact_certification));
        assertTrue(centre.findViewById(R.id.linear_phone).isEnabled());
    }
}
