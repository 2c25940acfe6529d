/*
 * Offers two ways off the screen. The details button opens DetailActivity and then closes this
 * screen, so Back does not return here. The finish button and the toolbar's back arrow just close
 * it.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.jallera.meldarix.R;

/**
 * Shown once a withdrawal is submitted: leads on to the withdrawal details or closes.
 */
public class ShowDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_details;
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        viewHolderBuilder.setOnClickListener(R.id.tv_show_details, v -> {
            startActivity(new Intent(this, DetailActivity.class));
            finish();
        });
        viewHolderBuilder.setOnClickListener(R.id.tv_finish, v -> finish());
    }
}
