/*
 * Binds spot cards for a list whose items are SpotListBean.DataBean.PointsBean objects. convert
 * casts each item, and convertSpot fills in the cover image, star count, star icon and name. A tap
 * on the ll_go_details child is registered for the adapter's child-click listener.
 */
package com.jallera.meldarix.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OfficialSpotAdapter extends BaseQuickAdapter {

    private String simpleName = OfficialSpotAdapter.class.getSimpleName();
    public boolean selectable = false;

    public OfficialSpotAdapter(List data) {
        super(R.layout.item_fragment_spot_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object spot) {
        // A data item of any other type throws ClassCastException here, outside the try block
        // below.
        convertSpot(helper, (SpotListBean.DataBean.PointsBean) spot);
    }

    protected void convertSpot(BaseViewHolder helper, SpotListBean.DataBean.PointsBean item) {

        try {
            helper.addOnClickListener(R.id.ll_go_details);
            LinearLayout ll_card_root = (LinearLayout) helper.getView(R.id.ll_card_root);
            //关闭硬件加速模式
            ll_card_root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.my_image_view);
            ImageLoader.getInstance().frescoImageDisplay(img, item.getCoverThumb());
            helper.setText(R.id.tv_icon_support_count, item.getStarCount() + "");
            TextView tv_icon_support_count = ((TextView) helper.getView(R.id.tv_icon_support_count));
            com.orhanobut.logger.Logger.d("adapter startFlag = %s,startCount = %s", item.getStarFlag(), item.getStarCount());
            // Any star flag that is non-empty and not "0" picks the small support icon. So "1"
            // shows icon_support_small, while null, "" or "0" show search_result_support.
            if (!TextUtils.isEmpty(item.getStarFlag()) && !"0".equals((item.getStarFlag()))) {
                tv_icon_support_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);
            } else {
                tv_icon_support_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
            }
            helper.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
