/*
 * Shows an ordered list of spots in a RecyclerView, each row with sequence number, name, point
 * count, duration, route name, cover image and a swipe layout that a list icon opens and closes.
 * The list passed to the constructor is used as the data directly, so drags handled in onItemMove
 * swap entries in that same list and then notify both the adapter and the swipe-move listener.
 * Each bind hands the row's position, type and mode to its swipe layout, which is why moved rows
 * are bound again. Moves onto the first or last row are refused.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.swipeLayout.SwipeHelper;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestOneItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.SwipeOpenListener, SwipeHelper.ItemMoveCallback {
    private Context context;
    private List<NewSpotBean> spots = new ArrayList<>();
    //当前展开的item
    private SwipeLayout openSwipeLayout;
    private SwipeLayout.ItemActionListener swipeMoveListener;
    private View currentView;
    private int mode;

    public void setSwipeMoveListener(SwipeLayout.ItemActionListener swipeMoveListener) {
        this.swipeMoveListener = swipeMoveListener;
    }

    public TestOneItemAdapter(Context context, List<NewSpotBean> spots, int mode) {
        this.context = context;
        // Replaces the empty default list; the caller's list is kept and later reordered in place
        // by onItemMove.
        this.spots = spots;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // currentView keeps only the most recently inflated row view.
        currentView = LayoutInflater.from(context).inflate(R.layout.test_one_item, parent, false);
        return new TestOneItemHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TestOneItemHolder holder1 = (TestOneItemHolder) holder;
        // These three strings are format patterns, filled below with the point count, the minute
        // value and the converted hour text.
        String spot = context.getResources().getString(R.string.txt_spot_suggest_hour_to_play);
        String hour = context.getResources().getString(R.string.hour);
        String minute = context.getResources().getString(R.string.minute);

        String type = spots.get(position).getType();

        holder1.tvSeq.setText(spots.get(position).getSequence() + "");
        holder1.tvName.setText(spots.get(position).getName());
        holder1.tvCount.setText(String.format(spot, spots.get(position).getSpotPoints()));
        long duration = spots.get(position).getDuration();
        Log.i("TestOneItemAdapter", "onBindViewHolder: " + duration);
        // Durations below 60 go into the minute pattern as they are, so 45 fills the minute text
        // with 45; from 60 up the value is first converted by CONTACT.getTimeByMinutes and put
        // into the hour pattern.
        if (duration < 60) {
            holder1.tvTime.setText(String.format(minute, duration + ""));
        } else {
            holder1.tvTime.setText(String.format(hour, CONTACT.getTimeByMinutes(duration)));
        }

        // Route code 0 shows the free-route label instead of the spot's route name.
        if (spots.get(position).getSpotRouteCode() == 0) {
            holder1.tvRouteName.setText(R.string.txt_free_route);
        } else {
            holder1.tvRouteName.setText(spots.get(position).getSpotRouteName());
        }
        // Reset to the default icon on each bind, before any thumbnail is loaded.
        holder1.ivPoint.setImageResource(R.mipmap.icon_default);

        if (!TextUtils.isEmpty(spots.get(position).getSpotCoverThumb())) {
            String spotCoverThumb = spots.get(position).getSpotCoverThumb();
                ImageLoader.getInstance().loadImage(spotCoverThumb,holder1.ivPoint);
        }
        ImageLoader.getInstance().frescoImageDisplay(holder1.ivPoint,spots.get(position).getSpotCoverThumb());
        // Position, type and mode are handed over at bind time; a move binds both rows again.
        holder1.swipelayout.setListener(swipeMoveListener, position, type,mode);
        holder1.swipelayout.setOnSwipeLatoutListener(this);

        holder1.ivList.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // An opened swipe layout held in openSwipeLayout that belongs to another row is
                // closed first; then this row's layout is toggled between open and closed.
                if (openSwipeLayout != null && openSwipeLayout != holder1.swipelayout && openSwipeLayout.isOpened()) {
                    openSwipeLayout.close();
                }
                if (holder1.swipelayout.isOpened()) {
                    holder1.swipelayout.close();
                } else {
                    holder1.swipelayout.open();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (spots != null) {
            return spots.size();
        } else {
            return 0;
        }
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Any open row is closed before the drag changes positions.
        if (openSwipeLayout != null && openSwipeLayout.isOpened()) {
            openSwipeLayout.close();
        }
        // Drops onto the first or last row are refused: nothing is swapped and true is returned.
        // With five rows, targets 0 and 4 are refused and targets 1 to 3 are swapped.
        if (toPosition == 0 || toPosition == getItemCount() - 1) {
            return true;
        }

        //交换数据，并更新adapter
        Collections.swap(spots, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Both rows are bound again so their swipe layouts report the new positions; the payload
        // keeps the dragged row's holder.
        notifyItemChanged(fromPosition, "position");
        notifyItemChanged(toPosition, "position");
        //通知监听者位置已交换
        if (swipeMoveListener != null) {
            // The listener is told only after the list and the adapter already reflect the swap.
            swipeMoveListener.onPositionChanged(fromPosition, toPosition);
        }
        // False marks a completed swap, the opposite of the refused case above.
        return false;
    }


    @Override
    public void onOpened(SwipeLayout swipeLayout, int position) {

    }

    /**
     * The fields are filled by the generated binding when the holder is created and are reused on
     * every bind.
     */
    public class TestOneItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_point)
        SimpleDraweeView ivPoint;
        @BindView(R.id.tv_seq)
        TextView tvSeq;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_route_name)
        TextView tvRouteName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_list)
        ImageView ivList;
        @BindView(R.id.swipelayout)
        SwipeLayout swipelayout;

        public TestOneItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
