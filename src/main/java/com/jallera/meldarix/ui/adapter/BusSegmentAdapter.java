/*
 * Binds ItemContainer.Settings2 entries to item_bus_route rows. Each row shows the url text, the
 * label, and a toggle view whose text depends on the segment's size. Tapping the toggle flips size
 * between 1 and 2 on the item itself and reports the view, the new size and the level to the
 * ViewClickListener. Without a listener, a tap does nothing. The toggle text changes only when the
 * row is bound again.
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
import com.jallera.meldarix.ui.listener.UiCallbacks;

import java.math.BigDecimal;

import me.drakeet.multitype.ItemViewBinder;

public class BusSegmentAdapter extends ItemViewBinder
{

    /**
     * Optional. Without it, clicks neither change size nor report anything.
     */
    private UiCallbacks.ViewClickListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindSegment((SegmentViewHolder) holder, (ItemContainer.Settings2) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public void setListener(UiCallbacks.ViewClickListener listener){
        this.listener = listener;
    }

    @NonNull
    protected SegmentViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the same layout as BusRouteAdapter; the holder also reads its tv_location and
        // tv_text_hide views.
        View root = inflater.inflate(R.layout.item_bus_route, parent, false);
        return new SegmentViewHolder(root);
    }

    protected void bindSegment(@NonNull SegmentViewHolder holder, @NonNull ItemContainer.Settings2 segment) {
        try {
            // isEnabled controls only whether the toggle view is visible.
            if (segment.isEnabled()) {
                holder.hideView.setVisibility(View.VISIBLE);
            } else {
                holder.hideView.setVisibility(View.GONE);
            }
            // The lambda captures this segment, so a recycled holder gets a new listener at each
            // bind.
            holder.hideView.setOnClickListener(v -> onSegmentClick(segment, v));
            String url = segment.getUrl();
            holder.nameView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(url)){
                holder.nameView.setText(url);
            }

            holder.locationView.setVisibility(View.VISIBLE);
            String label = segment.getLabel();
            if(!TextUtils.isEmpty(label)){
                holder.locationView.setText(label);
            }

            Context context = holder.hideView.getContext();
            // Size 1 shows the hide text. Any other size shows the position followed by the stand
            // text, so position 3 gives "3" with that string appended.
            if (segment.getSize() == 1) {
                holder.hideView.setText(context.getString(R.string.text_hide));
            } else {
                holder.hideView.setText(segment.getPosition() + context.getString(R.string.text_stand));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSegmentClick(@NonNull ItemContainer.Settings2 segment, View view) {
        if (listener != null){
            // Any size other than 1 becomes 1, so 1 goes to 2, and 2 or 0 goes to 1.
            if (segment.getSize() == 1) {
                segment.setSize(2);
            } else {
                segment.setSize(1);
            }
            listener.onClick(view, segment.getSize(), segment.getLevel());
        }
    }

    /**
     * Rounds half up to one decimal place using the float's exact binary value. So 2.25f, which is
     * exact, gives 2.3, while 0.35f, stored just below 0.35, gives 0.3.
     */
    public float roundToOneDecimal(float f){
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal roundDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return roundDecimal.floatValue();
    }
    /**
     * ViewHolder
     */

    static class SegmentViewHolder extends RecyclerView.ViewHolder {

        View topView;
        View bottomView;
        AppCompatImageView locationIcon;
        AppCompatTextView locationView;
        AppCompatTextView nameView;
        AppCompatTextView hideView;

        /**
         * Each view is looked up once per holder.
         */
        SegmentViewHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.view_bottom);
            locationIcon = itemView.findViewById(R.id.iv_location);
            locationView = itemView.findViewById(R.id.tv_location);
            nameView = itemView.findViewById(R.id.tv_name);
            hideView = itemView.findViewById(R.id.tv_text_hide);

        }
    }
}
