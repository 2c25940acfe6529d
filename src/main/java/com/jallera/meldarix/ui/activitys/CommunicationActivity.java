/*
 * Shows two image buttons. One opens the government-mail screen; the other opens a web page chosen
 * from the current city's intro entries. initData reads the intro list from
 * HomeFragment.currentCity once, so a later change to that field is not seen by this screen.
 * Tapping the toolbar closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.IntroBean;
import com.jallera.meldarix.ui.fragments.HomeFragment;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.ListUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.util.List;

/**
 * 政务邮箱 / 联系我们
 */

public class CommunicationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.iv_contact_us)
    ImageView ivContactUs;
    /**
     * Stays null when HomeFragment.currentCity is null, which sends a contact-us tap to the toast
     * branch.
     */
    private List<IntroBean> introList;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        toolbar.setOnClickListener(this::onBackClick);
        tvTitle.setText(R.string.zhoubian);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        if (HomeFragment.currentCity != null) {
            introList = HomeFragment.currentCity.getData().getIntroList();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_communication;
    }

    @OnClick({R.id.iv_contact_us, R.id.iv_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_contact_us:   //联系我们
                if (ListUtils.isNotEmpty(introList)) {
                    Bundle bundle = new Bundle();
                    // Only entries whose type equals "L" exactly are used. With several such
                    // entries the last one wins; with none, the bundle stays empty but
                    // HomeH5Activity is still opened.
                    for (IntroBean bean: introList) {
                        if ("L".equals(bean.getType())){
                            bundle.putString("url",CONTACT.NetWork.API_RES_URL+bean.getResourcePath());
                            bundle.putString("title",bean.getTitle());
                        }
                    }
                    RxActivityTool.skipActivity(this, HomeH5Activity.class,bundle);
                } else {
                    // Shown only when there are no intro entries at all, whether the list is null
                    // or empty.
                    RxToast.a(getString(R.string.no_url));
                }
                break;
            case R.id.iv_email:         //政务邮箱
                RxActivityTool.skipActivity(this, GovernmentEmailActivity.class);
                break;
        }
    }
}
