/*
 * A test settings screen. It shows the API base, the out-mode flag and the stored test coordinates
 * from TestConfig, and lets the user save new coordinates and out-mode or reset the coordinates.
 * Save parses both text fields before storing anything, so an entry that cannot be parsed stores
 * nothing and keeps the screen open. After a successful save or a reset, a toast asks for a
 * restart and the screen closes.
 */
package com.jallera.meldarix.ui.testui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.vondear.rxtools.view.RxToast;

import java.util.Objects;

public class TextActivity extends AppCompatActivity {

    @BindView(R.id.tv_network)
    AppCompatTextView tv_network;
    @BindView(R.id.et_1)
    AppCompatEditText et1;
    @BindView(R.id.et_2)
    AppCompatEditText et2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.button2)
    AppCompatButton button2;
    @BindView(R.id.button3)
    AppCompatButton button3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tracks the checkbox and reaches TestConfig only when Save is pressed.
     */
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // Reloads from preferences, so values saved since the singleton was created are shown.
        TestConfig.getInstance().loadSettings();
        String apiBase = TestConfig.getInstance().getApiBase();
        tv_network.setText(apiBase);
        //是否为外网的处理
        checked = TestConfig.getInstance().isOutMode();
        checkBox.setChecked(checked);
        //经纬度的设置
        double longitude = TestConfig.getInstance().getLongitude();
        double latitude = TestConfig.getInstance().getLatitude();
        // A coordinate still at the -1000 marker leaves its field empty, so a later Save turns it
        // back into -1000.
        if (longitude > -1000)
            et1.setText("" + longitude);
        if (latitude > -1000)
            et2.setText("" + latitude);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
        button2.setOnClickListener(v -> onSaveClick(v));
        button3.setOnClickListener(v -> onResetClick(v));
    }

    // region 点击事件
    private void onNavigationClick(View v) {
        finish();
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checked = isChecked;
    }

    private void onSaveClick(View v) {
        String ss_l1 = et1.getText().toString().trim();
        String ss_l2 = et2.getText().toString().trim();
        try {
            // An empty field means unset: it becomes -1000, so clearing a field and saving removes
            // that coordinate.
            if (TextUtils.isEmpty(ss_l1))
                ss_l1 = "-1000";
            if (TextUtils.isEmpty(ss_l2))
                ss_l2 = "-1000";
            double l1 = Double.parseDouble(ss_l1);
            double l2 = Double.parseDouble(ss_l2);
            // et2 holds latitude and et1 holds longitude. The setters store values only while test
            // mode is on, so with test mode off this line changes nothing, yet the success toast
            // still appears.
            TestConfig.getInstance().setLatitude(l2).setLongitude(l1).setOutMode(checked);
        } catch (Exception e) {
            RxToast.h("设置失败，请查看经纬度是否设置正确！");
            return;
        }
        RxToast.h("设置成功，请重启App！");
        finish();
    }

    private void onResetClick(View v) {
        TestConfig.getInstance().resetToDefaults();
        RxToast.h("重置成功，将使用默认值，请重启App！");
        finish();
    }
    //endregion
}
