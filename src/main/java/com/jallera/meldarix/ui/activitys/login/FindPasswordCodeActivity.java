/*
 * Shows a password-recovery screen whose only behaviour is closing itself from the toolbar's
 * navigation button. initView binds the annotated fields through ButterKnife, and initListener
 * then reads toolbar, so initView must run first or the toolbar reference is still null.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public class FindPasswordCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password_code;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    /**
     * Closes this screen; the clicked view is not used.
     */
    private void onNavigationClick(View view) {
        finish();
    }
}
