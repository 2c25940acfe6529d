/*
 * Shows routes as cards whose cover height is derived from the screen width. onBindViewHolder
 * fills the texts, maps the time type to a day or hour label, and loads the cover through a
 * listener that post-processes the bitmap. Only the add-trip image reports clicks, with the
 * position and the row view, to an optional listener. The screen width is read once in the
 * constructor, and every holder uses it when it is created.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MainTripRouteAdapter extends RecyclerView.Adapter<MainTripRouteAdapter.ViewHolder> {
    private CityItemClickListener itemClickListener;
    private List<CityClassBean.DataBean.RoutesBean> routes;
    private Context context;
    private String tag = MainTripRouteAdapter.class.getSimpleName();
    /**
     * Read once, so a later change of screen width does not affect holders created afterwards.
     */
    private int screenWidth;

    public MainTripRouteAdapter(List<CityClassBean.DataBean.RoutesBean> routes, Context context) {
        this.routes = routes;
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_trips_routes, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set again on each bind so the click reports this item's position, not the position of
        // the item the holder showed before.
        holder.iv_add_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        CityClassBean.DataBean.RoutesBean routesBean = routes.get(position);
        holder.tvTitle.setText(routesBean.getName());
        holder.tvTime.setText(routesBean.getTimeValue());
        String unit;
        // Only the exact value "D" gives the day label; any other value, including null, gives the
        // hour label.
        if ("D".equals(routesBean.getTimeType())) {
            unit = App.getStringById(R.string.txt_day);

        } else {
            unit = App.getStringById(R.string.txt_hour);
        }
        holder.tvTimeType.setText(unit + "  ");
        holder.tvBumber.setText(routesBean.getSpots() + "");
        // Final so the load callback can compare it with the view's tag.
        final String cover = routesBean.getCover();
        LogUtils.show(tag, "推荐路线= " + cover);
        ImageLoader.getInstance().loadImageOptionsListener(cover, holder.ivSpot, new ImageLoader.OnBitmapLoadComplete() {
            @Override
            public void onComplete(Bitmap loadedImage, ImageView view) {
                // Only apply the bitmap if the view still shows this cover
                String tag = (String) view.getTag();
                // An empty or null tag also skips the bitmap, leaving whatever the loader already
                // put in the view.
                if (!TextUtils.isEmpty(tag) && tag.equals(cover)) {
                    view.setImageBitmap(BitmapUtils.getTwoTwoAndOneBitmap(loadedImage));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.iv_add_trip)
        ImageView iv_add_trip;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_type)
        TextView tvTimeType;
        @BindView(R.id.tv_bumber)
        TextView tvBumber;

        /**
         * Must run after ButterKnife.bind, because ivSpot is null until then.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Image height is the padded screen width divided by 2.2
            ViewGroup.LayoutParams layoutParams = ivSpot.getLayoutParams();
            float allPadding = ScreenUtils.dpToPx(context, 30);
            float padding = 1.0f * (screenWidth - allPadding);
            // If screenWidth is 1080 and dpToPx gives 90, then padding is 990 and the height is
            // (int)(990 / 2.2) = 450.
            layoutParams.height = (int) (padding / 2.2);
            // Needed because the layout params were changed in place, and the view must measure
            // again to use the new height.
            ivSpot.requestLayout();
        }
    }
}
