/*
 * Shows a two-button screen whose title and button labels depend on an integer "type" extra in the
 * launching intent. initData reads that extra into pageType, and onViewClicked later branches on
 * the same stored value to decide what a button press does.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.vondear.rxtools.RxActivityTool;

public class DemoXianLuActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_one)
    Button buttonOne;
    @BindView(R.id.btn_two)
    Button buttonTwo;
    private int pageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo_xian_lu;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Forces the window to fill the screen in both width and height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        toolbar.setNavigationOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // A missing intent or extra gives 0, which matches no case, so the title and buttons keep
        // their layout text. Type 2, for example, sets the zhoubian title and the new_zhengce and
        // point_news labels.
        pageType = getIntent() != null ? getIntent().getIntExtra("type", 0) : 0;
        switch (pageType) {
            case 1: {
                tvTitle.setText(getString(R.string.jiangjie));
                buttonOne.setText(getString(R.string.history));
                buttonTwo.setText(getString(R.string.today));
                break;
            }
            case 2: {
                tvTitle.setText(getString(R.string.zhoubian));
                buttonOne.setText(getString(R.string.new_zhengce));
                buttonTwo.setText(getString(R.string.point_news));
                break;
            }
            case 3: {
                tvTitle.setText(getString(R.string.pingtai));
                buttonOne.setText(getString(R.string.government_email));
                buttonTwo.setText(getString(R.string.contact_us));
                break;
            }
            default:
                break;
        }
    }

    @OnClick({R.id.btn_one, R.id.btn_two})
    public void onViewClicked(View view) {
        // The only press that leads anywhere is the first button with type 3, which opens
        // GovernmentEmailActivity through RxActivityTool.skipActivity.
        if (view.getId() == R.id.btn_one) {
            switch (pageType) {
                case 3: {
                    RxActivityTool.skipActivity(this, GovernmentEmailActivity.class);
                    break;
                }
                default:
                    break;
            }
        } else if (view.getId() == R.id.btn_two) {
            switch (pageType) {
                default:
                    break;
            }
        }
    }
}
