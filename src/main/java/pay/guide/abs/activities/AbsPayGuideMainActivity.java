/*
 * Supplies the layout and title for the main screen plus a column count; initData does nothing
 * here.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 首页
 */

public abstract class AbsPayGuideMainActivity extends BaseActivity {

    /**
     * Not read in this class; subclasses can use or change it.
     */
    public int gridColumns = 8;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_main;
    }

    public String getTitile() {
        return getString(R.string.txt_woyapolvyou);
    }


}
