/*
 * Binds city spot order rows with the spot name, city, price and cover, and tints each row's
 * background to mark the selected one. convert hands each item to bindItem, which reads the item's
 * public isSelect field. Any exception during binding is printed and swallowed, which can leave
 * the row partly filled.
 */
package com.jallera.meldarix.ui.adapters;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

public class SpotOrderAdapter extends BaseQuickAdapter<TouristCitySpotBean.DataBean.TouristCitySpotListBean, BaseViewHolder> {


    public SpotOrderAdapter(List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> datas) {
        super(R.layout.item_spot_order, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TouristCitySpotBean.DataBean.TouristCitySpotListBean item) {
        bindItem(holder, item);
    }


    protected void bindItem(BaseViewHolder helper, TouristCitySpotBean.DataBean.TouristCitySpotListBean item) {
        try {
            helper.setText(R.id.tv_spot_name, item.getSpotName());
            helper.setText(R.id.tv_city_name, item.getCityName());
            // The price gets a literal CNY suffix with no space, so 120 becomes "120CNY".
            helper.setText(R.id.tv_price, item.getPrice() + "CNY");
            helper.addOnClickListener(R.id.ll_content);

            ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.iv_spot), item.getSpotCoverPath());


            LinearLayout linearLayout = helper.getView(R.id.ll_content);
            // mutate gives this view its own drawable state, so changing the stroke and colour
            // does not alter other rows that share the same background resource. The cast expects
            // a GradientDrawable; any other background throws and is caught below.
            GradientDrawable mGroupDrawable = (GradientDrawable) linearLayout.getBackground().mutate();

            // Selected rows get a main_route_expend stroke and a color_0BFF3366 fill, and other
            // rows get a color_FFE9E9E9 stroke and a white fill. Because both branches set both
            // values, a recycled row is always fully reset.
            if (item.isSelect == true) {
                //选中
                int fillColor = ContextCompat.getColor(linearLayout.getContext(), R.color.main_route_expend);
                mGroupDrawable.setStroke(RxImageTool.b(0.5f), fillColor);
                int fillColor2 = ContextCompat.getColor(linearLayout.getContext(), R.color.color_0BFF3366);
                mGroupDrawable.setColor(fillColor2);
            } else {
                int fillColor = ContextCompat.getColor(linearLayout.getContext(), R.color.color_FFE9E9E9);
                mGroupDrawable.setStroke(RxImageTool.b(0.5f), fillColor);
                int fillColor2 = ContextCompat.getColor(linearLayout.getContext(), R.color.white);
                mGroupDrawable.setColor(fillColor2);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
