/*
 * Shows a document screen with a white title bar, a black back arrow that closes it, and a title
 * chosen by the "type" extra. Views are bound by ButterKnife inside initView, while initData and
 * initListener do nothing.
 */
package com.jallera.meldarix.ui.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;

public class ProtocalActivity extends BaseActivity {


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

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Must run first, because every field used below stays null until binding.
        ButterKnife.bind(this);

        relayTilte.setBackgroundColor(Color.WHITE);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        Bundle bundle = getIntent().getExtras();
        // Only type 1 gets the Brivevan_protocol title. Missing extras or any other value, including
        // an absent key read as 0, get charget_claim.
        if (bundle != null && bundle.getInt("type") == 1) {
            tvTitle.setText(getString(R.string.Brivevan_protocol));
        } else {
            tvTitle.setText(getString(R.string.charget_claim));
        }


    }


    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // Taps on tv_other also arrive here, match no branch and do nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above, because binding throws on a missing
        // required view.
        return R.layout.activity_clarimer;
    }


}
