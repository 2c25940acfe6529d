/*
 * Shows one of two web documents in a WebView: the service agreement when the "type" extra equals
 * 1, and the disclaimer otherwise. initView restyles the title bar with dark text and a dark back
 * icon, then picks the title and builds the url from the stored language. In both cases it shows
 * the WebView, hides the scroll view and loads the page through VdsAgent, then logs the url and
 * language. The back icon finishes the activity, and a click on tv_other does nothing.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.logging.core.AppLogger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;

public class IsclaimerActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.sv_content)
    ScrollView sv_content;


    @Override
    public int getLayoutId() {
        return R.layout.activity_clarimer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        relayTilte.setBackgroundColor(0xffffffff);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        Bundle extras = getIntent().getExtras();
        String lang = SPUtils.getLang();
        String url;
        // With no extras, or no "type" key, getInt returns 0, so the disclaimer is shown; a type
        // of 2 also goes to the disclaimer.
        if (extras != null && extras.getInt("type") == 1) {
            tvTitle.setText(App.getAppResources().getString(R.string.Brivevan_protocol));
            wv_content.setVisibility(View.VISIBLE);
            sv_content.setVisibility(View.GONE);
            // The stored language code becomes a path segment, so each language loads its own copy
            // of the page.
            url = String.format("https://api.service.example/app/%s/service_agreement.html", lang);
        } else {
            tvTitle.setText(App.getAppResources().getString(R.string.charget_claim));
            wv_content.setVisibility(View.VISIBLE);
            sv_content.setVisibility(View.GONE);
            url = String.format("https://api.service.example/app/%s/disclaimer.html", lang);
        }
        WebView webView = this.wv_content;
        String loadUrl;
        if (url == null) {
            loadUrl = "";
        } else {
            loadUrl = url;
        }
        if (!(webView instanceof View)) {
            webView.loadUrl(loadUrl);
        } else {
            VdsAgent.loadUrl((View) webView, loadUrl);
        }

        // Logs the url and language after the load has been requested, which ties a blank page to
        // the language that produced it.
        AppLogger.log("loadurl : %s,language: %s", url, lang);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // A single handler serves both bound views and tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_other:
                break;
        }
    }
}
