/*
 * Covers the zhima step two ways. The first test completes the earlier steps on the server,
 * follows the centre's zhima entry with its own intent and submits a score. An empty score is
 * refused, while 700 finishes the screen, stores step 2 and changes the centre's main button. The
 * second test shows that backing out of the authorisation page returns RESULT_OK, then hands that
 * result to the zhima screen twice: it stays open until the server has served the page, then
 * finishes with step 2.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.evneren.miaomiaodai.CertificationFlow;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zhima credit step, by score and by the authorisation page. */
public class ZhiMaCertificateActivityTest extends CertificationFlow {

    @Test
    public void scoreCompletesTheLastStep() throws Exception {
        // Completes the contacts and operator steps for s-cert on the server, so zhima is the step
        // left.
        call("contacts", "sessionId", "s-cert", "contactName1", "李父", "contactPhone1", "13900000001",
                "contactRelation1", "父母", "contactName2", "王友", "contactPhone2", "13900000002");
        call("page/operator?sessionId=s-cert");
        CertificationMainActivity centre = openCentre("s-cert", "13800000001", "继续认证");
        assertEquals("去完成", text(centre, R.id.tv_zhima_certification));
        click(centre, R.id.linear_zhima);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ZhiMaCertificateActivity.class.getName(), next.getComponent().getClassName());

        ZhiMaCertificateActivity zhima = Robolectric.buildActivity(ZhiMaCertificateActivity.class, next).setup().get();
        click(zhima, R.id.btn_zhima_confirm);
        // An empty score is refused with this toast.
        assertEquals("请正确输入", ShadowToast.getTextOfLatestToast());
        ((EditText) zhima.findViewById(R.id.et)).setText("700");
        click(zhima, R.id.btn_zhima_confirm);
        waitFor(zhima::isFinishing);
        assertEquals(2, PreferenceUtils.getInt("mmd_user_step", 0));
        // The centre refreshes by itself after the step is done; waitFor polls its button text
        // until that happens.
        waitFor(() -> "获取授信额度".equals(text(centre, R.id.btn_begin_certification)));
    }

    @Test
    public void authorisationPageReturnsOkAndTheResultIsAskedFor() throws Exception {
        signIn("s-cert", "13800000001");
        ZhiMaCertificateActivity zhima = Robolectric.buildActivity(ZhiMaCertificateActivity.class).setup().get();
        String url = server.baseUrl() + "page/zhima?sessionId=s-cert";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("msg1", url)).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(zhima).callOnActivityResult(1, Activity.RESULT_OK, null);
        // The answer arrives behind a progress dialog, so a dialog that was shown and is now
        // hidden marks that the reply was handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(zhima.isFinishing());
        // Requesting the page on the server changes the next answer: the same result now finishes
        // the screen.
        call("page/zhima?sessionId=s-cert");
        shadowOf(zhima).callOnActivityResult(1, Activity.RESULT_OK, null);
        waitFor(zhima::isFinishing);
        assertEquals(2, PreferenceUtils.getInt("mmd_user_step", 0));
    }
}
