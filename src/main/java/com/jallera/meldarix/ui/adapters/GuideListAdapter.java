/*
 * Binds a list of tourist audio guides into a RecyclerView, with each row showing a cover image, a
 * name or official label, a price and a rating. The caller's list is held by reference, so the row
 * count follows its size each time getItemCount is called. Row taps go to an optional
 * CityItemClickListener along with the row position.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.GuidePointAudioBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CityItemClickListener clickListener;
    private Context context;
    private List<GuidePointAudioBean.TouristListBean> items = new ArrayList<>();
    /**
     * Holds the most recently inflated row view, and each onCreateViewHolder call overwrites it.
     */
    private View currentView;

    public GuideListAdapter(Context context, List<GuidePointAudioBean.TouristListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The listener may be set after rows are bound, because the click handler reads this field
     * when the tap happens, not when the row binds.
     */
    public void setClickListener(CityItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        return new GuideViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GuideViewHolder guideHolder = (GuideViewHolder) holder;
        // The click handler is replaced on every bind, so a recycled view reports the position of
        // the row it shows now. With no listener set, a tap only reaches VdsAgent.
        guideHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    clickListener.onItemClick(position, v);
                }
            }
        });

        // user-uploaded audio shows the tourist's name, otherwise the official label
        if ("U".equals(items.get(position).getType())) {
            guideHolder.level.setText(items.get(position).getTouristName());
        } else {
            guideHolder.level.setText(App.getStringById(R.string.official_audio));
        }
        // Concatenating with an empty string turns the price into text for setText.
        guideHolder.price.setText(items.get(position).getPrice() + "");
        ImageLoader.getInstance().frescoImageDisplay(guideHolder.coverImage, items.get(position).getTouristCoverPath());
        guideHolder.rating.setRating(Float.valueOf(items.get(position).getRate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the view tree
     * again. The item_order_list layout must contain all five ids.
     */
    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverImage;
        TextView level;
        TextView experience;
        TextView price;
        AppCompatRatingBar rating;

        public GuideViewHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_guide_icon);
            level = (TextView) itemView.findViewById(R.id.tv_level);
            experience = (TextView) itemView.findViewById(R.id.tv_experience);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            rating = (AppCompatRatingBar) itemView.findViewById(R.id.rb_rate);
        }
    }
}
