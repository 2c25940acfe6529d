/*
 * Feeds a trip itinerary list. Each NewSpotBean becomes a row whose kind comes from its type
 * string: day header, ordinary spot, or self-chosen point. One extra closing row follows the last
 * spot. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills in text, images and click handlers. The adapter is also the
 * drag callback: onItemMove swaps entries in the very list given to the constructor, so the
 * caller's list is reordered in place.
 */
package com.jallera.meldarix.ui.activitys;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.jallera.meldarix.widget.swipeLayout.SwipeHelper;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

/**
 * Implements the swipe-open callback and the item-move callback so the swipe helper can report
 * drags and each row's swipe layout can report openings back here.
 */
public class TripDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.SwipeOpenListener, SwipeHelper.ItemMoveCallback {

    private AddDayListener addDayListener;
    private SwipeLayout.ItemActionListener swipeListener;
    private Context context;
    private List<NewSpotBean> spots;
    /**
     * View type codes; resolveViewType and getItemViewType return the same numbers as literals, so
     * a change here must be made there too.
     */
    private int typeDetail = 0;
    private int typeTop = 1;
    public CityItemClickListener itemClickListener;
    private int typeSelf = 2;
    private int typeEnd = 3;
    /**
     * Swipe layout checked before a row is toggled or an item is moved, and closed if it is open.
     */
    private SwipeLayout openedSwipeLayout;
    private String tag = TripDetailAdapter.class.getSimpleName();

    public TripDetailAdapter(Context context, List<NewSpotBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    /**
     * 设置swipeLayout action 点击listener
     *
     * @param listener
     */
    public void setSwipeListener(SwipeLayout.ItemActionListener listener) {
        this.swipeListener = listener;
    }

    /**
     * 为trip 附加1天
     *
     * @param addDayListener
     */
    public void setAddDayListener(AddDayListener addDayListener) {
        this.addDayListener = addDayListener;
    }

    /**
     * item 点击 listener
     *
     * @param itemClickListener
     */
    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeDetail) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trip_detail, parent, false);
            return new HolderDetail(view);
        } else if (viewType == typeTop) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trip_detail_top, parent, false);
            return new HolderTop(view);
        } else if (viewType == typeSelf) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trip_self, parent, false);
            return new HolderSelf(view);
        } else if (viewType == typeEnd) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trip_detail_end, parent, false);
            return new HolderEnd(view);
        }
        // Only the four type codes above produce a holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewSpotBean spot;
        final String type;
        int itemViewType;
        // The last position is the closing row, which has no entry in spots. It only gets a click
        // handler reporting that position, and the early return keeps spots.get from reading past
        // the list's end.
        if (position == getItemCount() - 1) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });
            return;
        }
        spot = spots.get(position);
        type = spot.getType();
        // The type is looked up again from the position so the holder cast below matches the
        // holder that onCreateViewHolder built for that position.
        itemViewType = getItemViewType(position);
        if (itemViewType == typeDetail) {
            final HolderDetail detail = (HolderDetail) holder;
            detail.tvSeq.setText("" + spot.getSequence());
            detail.tvName.setText(spot.getName());
            detail.tvCount.setText(spot.getSpotPoints() + "景点");
            long time = spot.getDuration();
            // Durations under 60 show as raw minutes, for example 45 gives "45分钟". From 60 up, the
            // value goes through CONTACT.getTimeByMinutes and gets an hour suffix.
            if (time < 60) {
                detail.tvTime.setText(time + "分钟");
            } else {
                detail.tvTime.setText(CONTACT.getTimeByMinutes(time) + "小时");
            }
            // A route code of 0 shows a fixed free-route label in place of the spot's route name.
            if (spot.getSpotRouteCode() == 0) {
                detail.tvRouteName.setText("自由路线");
            } else {
                detail.tvRouteName.setText(spot.getSpotRouteName());
            }

            // Reset to the default icon first so a recycled row does not keep the previous spot's
            // cover while the new image loads.
            detail.ivPoint.setImageResource(R.mipmap.icon_default);

            if (!TextUtils.isEmpty(spot.getSpotCover())) {
                String url = spot.getSpotCover();
                ImageLoader.getInstance().loadImage(url, detail.ivPoint);

            }

            ImageLoader.getInstance().loadImage(spot.getSpotCover(), detail.ivPoint);
            // The swipe layout gets this row's position and type so its action callbacks can tell
            // which spot was acted on. The adapter is registered as its open listener.
            detail.swipelayout.setListener(swipeListener, position, type);
            detail.swipelayout.setOnSwipeLatoutListener(this);
            detail.ivList.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // If a different row's swipe layout is recorded as open, it is closed first.
                    // Then this row's layout toggles between open and closed.
                    if (openedSwipeLayout != null && openedSwipeLayout != detail.swipelayout && openedSwipeLayout.isOpened()) {
                        openedSwipeLayout.close();
                    }
                    if (detail.swipelayout.isOpened()) {
                        detail.swipelayout.close();
                    } else {
                        detail.swipelayout.open();
                    }
                }
            });
        } else if (itemViewType == typeTop) {

            HolderTop top = (HolderTop) holder;

            // The header text puts CONTACT.getDaySeq of the spot's day number between a fixed
            // prefix and suffix.
            top.tvDay.setText("第" + CONTACT.getDaySeq(spot.getDay()) + "天");
            top.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (addDayListener != null) {
                        // Reports the header's adapter position, the tapped view and the day
                        // number held by this header entry.
                        addDayListener.onAddDayClick(position, v, spot.getDay());
                    }
                }
            });


        } else if (itemViewType == typeSelf) {

            final HolderSelf self = (HolderSelf) holder;
            self.swipelayout.setListener(swipeListener, position, type);
            self.swipelayout.setOnSwipeLatoutListener(this);
            if (!TextUtils.isEmpty(type)) {
                // Only two-character types set an icon. The second character is parsed as an index
                // into the trip tag icon array, so "13" picks entry 3. That character must be a
                // digit within the array's range, or the parse or the array access throws.
                if (type.length() == 2) {
                    int tagIndex = Integer.parseInt(type.substring(1));

                    LogUtils.show(tag, "自选点标签类型= " + type);

                    self.ivIcon.setImageResource(GlobVars.newInstance().getTripTagIcon()[tagIndex]);

                }

            }
            long time = spot.getDuration();
            if (time < 60) {
                self.tvTime.setText(time + "分钟");
            } else {
                self.tvTime.setText(CONTACT.getTimeByMinutes(time) + "小时");
            }

            self.ivList.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (openedSwipeLayout != null && openedSwipeLayout != self.swipelayout && openedSwipeLayout.isOpened()) {
                        openedSwipeLayout.close();
                    }
                    // Same toggle as the ordinary spot row, with a call to onOpened for this row's
                    // layout before toggling.
                    onOpened(self.swipelayout, 0);
                    if (self.swipelayout.isOpened()) {
                        self.swipelayout.close();
                    } else {
                        self.swipelayout.open();
                    }
                }
            });

            self.tvName.setText(spot.getName());
        } else if (itemViewType == typeEnd) {

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The position just past the last spot is the closing row. With 5 spots, positions 0 to 4
        // come from the list and position 5 returns 3, the end type.
        if (position == spots.size()) {
            return 3;
        }
        NewSpotBean bean = spots.get(position);
        String type = bean.getType();
        return resolveViewType(type);

    }

    /**
     * Maps a type string to a view type. Null, empty or "00" gives 0 (spot). Any string starting
     * with "1" gives 2 (self-chosen point). Exactly "20" gives 1 (day header). Anything else, such
     * as "21", falls back to 0.
     */
    private int resolveViewType(String type) {

        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if ("00".equals(type)) {
            return 0;
        } else {
            if (type.startsWith("1")) { //1x 类型为 自选点
                return 2;
            } else if ("20".equals(type)) { //20类型为第几天点
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The extra row is the closing row, so an empty spot list still shows one item.
        return spots.size() + 1;
    }

    /**
     * Callback for the add icon on a day header row; it receives the header's adapter position,
     * the tapped view and that header's day number.
     */
    public interface AddDayListener {
        void onAddDayClick(int verticalPosition, View v, int day);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Any open swipe layout is closed before a drag changes positions, so no row stays open at
        // a moved slot.
        if (openedSwipeLayout != null && openedSwipeLayout.isOpened()) {
            openedSwipeLayout.close();
        }
        // A move onto the first row or the closing row returns true without swapping. With 5 spots
        // (6 items), targets 0 and 5 are refused.
        if (toPosition == 0 || toPosition == getItemCount() - 1) {
            return true;

        }
        // The two spots are swapped in the shared list and the move is announced, keeping list
        // indexes equal to adapter positions. The swipe listener, if set, is told both positions.
        Collections.swap(spots, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (swipeListener != null) {
            swipeListener.onPositionChanged(fromPosition, toPosition);
        }
        return false;
    }

    @Override
    public void onOpened(SwipeLayout layout, int position) {
    }

    /**
     * Ordinary spot row. ButterKnife fills the annotated fields from the inflated row view.
     */
    public class HolderDetail extends AnimatedHolder {
        @BindView(R.id.iv_point)
        ImageView ivPoint;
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

        public HolderDetail(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Day header row; it is not an AnimatedHolder, so it gets no press or release animation.
     */
    public class HolderTop extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public HolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Closing row holder, built for the view type returned one past the last spot.
     */
    public class HolderEnd extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_new_day)
        TextView tvAddNewDay;

        public HolderEnd(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Self-chosen point row. It shares the press and release animation and the swipe layout with
     * the ordinary spot row.
     */
    public class HolderSelf extends AnimatedHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_list)
        ImageView ivList;
        @BindView(R.id.swipelayout)
        SwipeLayout swipelayout;

        public HolderSelf(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder that scales and lifts its item while pressed and restores it on release.
     */
    public class AnimatedHolder extends RecyclerView.ViewHolder implements SwipeHelper.SwipeAnimator {

        AnimatorSet pressAnimator;
        AnimatorSet releaseAnimator;

        /**
         * Press raises the item by running scale X to 1.05, then scale Y to 1.05, then elevation
         * to 10. Release returns scale to 1 and elevation to 0. Each set plays its steps one after
         * another, and setDuration on the set gives every step 100 ms, so a press lasts 300 ms, or
         * 400 ms on Lollipop and later.
         */
        public AnimatedHolder(final View itemView) {
            super(itemView);
            ObjectAnimator pressAnimationScaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.05f);
            ObjectAnimator pressAnimationScaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.05f);
            ObjectAnimator pressAnimationZ = ObjectAnimator.ofFloat(itemView, "translationZ", 10);

            ObjectAnimator releaseAnimationZ = ObjectAnimator.ofFloat(itemView, "translationZ", 0);
            ObjectAnimator releaseAnimationScaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f);
            ObjectAnimator releaseAnimationScaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f);

            pressAnimator = new AnimatorSet();
            releaseAnimator = new AnimatorSet();

            pressAnimator.setDuration(100);
            pressAnimator.setInterpolator(new DecelerateInterpolator());

            releaseAnimator.setDuration(100);
            releaseAnimator.setInterpolator(new DecelerateInterpolator());

            // ofArgb exists only from Lollipop on, so the background step to light gray on press
            // and transparent on release is added only there.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // L+ have colour animation.
                ObjectAnimator pressAnimationBackground = ObjectAnimator.ofArgb(itemView, "backgroundColor", Color.LTGRAY);
                pressAnimator.playSequentially(pressAnimationScaleX, pressAnimationScaleY, pressAnimationZ, pressAnimationBackground);
                ObjectAnimator releaseAnimationBackground = ObjectAnimator.ofArgb(itemView, "backgroundColor", Color.TRANSPARENT);
                releaseAnimator.playSequentially(releaseAnimationScaleX, releaseAnimationScaleY, releaseAnimationZ, releaseAnimationBackground);
            } else {
                pressAnimator.playSequentially(pressAnimationScaleX, pressAnimationScaleY, pressAnimationZ);
                releaseAnimator.playSequentially(releaseAnimationScaleX, releaseAnimationScaleY, releaseAnimationZ);
            }

        }

        @Override
        public void onRelease() {
            // Release always ends on a transparent background on Lollipop and later, whatever the
            // row's background was before.
            itemView.clearAnimation();
            releaseAnimator.start();
        }

        @Override
        public void onPress() {
            itemView.clearAnimation();
            pressAnimator.start();
        }
    }
}
