/*
 * Shows a web page in a WebView, with a progress overlay, a loading view and a retry view around
 * it, and takes the page's address and title from the launching intent's extras. initView does all
 * the setup: it wires the toolbar, reads the extras, sets which overlay is visible at start, and
 * installs a WebViewClient that switches overlays as a page starts, finishes or fails. It then
 * exposes JsBridge to page script and calls loadPage, which the retry view also calls. initView
 * reads the bound view fields straight away, so view binding must already have filled them.
 */
package brivevan.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.AbsH5Activity;
import com.jallera.meldarix.utils.StdOut;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

public class CityPartnerActivity extends AbsH5Activity
{
    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.re_progress)
    public View re_progress;

    @BindView(R.id.rl_set_permission)
    public View rl_set_permission;

    @BindView(R.id.re_load)
    public View re_load;

    @BindView(R.id.re_try_again)
    public View re_try_again;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Bundle extras;

    /**
     * These stay empty when the intent has no extras; if extras exist but lack a key, getString
     * returns null and overwrites the empty default.
     */
    String url = "";
    String title = "";

    @Override
    public void initView()
    {

        setupToolbar();
        // The extras are kept in this field, but the two reads below call getExtras again rather
        // than using it.
        extras = getIntent().getExtras();
        if (null != extras)
        {
            url = getIntent().getExtras().getString("url");
            title = getIntent().getExtras().getString("title");
        }
        // Starting state: the permission and retry views are hidden, and the progress view shows
        // until onPageFinished hides it.
        rl_set_permission.setVisibility(View.GONE);
        re_try_again.setVisibility(View.GONE);
        re_progress.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        initWebView(webView);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Runs at each page start, including retries, so the loading view reappears every
                // time a load begins.
                re_load.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // The page is revealed only once loading finishes; the loading view is left as it
                // is here.
                re_progress.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
            {
                Logger.d("onReceivedSslError: %s", "" + error.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(CityPartnerActivity.this);

                builder.setMessage(App.getStringById(R.string.txt_ssl_cert));
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener()
                {
                    @Instrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        VdsAgent.onClick(this, dialog, which);
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("no", new DialogInterface.OnClickListener()
                {
                    @Instrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        VdsAgent.onClick(this, dialog, which);
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener()
                {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                    {
                        // Acting only on ACTION_UP handles the back press once, on release, and
                        // not for both key events. Returning true consumes it, so the dialog's
                        // default back handling does not also run.
                        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK))
                        {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = builder.create();
                // The support AlertDialog extends Dialog, so the else branch is the one taken and
                // the dialog goes to VdsAgent.showDialog.
                if (!(dialog instanceof Dialog))
                {
                    dialog.show();
                }
                else
                {
                    VdsAgent.showDialog((Dialog) dialog);
                }

                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);
            }

        });

        // Page script reaches JsBridge as the global object "control", and can call only its
        // methods marked @JavascriptInterface.
        webView.addJavascriptInterface(new JsBridge(), "control");
        // Lets the page use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        loadPage();
    }

    /**
     * Titles reported by the page are ignored, so the toolbar keeps the title from the intent.
     */
    @Override
    public void onTitleReceived(String title)
    {

    }

    /**
     * Logs the address and then loads it. A WebView is always a View, so the VdsAgent.loadUrl
     * branch runs. It ends by posting the delayed callback from scheduleReload.
     */
    public void loadPage()
    {
        StdOut.printf("H5 url = %s", url);
        WebView webView2 = webView;
        String url2 = url;
        if (!(webView2 instanceof View)) {
            webView2.loadUrl(url2);
        } else {
            VdsAgent.loadUrl((View) webView2, url2);
        }
        scheduleReload();
    }

    /**
     * Hides the retry view and loads again. loadPage already calls scheduleReload, so each retry
     * posts two delayed callbacks.
     */
    @OnClick({R.id.re_try_again})
    public void onViewClick(View view)
    {
        re_try_again.setVisibility(View.GONE);
        loadPage();
        scheduleReload();
    }

    /**
     * Posts a runnable to the WebView's message queue that calls doNothing after 1000 ms; nothing
     * is reloaded by it.
     */
    public void scheduleReload()
    {
        webView.postDelayed(() ->
        {
            doNothing();
        }, 1000);
    }

    private static void doNothing()
    {
    }

    private void onBackClick(View view)
    {
        finish();
    }

    public void setupToolbar()
    {
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    /**
     * Methods called from page script run on a WebView background thread, not the UI thread.
     */
    public class JsBridge
    {

        @JavascriptInterface
        public void applyForGuide()
        {

        }

        /**
         * 申请成功返回，切换到我的页面
         */
        @JavascriptInterface
        public void applyConfirm()
        {
            // Posts the string "SWITCH_MINE" under the tag "SWITCH_MINE" on the default EventBus,
            // so subscribers registered for that tag receive it, then closes this page.
            EventBus.getDefault().post("SWITCH_MINE", "SWITCH_MINE");
            finish();
        }
    }

}
