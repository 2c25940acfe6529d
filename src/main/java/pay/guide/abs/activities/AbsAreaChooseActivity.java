/*
 * Supplies the layout and a localized title for an area-choice screen; initData does nothing here,
 * so any loading is left to subclasses.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 景区选择界面
 */

public abstract class AbsAreaChooseActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_area_choose;
    }

    public String getTitile() {
        return getString(R.string.title_choose_area);
    }


}
