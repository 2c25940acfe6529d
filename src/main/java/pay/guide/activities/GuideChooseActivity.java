/*
 * Shows the guide list under a collapsing header, opens a guide's detail screen when an item child
 * is tapped, and relays a confirmed guide back to its own caller. The detail screen is started for
 * a result; on RESULT_OK its TOURIST_RECORD extra is copied into a new Intent, set as this
 * screen's result and the screen finishes. A choice made on the detail screen therefore reaches
 * whoever opened this list.
 */
package pay.guide.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.log.util.LogUtil;
import com.vondear.rxtools.RxActivityTool;

import pay.guide.abs.activities.AbsGuideChooseActivity;
import pay.guide.abs.activities.ExtraKeys;

public class GuideChooseActivity extends AbsGuideChooseActivity {


    /**
     * Request code handed to the detail screen; onActivityResult does not compare it, so any OK
     * result is relayed.
     */
    int requestCode = 1;


    @Override
    public void initView() {

        viewHolderBuilder.setText(R.id.tv_title, getTitile());
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onToolbarBack(view));

        viewHolderBuilder.setOnClickListener(R.id.iv_back, view -> {
            onIconBack(view);
        });

        AppBarLayout appBarLayout = (AppBarLayout) viewHolderBuilder.getView(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 当完全折叠显示titlebar
                // 当完全展开隐藏title栏
                // 展开：verticalOffset == 0
                // 折叠：-verticalOffset == appBarLayout.getTotalScrollRange()

                LogUtil.log("Math.abs(verticalOffset) = %d,\tappBarLayout.getTotalScrollRange() = %d", Math.abs(verticalOffset), appBarLayout.getTotalScrollRange());

                // The title appears only once the bar is fully collapsed: with a scroll range of
                // 300, an offset of -300 gives 300 >= 300 and shows it, while -120 gives 120 and
                // hides it.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    viewHolderBuilder.setVisible(R.id.tv_title, true);
                } else {
                    viewHolderBuilder.setVisible(R.id.tv_title, false);
                }
            }
        });

    }

    /**
     * 标题 返回按钮
     */
    private void onToolbarBack(View view) {
        finish();
    }

    /**
     * 头部返回按钮
     */
    private void onIconBack(View view) {
        finish();
    }


    @Override
    public void initListener() {

        guideAdapter.setOnItemChildClickListener((adapter, view, position) -> onGuiderItemClick(adapter, view, position));
    }

    private void onGuiderItemClick(BaseQuickAdapter adapter, View view, int position) {
        //打开导游详情
        Bundle bundle = new Bundle();
        // The adapter position indexes guiders directly, so the adapter's items and guiders must
        // stay in the same order.
        bundle.putSerializable(ExtraKeys.GUIDER_DETAILS_BEAN, guiders.get(position));
        RxActivityTool.skipActivityForResult(this, GuiderDetailsActivity.class, bundle, requestCode);
    }


    /**
     * 如果从导游获取了数据,则将数据递交给上一个 Activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.TOURIST_RECORD, data.getSerializableExtra(ExtraKeys.TOURIST_RECORD));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
