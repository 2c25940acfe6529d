/*
 * Subclass of the area-choosing base that puts the base's title text into the toolbar and closes
 * the screen when the navigation icon is tapped; initListener adds nothing.
 */
package pay.guide.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsAreaChooseActivity;

public class AreaChooseActivity extends AbsAreaChooseActivity {


    @Override
    public void initView() {
        //设置标题
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        //设置标题栏
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    /**
     * 标题后退事件处理
     */
    private void onBackClick(View view) {
        // Closes the screen; no result is set here.
        finish();
    }

    @Override
    public void initListener() {

    }
}
