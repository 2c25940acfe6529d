/*
 * Binds ItemContainer.Route entries to item_walk_route rows, with the entry's count picking the
 * kind of row. Count 1 shows the my_location text and count 2 shows the entry's name. Any other
 * value shows two lines of walking text, built from the price and from the timestamp in minutes.
 * Each kind sets its own icon, and the line view is made visible whenever binding does not throw.
 */
package com.jallera.meldarix.ui.adapter;

import android.content.Context;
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

import java.math.BigDecimal;

import me.drakeet.multitype.ItemViewBinder;

public class WalkRouteAdapter extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindWalk((WalkViewHolder) holder, (ItemContainer.Route) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected WalkViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_walk_route, parent, false);
        return new WalkViewHolder(root);
    }

    protected void bindWalk(@NonNull WalkViewHolder holder, @NonNull ItemContainer.Route walk) {
        try {
            // price and timestamp are read for every kind of row, but only the default case uses
            // them.
            float price = walk.getPrice();
            long timestamp = walk.getTimestamp();

            Context context = holder.textView.getContext();
            int type = walk.getCount();
            switch (type) {
                case 1:
                    holder.iconView.setImageResource(R.mipmap.crly_icon_detailsweizhi);
                    holder.textView.setText(context.getString(R.string.my_location));
                    break;
                case 2:
                    holder.iconView.setImageResource(R.mipmap.crly_icon_detailsjingdian);
                    String name = walk.getName();
                    if (!TextUtils.isEmpty(name)) {
                        holder.textView.setText(name);
                    }
                    break;
                default:
                    holder.iconView.setImageResource(R.mipmap.crly_icon_detailsrenxin);
                    String s1 = context.getString(R.string.text_walk_m);
                    String s2 = context.getString(R.string.text_minute);
                    // The price is inserted in its String.valueOf form, so 120.0f is placed into
                    // the text_walk_m format as "120.0".
                    s1 = String.format(s1, String.valueOf(price));
                    // timestamp / 60f is float division, so the fraction is kept and 150 gives
                    // 2.5 and shows "2.5".
                    s2 = String.format(s2, String.valueOf(roundToOneDecimal(timestamp / 60f)));
                    // The distance and the time share one text view, on separate lines.
                    s1 += "\n" + s2;
                    holder.textView.setText(s1);
                    break;

            }
            // Reached only when nothing above threw; the catch below prints and swallows any
            // exception.
            holder.lineView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds half up to one place using the float's exact binary value. A timestamp of 95 gives 95
     * / 60f, about 1.583, and then 1.6.
     */
    public float roundToOneDecimal(float f){
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal roundDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return roundDecimal.floatValue();
    }
    /**
     * ViewHolder
     */

    static class WalkViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView iconView;
        AppCompatTextView textView;
        View lineView;

        /**
         * Each view is looked up once per holder.
         */
        WalkViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_type);
            textView = itemView.findViewById(R.id.tv_location);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
