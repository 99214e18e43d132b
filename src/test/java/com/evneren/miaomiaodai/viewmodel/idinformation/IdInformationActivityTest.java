/*
 * Exercises the identity information form: its two gates, the ID scan and the liveness check, and
 * its three work-status branches, with the next button's enabled state checked after each edit.
 * The first test seeds the server with real-name and liveness records, then goes from the centre
 * to the form and back to the centre. The others build the form straight from an intent whose msg1
 * and msg2 booleans say which gates are already passed. fillCommon fills what every branch shares,
 * and fillForm adds the employed branch.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity information form, and its real-name and liveness gates. */
public class IdInformationActivityTest extends CertificationFlow {

    /**
     * workStatus is the tv_work_status picker index that chooses the branch: the tests use 0 with
     * the employed fields, 1 with monthly income and repayment source, and 2 with company, address
     * and business licence.
     */
    private void fillCommon(Activity form, int workStatus) {
        pick(form, R.id.tv_education, 3);
        pick(form, R.id.tv_nation, 0);
        pick(form, R.id.tv_marital_status, 1);
        pick(form, R.id.tv_work_status, workStatus);
        ((EditText) form.findViewById(R.id.et_qq)).setText("123456");
    }

    /**
     * The QQ is set last, over the 123456 from fillCommon, so a caller can pass a five-digit 12345
     * to keep next off while every other field is valid.
     */
    private void fillForm(Activity form, String qq) {
        fillCommon(form, 0);
        pick(form, R.id.tv_worklimit_workstatus1, 1);
        ((EditText) form.findViewById(R.id.et_company_workstatus1)).setText("示例公司");
        ((EditText) form.findViewById(R.id.et_addressdetail_workstatus1)).setText("示例路1号");
        ((EditText) form.findViewById(R.id.et_rapaysource_workstatus1)).setText("工资");
        ((EditText) form.findViewById(R.id.et_qq)).setText(qq);
    }

    @Test
    public void verifiedUserSubmitsTheFormAndTheCentreMovesOnToContacts() throws Exception {
        // Records a real name for s-new on the server, then posts the liveness save as a multipart
        // form with an eight-byte zero-filled file; only the server-side records matter, so the
        // response is closed unread.
        call("checkRealName", "sessionId", "s-new", "realName", "张三", "idCard", "110101199001011234");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "livingidentifysave").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("sessionId", "s-new")
                .addFormDataPart("file", "face.jpg", RequestBody.create(null, new byte[8])).build()).build()).execute().close();
        // With both records in place the centre still labels the ID step 去完成 and keeps contacts
        // locked, yet its begin button starts the form for result with code 1 and both msg1 and
        // msg2 true.
        CertificationMainActivity centre = openCentre("s-new", "13800000000", "开始认证");
        assertEquals("去完成", text(centre, R.id.tv_id_certification));
        assertFalse(centre.findViewById(R.id.linear_contact).isEnabled());
        click(centre, R.id.btn_begin_certification);
        ShadowActivity.IntentForResult request = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertTrue(request.intent.getBooleanExtra("msg1", false) && request.intent.getBooleanExtra("msg2", false));
        shadowOf(centre).clearNextStartedActivities();

        IdInformationActivity form = Robolectric.buildActivity(IdInformationActivity.class, request.intent).setup().get();
        assertEquals("已识别", text(form, R.id.tv_id_certification));
        assertEquals("已识别", text(form, R.id.tv_face_certification));
        // Every field is valid except the five-digit QQ, and next stays off until the QQ becomes
        // 123456, so here the QQ length alone switches it.
        fillForm(form, "12345");
        assertEquals("示例公司", text(form, R.id.et_company_workstatus1));
        assertFalse(form.findViewById(R.id.btn_next).isEnabled());
        ((EditText) form.findViewById(R.id.et_qq)).setText("123456");
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
        click(form, R.id.btn_next);
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The centre and the form are separate activities here, so the form's RESULT_OK is handed
        // to the centre by hand; the centre then relabels its button 继续认证, marks the ID step 已完成
        // and starts the emergency contact screen for result.
        shadowOf(centre).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> "继续认证".equals(text(centre, R.id.btn_begin_certification)));
        assertEquals("已完成", text(centre, R.id.tv_id_certification));
        ShadowActivity.IntentForResult contacts = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(EmergencyContactActivity.class.getName(), contacts.intent.getComponent().getClassName());
    }

    @Test
    public void realNameAndLivenessGatesStopAtTheLicenceRefusal() throws Exception {
        signIn("s-new", "13800000000");
        Intent fromCentre = new Intent().putExtra("msg1", false).putExtra("msg2", false);
        IdInformationActivity form = Robolectric.buildActivity(IdInformationActivity.class, fromCentre).setup().get();
        click(form, R.id.tv_face_certification);
        assertEquals("请先身份证识别", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_id_certification);
        ShadowActivity.IntentForResult realName = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(IdCertificationActivity.class.getName(), realName.intent.getComponent().getClassName());
        assertEquals(1, realName.requestCode);
        shadowOf(form).clearNextStartedActivities();

        // The same Intent object is reused with only msg1 turned on, so msg2 stays false and this
        // form opens with the ID step recognised but liveness still unpassed, which keeps next off
        // even with every field filled.
        fromCentre.putExtra("msg1", true);
        IdInformationActivity verified = Robolectric.buildActivity(IdInformationActivity.class, fromCentre).setup().get();
        assertEquals("已识别", text(verified, R.id.tv_id_certification));
        fillForm(verified, "123456");
        assertFalse(verified.findViewById(R.id.btn_next).isEnabled());
        click(verified, R.id.tv_face_certification);
        // For this session the liveness attempt ends in the 验证失败！ toast; no screen is started and
        // the label stays 去识别.
        waitFor(() -> "验证失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verified).getNextStartedActivity());
        assertEquals("去识别", text(verified, R.id.tv_face_certification));
    }

    @Test
    public void eachWorkStatusShowsItsOwnFieldsAndGate() throws Exception {
        signIn("s-new", "13800000000");
        Intent verified = new Intent().putExtra("msg1", true).putExtra("msg2", true);
        IdInformationActivity jobless = Robolectric.buildActivity(IdInformationActivity.class, verified).setup().get();
        fillCommon(jobless, 1);
        assertTrue(jobless.findViewById(R.id.linear_workstatus2).isShown());
        assertFalse(jobless.findViewById(R.id.linear_workstatus1).isShown());
        ((EditText) jobless.findViewById(R.id.et_monthlyincome_workstatus2)).setText("5000");
        assertFalse(jobless.findViewById(R.id.btn_next).isEnabled());
        ((EditText) jobless.findViewById(R.id.etRapaysourceWorkstatus2)).setText("租金");
        assertTrue(jobless.findViewById(R.id.btn_next).isEnabled());
        // Switching work status away and back must leave the QQ field's watcher count as it was; a
        // growing count would mean each switch adds another listener.
        int watchers = shadowOf((EditText) jobless.findViewById(R.id.et_qq)).getWatchers().size();
        pick(jobless, R.id.tv_work_status, 0);
        pick(jobless, R.id.tv_work_status, 1);
        assertEquals(watchers, shadowOf((EditText) jobless.findViewById(R.id.et_qq)).getWatchers().size());

        IdInformationActivity owner = Robolectric.buildActivity(IdInformationActivity.class, verified).setup().get();
        fillCommon(owner, 2);
        ((EditText) owner.findViewById(R.id.et_company_workstatus3)).setText("示例公司");
        ((EditText) owner.findViewById(R.id.et_addressdetail_workstatus3)).setText("示例路1号");
        assertFalse(owner.findViewById(R.id.btn_next).isEnabled());
        // Choosing licence option 1 shows the optional group and is the last requirement: next
        // turns on without anything typed into that group.
        pick(owner, R.id.tv_businesslicense_workstatus3, 1);
        assertTrue(owner.findViewById(R.id.linear_workstatus3_optional).isShown());
        assertTrue(owner.findViewById(R.id.btn_next).isEnabled());
        click(owner, R.id.btn_next);
        waitFor(owner::isFinishing);
        // The server's authentStatus for s-new then reports baseInfo 1, so the submission reached
        // the server rather than only closing the form.
        assertTrue(call("authentStatus", "sessionId", "s-new").contains("\"baseInfo\":1"));
    }
}
