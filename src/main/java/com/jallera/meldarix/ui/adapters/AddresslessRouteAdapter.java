/*
 * Shows a list of spots in a RecyclerView, one item_addressless_route row per NewSpotBean. Each
 * bind loads the cover thumbnail, sets the name, turns the type code into a category label, and
 * fills a line with the spot count and duration. A tap on the play icon is reported, with the row
 * position, to the listener set through setOnItemClickListener. The constructor keeps the caller's
 * list itself, so getItemCount follows whatever that list holds.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AddresslessRouteAdapter extends RecyclerView.Adapter<AddresslessRouteAdapter.ViewHolder> {
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and notifyItemClick drops any click made
     * before then.
     */
    private UiCallbacks.ViewClickListener listener;
    private List<NewSpotBean> spots;

    public AddresslessRouteAdapter(Context context, List<NewSpotBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addressless_route, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddresslessRouteAdapter.ViewHolder holder, final int position) {
        // An exception while binding one row is printed and not rethrown, so that row may stay
        // partly filled while the rest of the list still shows.
        try {
            NewSpotBean bean = spots.get(position);
            // The click reports the position that was captured when this row was bound.
            holder.ivIvPlay.setOnClickListener(v -> notifyItemClick(position, v));


            ImageLoader.getInstance().frescoImageDisplay(holder.sdvImg, bean.getSpotCoverThumb());
            String tvTitle = bean.getName();
            // An empty name clears whatever text the recycled view already had.
            if (!TextUtils.isEmpty(tvTitle))
                holder.tvScenicSpotName.setText(tvTitle);
            else
                holder.tvScenicSpotName.setText("");

            String type = bean.getType();
            if (!TextUtils.isEmpty(type)) {
                String tvTag = "";
                // Type codes map to category labels. "00" and unknown codes give an empty tag,
                // while an empty type clears the tag.
                switch (type) {
                    case "00":
                        tvTag = "";
                        break;
                    case "10"://景色
                        tvTag = context.getString(R.string.scenery);
                        break;
                    case "11":
                        tvTag = context.getString(R.string.shopping);
                        break;
                    case "12"://美食
                        tvTag = context.getString(R.string.delicacy);
                        break;
                    case "13"://交通
                        tvTag = context.getString(R.string.traffic);
                        break;
                    case "14":
                        tvTag = context.getString(R.string.entertainment);
                        break;
                    case "15"://其他
                        tvTag = context.getString(R.string.other);
                        break;

                    default:
                        break;
                }
                holder.tvTag.setText(tvTag);
            } else {
                holder.tvTag.setText("");
            }

            String time = context.getResources().getString(R.string.scenic_spot_hour);
            // The duration is divided by 60 before it is placed into the scenic_spot_hour format,
            // after the spot count.
            holder.tvScenicSpotNumber.setText(String.format(time, String.valueOf(bean.getSpotPoints()), bean.getDuration() / 60 + ""));  //到达景点数显示格式
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyItemClick(int position, View v) {
        if (listener != null) {
            // The middle argument is always 0 here; only the view and the position vary.
            listener.onClick(v, 0, position);
        }
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    /**
     * Bound once when each row is inflated, then reused for whatever position the row shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdvImg;
        @BindView(R.id.iv_iv_play)
        AppCompatImageView ivIvPlay;
        @BindView(R.id.tv_scenic_spot_name)
        AppCompatTextView tvScenicSpotName;
        @BindView(R.id.tv_tag)
        AppCompatTextView tvTag;
        @BindView(R.id.tv_scenic_spot_number)
        AppCompatTextView tvScenicSpotNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Replaces any earlier listener, and passing null stops click reports.
     */
    public void setOnItemClickListener(UiCallbacks.ViewClickListener listener) {
        this.listener = listener;
    }
}
