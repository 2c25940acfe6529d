/*
 * Shows one guide's details and, on confirm, returns that guide under the TOURIST_RECORD key with
 * RESULT_OK so GuideChooseActivity can pass it on; the back icon closes without a result.
 */
package pay.guide.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsGuiderDetailsActivity;
import pay.guide.abs.activities.ExtraKeys;

public class GuiderDetailsActivity extends AbsGuiderDetailsActivity {


    @Override
    public void initView() {


        //设置标题栏
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 初始化监听,使得本界面可以向，上一界面传递数据
     */
    @Override
    public void initListener() {


        viewHolderBuilder.setOnClickListener(R.id.tv_confirm, view -> {
            onConfirmClick(view);

        });


    }

    /**
     * 确认按钮点击事件.
     */
    private void onConfirmClick(View view) {
        //使得上一个 Activity 处理该数据
        Intent intent = new Intent();
        // guider is inherited from the base class; the key must match the one GuideChooseActivity
        // reads back.
        intent.putExtra(ExtraKeys.TOURIST_RECORD, guider);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
