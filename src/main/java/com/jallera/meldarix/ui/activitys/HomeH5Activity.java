/*
 * Shows a web page in a WebView under a toolbar title, with a progress overlay and a retry view.
 * initView reads the "url" and "title" extras and sets the initial view state. It then installs a
 * WebViewClient that switches the load, progress and retry views as the page starts, finishes or
 * fails, and finally calls loadPage. A main-frame load error or an SSL certificate error replaces
 * the loading view with the retry view, and tapping retry loads the same url again. An SSL error
 * also opens a yes/no dialog whose answer either continues or cancels the load.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.logging.core.AppLogger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.StdOut;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeH5Activity extends AbsH5Activity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    String url = "";
    String title = "";

    @Override
    public void initView() {
        setupToolbarNavigation();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws; a missing key only leaves url or title null.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        // load progress
        rl_set_permission.setVisibility(View.GONE);
        re_try_again.setVisibility(View.GONE);
        re_progress.setVisibility(View.VISIBLE);

        tvTitle.setText(title);
        initWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, including a reload after retry, so the loading view
                // comes back each time.
                re_load.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the overlay and reveals the WebView only after the first full load.
                re_progress.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document switches to the retry view.
                if (!request.isForMainFrame()) {
                    return;
                }
                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AppLogger.log("onReceivedSslError: %s", "" + error.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeH5Activity.this);
                builder.setMessage(App.getStringById(R.string.txt_ssl_cert));
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        // proceed lets this load continue despite the certificate error, and the
                        // views go back to the loading state that was replaced below.
                        handler.proceed();
                        re_load.setVisibility(View.VISIBLE);
                        re_try_again.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        // cancel stops the load, and the retry view that was shown below stays
                        // visible.
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is handled on key release only; it cancels the load like "no" and
                        // then closes the dialog, and returning true consumes the key.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog alertDialog = builder.create();
                if (!(alertDialog instanceof Dialog)) {
                    alertDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) alertDialog);
                }
                // This runs right after the dialog is shown and before the user answers, so the
                // retry view sits behind the dialog until "yes" reverses it.
                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);
            }
        });
        loadPage();
    }
    /**
     * Logs the current url and loads it into the bound WebView through VdsAgent.
     */
    public void loadPage() {
        StdOut.printf("H5 url = %s",url);
        WebView webView = this.webView;
        String string = url;
        if (!(webView instanceof View)) {
            webView.loadUrl(string);
        } else {
            VdsAgent.loadUrl((View)webView, string);
        }
        reloadDelayed();
    }

    /**
     * Page titles reported by the base class are ignored, so the toolbar keeps the title from the
     * intent.
     */
    @Override
    public void onTitleReceived(String title) {
    }

    @OnClick(R.id.re_try_again)
    public void onViewClick(View view) {
        // Hides the retry view before reloading; the WebViewClient callbacks then drive the
        // loading and error views again.
        re_try_again.setVisibility(View.GONE);
        loadPage();
        reloadDelayed();
    }
    public void reloadDelayed() {
        this.webView.postDelayed(() -> doNothing(), 1000);
    }

    private static void doNothing() {
    }
    public void setupToolbarNavigation() {
        // The toolbar's navigation icon closes this screen.
        this.toolbar.setNavigationOnClickListener(v -> finishActivity(v));
    }
    private void finishActivity(View v) {
        finish();
    }
}
