/*
 * Web page screen. It loads the URL passed under "msg1" with JavaScript enabled, keeps link
 * navigation inside its own WebView, shows each page's title in the toolbar, and lets back step
 * through the page history before leaving.
 */
package com.evneren.miaomiaodai.viewmodel.zhimaauth;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.DataBindingActivity;
import com.evneren.miaomiaodai.databinding.ActivityZhimaauthBinding;

/**
 * Shows the page at "msg1". Leaving it returns RESULT_OK, on which ZhiMaCertificateActivity asks
 * the server for the authorisation result.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_zhimaauth,
        toolbarTitle = R.string.webview_title)
public class WebViewActivity extends DataBindingActivity<ActivityZhimaauthBinding> {

    @Override
    protected void initViews() {
        // The result is set before anything loads, so every way of leaving, by the back key or
        // otherwise, hands RESULT_OK to the caller.
        setResult(RESULT_OK);
        WebView webView = mDataBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The toolbar follows the page: each newly received title replaces the one set
                // from the screen's annotation.
                getSupportActionBar().setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("msg1"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only on the first page does it close the screen.
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
