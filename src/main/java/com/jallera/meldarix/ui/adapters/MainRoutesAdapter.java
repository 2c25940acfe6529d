/*
 * Lists recommended routes and adds one extra item at the end. getItemViewType marks the last
 * position as type 1 and every other position as type 0, so item count is always routes.size() +
 * 1. Type 0 rows show a route and report row taps and add-trip taps, with the position, to
 * separately set listeners. The type 1 row reports taps to an EndClickListener. Every listener is
 * optional and may be set at any time, since each click handler reads the field when the click
 * happens.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.ItemViewListener;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MainRoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gets row taps on route items, with the position and the row view.
     */
    private CityItemClickListener itemClickListener;
    private List<CityClassBean.DataBean.RoutesBean> routes;
    private Context context;
    private String tag = MainRoutesAdapter.class.getSimpleName();
    /**
     * Gets taps on a route row's add-trip button, with the position and the tapped view.
     */
    private ItemViewListener addTripListener;

    public MainRoutesAdapter(List<CityClassBean.DataBean.RoutesBean> routes, Context context) {
        this.routes = routes;
        this.context = context;
    }

    public void setAddTripListener(ItemViewListener addTripListener) {
        this.addTripListener = addTripListener;
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The types here must match what getItemViewType returns; 0 is a route row and 1 is the
        // trailing item.
        if (type == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mainroutes, viewGroup, false);
            return new Holder(view);
        } else if (type == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_route_trip, viewGroup, false);
            return new HolderEnd(view);
        }
        // getItemViewType only returns 0 or 1, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            Holder holder = (Holder) viewHolder;
            // The position is captured when the row is bound, so it is the position at bind time
            // rather than at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, viewHolder.itemView);
                    }
                }
            });
            holder.tv_add_trip.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (addTripListener != null) {
                        addTripListener.onItemViewUpdated(position, v);
                    }

                }
            });
            // Type 0 is only given to positions below routes.size(), so this get stays in range.
            CityClassBean.DataBean.RoutesBean routesBean = routes.get(position);
            Resources resources = context.getResources();
            ColorStateList selectColor = resources.getColorStateList(R.color.green);
            ColorStateList unSelectColor = resources.getColorStateList(R.color.text_first);
            // The route's check flag picks the title color: green when set, the primary text color
            // otherwise.
            if (routesBean.isCheck()) {
                holder.tvTitle.setTextColor(selectColor);
            } else {
                holder.tvTitle.setTextColor(unSelectColor);
            }
            holder.tvTitle.setText(routesBean.getName());
            holder.tvTime.setText(routesBean.getTimeValue());
            // The time type is shown as-is, followed by a separator, with no translation into a
            // unit string.
            holder.tvTimeType.setText(routesBean.getTimeType() + " | ");
            // Concatenation with "" makes setText treat the value as text rather than as a
            // resource id.
            holder.tvBumber.setText(routesBean.getSpots() + "");
            String cover = routesBean.getCover();
            LogUtils.show(tag, "推荐路线= " + cover);
            ImageLoader.getInstance().loadImage(cover, holder.ivSpot);
        } else if (itemViewType == 1) {
            HolderEnd holderEnd = (HolderEnd) viewHolder;
            holderEnd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (endClickListener != null) {
                        endClickListener.onEndClick();
                    }
                }
            });
        }
    }

    /**
     * Notified when the trailing item is tapped; null means taps on it do nothing.
     */
    private EndClickListener endClickListener;

    public void setEndClickListener(EndClickListener endClickListener) {
        this.endClickListener = endClickListener;
    }

    public static interface EndClickListener {
        public void onEndClick();
    }

    // The last position is the trailing "add trip" item
    @Override
    public int getItemViewType(int position) {
        // With two routes the count is 3, so position 2 returns 1 and positions 0 and 1 return 0.
        // With no routes, position 0 is the end item.
        if (position == (getItemCount() - 1)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing item, so an empty list still shows one row.
        return routes.size() + 1;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_type)
        TextView tvTimeType;
        @BindView(R.id.tv_bumber)
        TextView tvBumber;
        @BindView(R.id.iv_routes)
        ImageView ivRoutes;
        /**
         * This field is bound by id in the row layout; it is a different view from the end
         * holder's field of the same name.
         */
        @BindView(R.id.tv_add_trip)
        TextView tv_add_trip;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HolderEnd extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add_trip)
        DrawableCenterTextView tv_add_trip;

        public HolderEnd(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
