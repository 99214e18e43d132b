/*
 * Opens the web page screen from the register agreement button, the home help icon and a directly
 * built intent. In each case the URL travels in the msg1 extra and is loaded as given. The action
 * bar shows a fixed title until the WebChromeClient reports the page's own title. Back goes back
 * in the WebView while it can and finishes with RESULT_OK once it cannot.
 */
package com.evneren.miaomiaodai.viewmodel.zhimaauth;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.ScreenSteps;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: an agreement opened from a screen, the help page on the configured host, its title, and leaving the page with RESULT_OK. */
public class WebViewActivityTest extends ScreenSteps {

    @Test
    public void registerAgreementOpensInThePageScreen() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.btn_register_agreement);
        Intent open = next(register, WebViewActivity.class);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals(open.getStringExtra("msg1"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("详情", page.getSupportActionBar().getTitle().toString());
        // Stands in for the page reporting its title, which then replaces the fixed one.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户服务协议");
        assertEquals("用户服务协议", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void homeHelpOpensTheConfiguredHostsPage() throws Exception {
        PreMainActivity home = start(PreMainActivity.class, "s-new");
        click(home, R.id.iv_help);
        // The help URL is built on the server's base URL, so the page host follows the configured
        // test server.
        assertEquals(server.baseUrl() + "help/qa.html", next(home, WebViewActivity.class).getStringExtra("msg1"));
    }

    @Test
    public void leavingTheZhimaAuthorisationPageReturnsOk() throws Exception {
        String url = server.baseUrl() + "page/zhima?sessionId=s-cert";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("msg1", url)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Two history entries allow one step back: the first back press calls goBack once and
        // keeps the screen, and the second has nothing further back and finishes it.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "protocol/tbxz.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
