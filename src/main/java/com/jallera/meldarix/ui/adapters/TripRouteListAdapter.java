/*
 * Shows city spots as selectable rows from item_trip_routes_list, each with a thumbnail, name,
 * spot count, route name and duration. Each spot bean carries its own check flag. A click flips
 * that flag on the shared bean, redraws the row so the check icon follows, and then notifies the
 * optional CityItemClickListener. The Context used for string resources is taken from the parent
 * in onCreateViewHolder, which RecyclerView always runs before the first bind.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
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
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class TripRouteListAdapter extends RecyclerView.Adapter<TripRouteListAdapter.ViewHolder>
{
    private String tag= TripRouteListAdapter.class.getSimpleName();
    private List<CityClassBean.DataBean.SpotsBean> spots;
    /**
     * Stays null until the first onCreateViewHolder call; onBindViewHolder needs it for every
     * string resource.
     */
    private Context context;
    private CityItemClickListener itemClickListener;

    public TripRouteListAdapter(List<CityClassBean.DataBean.SpotsBean> spots)
    {
        this.spots = spots;
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_routes_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final CityClassBean.DataBean.SpotsBean bean = spots.get(position);
        LogUtils.show(tag,"bean= "+bean.toString());
        boolean isCheck = bean.isCheck();
        String coverThumb = bean.getCoverThumb();
        ImageLoader.getInstance().frescoImageDisplay(holder.iv,coverThumb);
        holder.tvName.setText(bean.getName());
        // A count of 5 shows as "5 " followed by the scenic_spot string.
        holder.tvCount.setText(bean.getCount() + " " + context.getString(R.string.scenic_spot));
        // When a default route exists, its name and time are shown. A timeType of "H" adds the
        // hour string, and any other value, null included, adds the minute string; e.g. "H" with a
        // timeValue of 2 shows "2" plus txt_hour.
        if(bean.getDefaultRouteInfo() != null) {
            if ("H".equals(bean.getDefaultRouteInfo().getTimeType())) {
                holder.tvTime.setText(bean.getDefaultRouteInfo().getTimeValue()+context.getString(R.string.txt_hour));
            } else {
                holder.tvTime.setText(bean.getDefaultRouteInfo().getTimeValue()+context.getString(R.string.minute1));
            }
            holder.tvRouteName.setText(bean.getDefaultRouteInfo().getName());
        } else {
            // Without a default route, the free_route label is shown, and the duration comes from
            // the spot's own durType and durValue, with the unit chosen by the same "H" rule.
            holder.tvRouteName.setText(context.getString(R.string.free_route));
            if ("H".equals(bean.getDurType())) {
                holder.tvTime.setText(bean.getDurValue()+context.getString(R.string.txt_hour));
            } else {
                holder.tvTime.setText(bean.getDurValue()+context.getString(R.string.minute1));
            }
        }
        // The icon is set on every bind, so a recycled row never keeps the previous spot's check
        // state.
        if (isCheck) {
            holder.ivCheck.setImageResource(R.mipmap.select_p);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.xuanze_p);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View view)
            {
                VdsAgent.onClick(this, view);
                // The flag is flipped on the bean inside the constructor's list, so the caller's
                // list sees the change. notifyItemChanged then rebinds the row at the captured
                // position, and the listener runs after that, when the flag already holds its new
                // value.
                bean.setCheck(!bean.isCheck());
                notifyItemChanged(position);
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position,view);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return spots.size();
    }




    /**
     * The fields are package-private so that ButterKnife.bind can fill them through
     * TripRouteListAdapter$ViewHolder_ViewBinding; every bound id must exist in
     * item_trip_routes_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_route_name)
        TextView tvRouteName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv)
        SimpleDraweeView iv;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
