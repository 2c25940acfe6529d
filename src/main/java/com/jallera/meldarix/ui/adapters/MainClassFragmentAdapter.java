/*
 * Binds city spot cards in a BaseQuickAdapter list: convert casts each item to a SpotsBean and
 * hands it to bindSpot, which sizes the card, shows up to three tags, sets the name and
 * suggested-hours text, loads the cover and shows the distance on the first rows. The cover
 * arrives through a callback to setCover, which checks the image's tag before drawing.
 */
package com.jallera.meldarix.ui.adapters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.util.List;

public class MainClassFragmentAdapter extends BaseQuickAdapter {
    private String TAG = MainClassFragmentAdapter.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SpotsBean; any other type fails this cast.
        CityClassBean.DataBean.SpotsBean view = (CityClassBean.DataBean.SpotsBean) item;
        bindSpot(helper, view);
    }

    public MainClassFragmentAdapter(List list) {

        super(R.layout.item_fragment_main_class, list);
    }

    protected void bindSpot(BaseViewHolder holder, CityClassBean.DataBean.SpotsBean view) {

        int position = holder.getAdapterPosition();
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.re);
        ViewGroup.LayoutParams layoutParams1 = relativeLayout.getLayoutParams();
        // Card height is the screen width less 30dp, divided by 2.2: a 1080px screen at 3x density
        // gives (1080 - 90) / 2.2 = 450px.
        float width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPx(mContext, 30);
        layoutParams1.height = (int) (width / 2.2);
        relativeLayout.requestLayout();

        List<TagsBean> tags = view.getTags();
        TextView tvtag = (TextView) holder.getView(R.id.tv_tag);
        TextView tvtag2 = (TextView) holder.getView(R.id.tv_ta2);
        TextView tvtag3 = (TextView) holder.getView(R.id.tv_ta3);
        // All three tag views are hidden first so a recycled row does not keep tags from its
        // previous spot; only the first three tags are ever shown.
        tvtag.setVisibility(View.GONE);
        tvtag2.setVisibility(View.GONE);
        tvtag3.setVisibility(View.GONE);
        if (tags != null && tags.size() > 0) {
            if (tags.size() >= 1) {
                tvtag.setVisibility(View.VISIBLE);
                tvtag.setText(tags.get(0).getName());
            }
            if (tags.size() >= 2) {
                tvtag2.setVisibility(View.VISIBLE);
                tvtag2.setText(tags.get(1).getName());
            }
            if (tags.size() >= 3) {
                tvtag3.setVisibility(View.VISIBLE);
                tvtag3.setText(tags.get(2).getName());
            }

        }

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name, view.getName());

        App.getInstance();
        holder.setText(R.id.tv_number, String.format(App.getAppResources().getString(R.string.txt_spot_suggest_hour_to_play), view.getCount()));
        // The default icon is shown until the loader's callback supplies the cover.
        holder.setImageResource(R.id.iv_spot, R.mipmap.icon_default);
        ImageLoader.getInstance().loadImageOptionsListener(
                view.getCover()
                , (ImageView) holder.getView(R.id.iv_spot)
                , (bitmap, imageView) -> setCover(view, bitmap, imageView));

        double distance = view.getDistance();
        holder.getView(R.id.tv_distance).setVisibility(View.GONE);
        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
        // Distance shows only when non-zero and at adapter positions 0 to 2; below 1000 it is
        // truncated to whole metres (850.7 gives "850m"), otherwise to whole kilometres (2500
        // gives "2km").
        if (distance != 0 && position <= 2) {
            String s = null;
            if (distance < 1000) {
                s = (int) distance + "m";
            } else if (distance >= 1000) {
                s = (int) (distance / 1000) + "km";
            }
            holder.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
            tv_distance.setText(s + "");
        } else {
            holder.getView(R.id.tv_distance).setVisibility(View.GONE);
        }

    }

    // only applies the bitmap if the view still shows this spot's cover
    private static void setCover(CityClassBean.DataBean.SpotsBean view, Bitmap bitmap, ImageView image) {
        // The tag is cast to String; an empty tag or one naming another cover leaves the image
        // unchanged.
        String tag = (String) image.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(view.getCover())) {
                Bitmap twoTwoAndOneBitmap = BitmapUtils.getTwoTwoAndOneBitmap(bitmap);
                image.setImageBitmap(twoTwoAndOneBitmap);
            }
        }
    }


}
