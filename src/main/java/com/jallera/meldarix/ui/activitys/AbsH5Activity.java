package com.jallera.meldarix.ui.activitys;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jallera.meldarix.R;

/**
 * Base for the web pages opened with the "url" and "title" extras: one layout with the toolbar,
 * the title, the loading/retry views and the WebView.
 */
public abstract class AbsH5Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    /** Enables script and DOM storage (the pages call a "control" bridge) and reports titles. */
    public void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                onTitleReceived(title);
            }
        });
    }

    public abstract void onTitleReceived(String title);
}
