/*
 * Supplies the layout and a localized title for a date-choice screen; initData does nothing here,
 * so behaviour is left to subclasses.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 选择日期
 */

public abstract class AbsDateChooseActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_date_choose;
    }

    public String getTitile() {
        return getString(R.string.title_choose_date);
    }

}
