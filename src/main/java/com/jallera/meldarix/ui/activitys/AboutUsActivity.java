/*
 * Shows the about layout with a version line of "V" plus App.getVersionName, and closes when the
 * toolbar's navigation button is tapped.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.Toolbar;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;

/**
 * The about page: app name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_version, "V" + App.getVersionName(this));
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
    }
}
