/*
 * Shows ExpertPoints items as cards in item_fragment_spot_class rows through BaseQuickAdapter,
 * which calls convert for each item it binds. convert casts the item and hands it to bindPoint.
 * bindPoint sets the support count and its icon, a play icon, the point name and a Fresco image,
 * and registers the card's clickable body.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 说明:导游作品中作品列表，
 */
public class ExpertPresentationAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast happens before bindPoint's try block, so an item of another type throws
        // ClassCastException out of convert.
        bindPoint(helper, (ExpertPointsBean.ExpertPoints) item);
    }


    public ExpertPresentationAdapter(@Nullable List data) {
        super(R.layout.item_fragment_spot_class, data);
    }

    /**
     * 功能描述：绑定数据
     */
    protected void bindPoint(BaseViewHolder holder, final ExpertPointsBean.ExpertPoints data) {
        try {

            // 可点击主体
            holder.addOnClickListener(R.id.ll_go_details);

            // card的基本属性
            ((LinearLayout) holder.getView(R.id.ll_card_root)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);


            // The count is shown as text. A starFlag of exactly "0" selects search_result_support,
            // and any other value, null included, selects icon_support_small.
            holder.setText(R.id.tv_icon_support_count, String.valueOf(data.getStarCount()));
            TextView tv_icon_support_count = holder.getView(R.id.tv_icon_support_count);
            if ("0".equals(data.getStarFlag())) {
                tv_icon_support_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
            } else {
                tv_icon_support_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);

            }

            ImageView iv_paly = holder.getView(R.id.iv_paly);
            iv_paly.setVisibility(View.VISIBLE);
            iv_paly.setImageResource(R.mipmap.icon_play);


            holder.setText(R.id.tv_name, data.getPointName());

            SimpleDraweeView imageview = (SimpleDraweeView) holder.getView(R.id.my_image_view);
            ImageLoader.getInstance().frescoImageDisplay(imageview, data.getPointImagePath());
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the row keeps whatever was bound before the
            // failing step.
            e.printStackTrace();
        }
    }
}
