/*
 * Shows the activity_three_login layout in a window flagged to appear over the lock screen and
 * dismiss the keyguard, keeping the view with id tv in tvLabel.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallera.meldarix.R;

public class ThreeLoginActivity extends AppCompatActivity {
    private TextView tvLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | // 解锁
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);  // 在锁屏界面上显示
        setContentView(R.layout.activity_three_login);
        tvLabel = (TextView) findViewById(R.id.tv);

    }


}
