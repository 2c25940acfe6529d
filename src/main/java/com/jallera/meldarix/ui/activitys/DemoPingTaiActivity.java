/*
 * Shows a fixed screen with a toolbar, whose navigation button closes the activity, and a title
 * taken from a string resource.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;

public class DemoPingTaiActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_demo)
    ImageView ivDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_ping_tai);
        // Binding must follow setContentView so the views exist, and must come before the toolbar
        // and title calls that use them.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        tvTitle.setText(getString(R.string.pingtai));
    }

    private void onBackClick(View view) {
        finish();
    }
}
