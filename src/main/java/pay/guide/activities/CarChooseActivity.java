/*
 * Fills in the toolbar title and back navigation for the car-choosing base screen and, when the
 * car list is empty, swaps the list UI for an empty-state view.
 */
package pay.guide.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsCarChooseActivity;

public class CarChooseActivity extends AbsCarChooseActivity {


    @Override
    public void initView() {
        //设置标题栏文字
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        //设置标题栏
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * 标题栏返回事件.
     */
    private void onConfirmClick(View view) {
        // Tapping the toolbar navigation icon only closes the screen; nothing is returned from
        // here.
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onEmptyCarList() {
        //显示空数据视图
        viewHolderBuilder.setVisible(R.id.rl_empty, true);

        viewHolderBuilder.setVisible(R.id.tv_car_list_title, false);

        viewHolderBuilder.setVisible(R.id.tv_confirm, false);

        viewHolderBuilder.setVisible(R.id.rl_driver, false);

        viewHolderBuilder.setVisible(R.id.line_divide, false);

        viewHolderBuilder.setVisible(R.id.rv_guide_choose, false);
    }
}
