/*
 * Binds ItemContainer.Item entries to item_bus_route rows in a multitype RecyclerView list. The
 * item's count sets the row style. Count 1 shows the title, shows bottomView, hides topView and
 * sets one marker icon. Count 2 shows the code, shows topView, hides bottomView and sets another
 * icon. Any other count leaves the views untouched, so a recycled holder keeps the state of its
 * last bind.
 */
package com.jallera.meldarix.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.ItemContainer;

import me.drakeet.multitype.ItemViewBinder;

public class BusRouteAdapter extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindRoute((RouteViewHolder) holder, (ItemContainer.Item) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected RouteViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_bus_route, parent, false);
        return new RouteViewHolder(root);
    }

    protected void bindRoute(@NonNull RouteViewHolder holder, @NonNull ItemContainer.Item item) {
        try {
            int count = item.getCount();
            if (count == 1) {
                holder.nameView.setVisibility(View.VISIBLE);
                String title = item.getTitle();
                // An empty or null title leaves the view's current text in place.
                if (!TextUtils.isEmpty(title)) {
                    holder.nameView.setText(title);
                }
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.topView.setVisibility(View.GONE);
                holder.locationIcon.setImageResource(R.mipmap.crly_icon_detailsqidian);
            } else if (count == 2) {
                holder.nameView.setVisibility(View.VISIBLE);
                String code = item.getCode();
                // The same applies to an empty code: the current text stays.
                if (!TextUtils.isEmpty(code)) {
                    holder.nameView.setText(code);
                }
                holder.bottomView.setVisibility(View.GONE);
                holder.topView.setVisibility(View.VISIBLE);
                holder.locationIcon.setImageResource(R.mipmap.crly_icon_detailszhongdian);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ViewHolder
     */

    static class RouteViewHolder extends RecyclerView.ViewHolder {

        View topView;
        View bottomView;
        AppCompatImageView locationIcon;
        AppCompatTextView nameView;

        /**
         * The four views are looked up once per holder, so binding never searches the tree again.
         */
        RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.view_bottom);
            locationIcon = itemView.findViewById(R.id.iv_location);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
