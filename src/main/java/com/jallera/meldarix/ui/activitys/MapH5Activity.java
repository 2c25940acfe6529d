/*
 * Shows a web map page in a WebView and feeds it the spots carried in the launching Intent, plus
 * the current location. initView reads the MapNeedBean extra, configures the WebView and installs
 * a page client that switches the progress, loading and retry views as the page starts, finishes
 * or fails. It then calls loadMap, which loads the page and schedules pushDataToWebView one second
 * later. That push calls the page's GetData function through a javascript: URL whose arguments are
 * escaped by jsString. The toolbar's navigation button opens a MapSwitchDialog toward the next
 * spot in the list, when there is one.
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.applog.core.FormatLogger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.MapNeedBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapSwitchDialog;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import web.view.chrome.MapWebChromeClient;

public class MapH5Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.re_progress)
    View re_progress;

    @BindView(R.id.rl_set_permission)
    View rl_set_permission;

    @BindView(R.id.re_load)
    View re_load;

    @BindView(R.id.re_try_again)
    View re_try_again;

    /**
     * Read from the Intent extra and possibly null; pushDataToWebView and showSwitchDialog read
     * its list and index.
     */
    MapNeedBean mapNeedBean;
    /**
     * Stays 0 when the extra or its list is missing or the list is empty, so a positive value
     * means mapNeedBean and its list are non-null, which showSwitchDialog depends on before
     * dereferencing them.
     */
    int spotCount = 0;
    /**
     * Replaced by a new dialog each time the navigation button is pressed while a next spot
     * exists.
     */
    MapSwitchDialog switchDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_h5;
    }

    @Override
    public void initView() {
        setupToolbar();

        mapNeedBean = (MapNeedBean) getIntent().getSerializableExtra("mapNeedBean");

        if (mapNeedBean != null && mapNeedBean.getList()!=null && mapNeedBean.getList().size() > 0) {
            spotCount = mapNeedBean.getList().size();
        }

        // Start state: only the progress view shows, and onPageFinished hides it again.
        rl_set_permission.setVisibility(View.GONE);
        re_try_again.setVisibility(View.GONE);
        re_progress.setVisibility(View.VISIBLE);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);

        //允许content协议
        webSettings.setAllowContentAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);// 关闭内置缩放控件
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);

        //开启application Cache功能

        webSettings.setAppCacheEnabled(true);

        // Page script reaches the bridge as the global object control; only its
        // @JavascriptInterface methods are callable from the page.
        webView.addJavascriptInterface(new MapJsBridge(), "control");

        webView.requestFocusFromTouch();

        //启用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        MapWebChromeClient chromeClient = new MapWebChromeClient();
        WebView webView1 = webView;
        // The field is declared as a WebView, so the test holds for any non-null value and the
        // chrome client is handed over through VdsAgent.
        if (!(webView1 instanceof WebView)) {
            webView1.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient(webView1, chromeClient);
        }
        // Page events drive the overlay views: a start shows re_load, a finish hides re_progress
        // and reveals the WebView, and a load error swaps re_load for re_try_again, whose click
        // reloads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                re_load.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                re_progress.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError sslError) {

                FormatLogger.log("onReceivedSslError: %s", "" + sslError.toString());

                final AlertDialog.Builder builder = new AlertDialog.Builder(MapH5Activity.this);
                builder.setMessage(getString(R.string.txt_ssl_cert));
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        handler.proceed();
                        re_load.setVisibility(View.VISIBLE);
                        re_try_again.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Reacts on key-up only, so the matching key-down does not fire a second
                        // cancel; back counts as a no and the dialog closes.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = builder.create();
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }

                // These run as soon as the dialog is shown, not after the choice, so the retry
                // view is visible behind the dialog; choosing yes switches back to the loading
                // view.
                re_load.setVisibility(View.GONE);
                re_try_again.setVisibility(View.VISIBLE);
            }
        });

        // Called after the client is installed so the first page's callbacks reach it.
        loadMap();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void loadMap() {

        WebView webView1 = webView;
        // Same instanceof pattern as for the chrome client: a non-null WebView is always a View,
        // so the load goes through VdsAgent.
        if (!(webView1 instanceof View)) {
            webView1.loadUrl("https://map-host.example/map.html");
        } else {
            VdsAgent.loadUrl((View) webView1, "https://map-host.example/map.html");
        }

        scheduleDataLoad();

    }

    /**
     * Retry hides the retry view, shows progress again and restarts the load.
     */
    @OnClick({R.id.re_try_again})
    public void onViewClick(View v) {

        re_try_again.setVisibility(View.GONE);
        re_progress.setVisibility(View.VISIBLE);
        loadMap();
        scheduleDataLoad();

    }

    //延时向地图传数据
    public void scheduleDataLoad() {

        // postDelayed runs the push on the UI thread after a fixed 1000 ms; the delay is not tied
        // to onPageFinished.
        webView.postDelayed(() -> pushDataToWebView(), 1000);

    }

    //传输地图数据
    private void pushDataToWebView() {

        //获取定位参数
        GlobVars globVars = GlobVars.newInstance();
        Gps myGps = globVars.gps;
        // Returns without pushing when no location fix is held or no spot list exists; an empty
        // list still passes and is sent.
        if (myGps == null || mapNeedBean == null || mapNeedBean.getList() == null) {
            return;
        }

        // Double quotes from the list's toString become single quotes before jsString escapes
        // them.
        String param = mapNeedBean.getList().toString().replaceAll("\"", "'");
        LogUtils.show("MapH5Activity", param);
        // GetData receives five string arguments in this order: spot list, latitude, longitude,
        // current index and language, each wrapped in double quotes.
        String go_url = "javascript:GetData(\"" + jsString(param) + "\",\"" + jsString(String.valueOf(myGps.lat)) + "\",\"" + jsString(String.valueOf(myGps.lon)) + "\",\"" + jsString(String.valueOf(mapNeedBean.getIndex())) + "\",\"" + jsString(String.valueOf(SPUtils.getLang())) + "\")";

        LogUtils.show("MapH5Activity", go_url);
        WebView webView1 = webView;
        if (!(webView1 instanceof View)) {
            webView1.loadUrl(go_url);
        } else {
            VdsAgent.loadUrl((View) webView1, go_url);
        }
    }

    //转义为JS字符串字面量内容
    private static String jsString(String value) {
        // Sized for the input plus slack; each escaped character takes six output characters, so
        // the builder may still grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Letters, digits and these few punctuation marks pass through unchanged; nothing in
            // this set can end a double-quoted JS literal.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == ',' || c == '.' || c == ':' || c == '_' || c == '-' || c == '=') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Exposed to the page as control in initView.
     */
    class MapJsBridge {
        @JavascriptInterface
        public void goMapGuide() {
        }

    }

    public void setupToolbar() {

        // The navigation button opens the switch dialog instead of closing the activity.
        toolbar.setNavigationOnClickListener(view -> showSwitchDialog(view));

    }


    private void showSwitchDialog(View view) {

        // Requires a following spot: with 3 spots and index 1, nextPosition is 2 and the dialog
        // opens; with index 2, 3 < 3 fails and nothing happens.
        if (spotCount > 0 && mapNeedBean.getIndex() + 1 < spotCount) {
            int nextPosition = mapNeedBean.getIndex() + 1;

            List<NewSpotBean> newSpotBeans = mapNeedBean.getList();
            NewSpotBean spotBean1 = newSpotBeans.get(mapNeedBean.getIndex());
            NewSpotBean spotBean2 = newSpotBeans.get(nextPosition);
            LogUtils.show("MapH5Activity", "spotBean1=>" + spotBean1.toString());
            LogUtils.show("MapH5Activity", "spotBean2=>" + spotBean2.toString());

            GlobVars globVars = GlobVars.newInstance();
            Gps myGps = globVars.gps;
            // The destination comes from the next spot's coordinates; the origin is the current
            // fix from GlobVars, passed as it is.
            Gps gps = new Gps(spotBean2.getLat(), spotBean2.getLng());

            switchDialog = new MapSwitchDialog(this, myGps, gps, spotBean1.getName(), spotBean2.getName());
            // The cast through Object lets instanceof compile against Dialog.
            if (!((Object) switchDialog instanceof Dialog)) {
                switchDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) switchDialog);
            }
        }
    }


}
