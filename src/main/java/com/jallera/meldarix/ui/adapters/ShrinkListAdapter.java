/*
 * Builds the scenic-spot list from one SpotListBean. When the bean has official points, position 0
 * is an official-commentary row and the later positions map to tourist spots at position minus
 * one. Every row inflates the same layout and holds a horizontal inner list: a freshly built
 * OfficialSpotAdapter for the official row, or a SpotOfficialAdapter per tourist spot, created
 * once in the constructor and reused on every bind. Clicks go out three ways: through the item and
 * child listeners, which must be set before rows are created, and as EventBus posts tagged
 * "SPOT_DOWNLOAD" and "SPOT_BUY". Download state comes back in through onDownloadEvent, which
 * updates the bean and redraws everything.
 */
package com.jallera.meldarix.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.common.ScenicClickListener;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.event.DownloadButtonHelper;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 景点收缩适配器
 */
public class ShrinkListAdapter extends RecyclerView.Adapter<ShrinkListAdapter.ViewHolder> {

    private String TAG = ShrinkListAdapter.class.getSimpleName();
    /**
     * Keyed by tourist-spot index, not adapter position, so official row 0 never has an entry
     * here.
     */
    private SparseArray<SpotOfficialAdapter> spotAdapters = new SparseArray<>();
    private Context context;
    private String packUpText, expandText;
    /**
     * A single helper shared by all rows; each official-row bind points it at that holder's button
     * and icon views before changing how they look.
     */
    private DownloadButtonHelper downloadManager = new DownloadButtonHelper();
    private SpotListBean spotListBean;
    private OfficialSpotAdapter officialAdapter;

    private List<SpotListBean.DataBean.PointsBean> points;
    /**
     * Never left null once construction reaches the null check, so getItemCount and bindHolder can
     * call size() and get() on it.
     */
    private List<SpotListBean.DataBean.TouristSpotListBean> touristSpots;

    public ShrinkListAdapter(SpotListBean listBean, Context context) {
        // Any exception while reading the bean or the context is printed and swallowed, so the
        // adapter can be left with only some of its fields set.
        try {
            this.spotListBean = listBean;
            SpotListBean.DataBean dataBean = listBean.getData();
            this.points = dataBean.getPoints();
            this.touristSpots = dataBean.getTouristSpotList();
            if (touristSpots == null) {
                touristSpots = new ArrayList<>();
            }
            this.context = context;
            this.packUpText = context.getString(R.string.pack_up_scenic);
            this.expandText = context.getString(R.string.expand_number_scenic);
            for (int i = 0; i < touristSpots.size(); i++) {
                SpotListBean.DataBean.TouristSpotListBean bean = touristSpots.get(i);
                List<SpotListBean.DataBean.TouristSpotListBean.UploadListBean> uploadList = bean.getUploadList();
                // Only the first upload of each tourist spot is flagged as audition; an empty or
                // null list flags nothing but still gets an adapter.
                if (uploadList != null && !uploadList.isEmpty()) {
                    // 设置第一个audition的值
                    uploadList.get(0).setAudition(true);
                }
                spotAdapters.put(i, new SpotOfficialAdapter(uploadList, bean.getStatus()));
            }
            downloadManager.setContext(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the points from the bean and asks points for an iterator, without keeping either
     * result.
     */
    private void readPoints(SpotListBean spotListBean) {
        spotListBean.getData().getPoints();
        points.iterator();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 根据下载事件更新对应景点的下载状态并刷新列表
     */
    public void onDownloadEvent(DownloadButtonHelper downloadManager) {
        // Exceptions, such as a tourist position outside the list, are printed and the refresh is
        // skipped.
        try {
            if (downloadManager != null) {
                int position = downloadManager.getPosition();
                // A spot index of 1 matches the helper the official row posts (built with 1 as its
                // last argument) and updates the overall spot; any other value updates the tourist
                // spot at getPosition(). Because that position is the tourist index that
                // bindHolder captured, no further offset is applied.
                if (downloadManager.getSpotIndex() == 1) {
                    spotListBean.getData().getSpot().setIsDownload(downloadManager.getState());
                } else {
                    touristSpots.get(position).setIsDownload(downloadManager.getState());
                }
                notifyDataSetChanged();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Both listeners are optional; the child-click hooks check for null, while row clicks are
     * wired only when itemClickListener exists at holder creation.
     */
    private UiCallbacks.ItemClickListener itemClickListener;
    private UiCallbacks.ViewHolderChangeListener childClickListener;

    public void setOnItemClickListener(UiCallbacks.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnChildClickListener(UiCallbacks.ViewHolderChangeListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; they differ only in the row-kind code (1
        // official, 2 tourist) reported on click. Setting the item listener after holders exist
        // leaves those holders without a click handler.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_scenic_list, parent, false);
            if (itemClickListener != null) {
                view.setOnClickListener(v -> onOfficialItemClick(v));
            }
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_scenic_list, parent, false);
        if (itemClickListener != null) {
            view.setOnClickListener(v -> onSpotItemClick(v));
        }
        return new ViewHolder(view);
    }

    private void onOfficialItemClick(View view) {
        // The tag is the value bindHolder stored, which is 0 for the official row.
        itemClickListener.onItemClick(this, view, 1, (Integer) view.getTag());
    }

    private void onSpotItemClick(View view) {
        // For tourist rows the tag is the tourist-list index after the minus-one shift, so with
        // official points present, adapter position 2 reports 1.
        itemClickListener.onItemClick(this, view, 2, (Integer) view.getTag());
    }

    /**
     * 1表示官方解说，2表示导游列表
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with official points and 3 tourist spots, position 0 is type 1 and positions 1
        // to 3 are type 2; with no points, every row is type 2.
        if (position == 0 && points != null && !points.isEmpty()) {
            return 1;
        }
        return 2;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // mutate() gives this row its own copy of the background state, so the stroke colour set
        // below does not also recolour other rows that share the drawable.
        GradientDrawable tvTypeBg = (GradientDrawable) holder.tvType.getBackground().mutate();
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // 展示官方解读列表
            holder.llShrink.setVisibility(View.GONE);
            holder.ll_item.setVisibility(View.VISIBLE);

            holder.view_interval.setVisibility(View.VISIBLE);
            holder.sdvUserIcon.setImageResource(R.mipmap.guanfangjiangjie);
            holder.tvUserName.setText(context.getString(R.string.official_audio));

            int color = ContextCompat.getColor(context, R.color.color_FFA763);
            tvTypeBg.setStroke(com.vondear.rxtools.RxImageTool.b(0.5f), color);
            holder.tvType.setTextColor(color);
            holder.tvType.setText(context.getString(R.string.free));
            int currentPosition = position;

            // Values 0, 1, 2 and -1 choose the download, downloading, downloaded and
            // download-again looks; any other value leaves the buttons as they were.
            int downloaded = spotListBean.getData().getSpot().getIsDownload();
            downloadManager.setTextView(holder.scenicButton);
            downloadManager.setIconView(holder.tv_sys_download_fail);
            switch (downloaded) {
                case 0:
                    downloadManager.showDownload();
                    break;
                case 1:
                    downloadManager.showDownloading();
                    break;
                case 2:
                    downloadManager.showDownloaded();
                    break;
                case -1:
                    downloadManager.showDownloadAgain();
                    break;
            }
            // The click posts a new helper carrying this row's button, icon, position and spot
            // index 1; onDownloadEvent later receives a helper with a state and redraws the list.
            holder.scenicButton.setOnClickListener(new ScenicClickListener((Activity) context) {
                @Override
                public void onClick(View v, String noticeNum) {
                    EventBus.getDefault().post(new DownloadButtonHelper(ShrinkListAdapter.this.context,
                            holder.scenicButton, holder.tv_sys_download_fail, currentPosition,1), "SPOT_DOWNLOAD");
                }
            });

            // 如果有官方解说,设置其内部适配器
            officialAdapter = new OfficialSpotAdapter(points);
            // A new inner adapter is built on each bind of the official row, and its clicks are
            // reported with row kind 1 and row position 0.
            officialAdapter.setOnItemClickListener((adapter, view, pointPosition) -> onOfficialChildClick(currentPosition, adapter, view, pointPosition));
            officialAdapter.setOnItemChildClickListener((adapter, view, pointPosition) -> onOfficialSubClick(currentPosition, adapter, view, pointPosition));
            holder.recycle.setAdapter(officialAdapter);
        } else {
            // 展示导游列表(注意，当有官方解读时,需要-1)
            position = points != null && !points.isEmpty() ? --position : position;

            GradientDrawable scenicButtonBg = (GradientDrawable) holder.scenicButton.getBackground().mutate();
            SpotListBean.DataBean.TouristSpotListBean touristSpotListBean = touristSpots.get(position);
            holder.llShrink.setVisibility(View.VISIBLE);

            String pointCount = touristSpotListBean.getPointCount();
            // The expanded flag lives on the bean, so a recycled holder shows each spot's own
            // expand state when it is rebound.
            if (touristSpotListBean.isExpand()) {
                holder.ll_item.setVisibility(View.VISIBLE);
                holder.number_scenic.setText(String.format(packUpText, pointCount));
                holder.ivShrink.setImageResource(R.mipmap.shouqi);
            } else {
                holder.ll_item.setVisibility(View.GONE);
                holder.number_scenic.setText(String.format(expandText, pointCount));
                holder.ivShrink.setImageResource(R.mipmap.xiala);
            }

            String avatarPath = touristSpotListBean.getAvatarPath();
            String touristName = touristSpotListBean.getTouristName();
            holder.tvUserName.setText(touristName);
            ImageLoader.getInstance().frescoImageDisplay(holder.sdvUserIcon, avatarPath);
            holder.sdvUserIcon.setOnClickListener(v -> onIgnoredClick(v));

            int colorValue = ContextCompat.getColor(context, R.color.color_3BB11D);
            tvTypeBg.setStroke(com.vondear.rxtools.RxImageTool.b(0.5f), colorValue);
            holder.tvType.setTextColor(colorValue);
            holder.tvType.setText(context.getString(R.string.certification_of_a_tour_guide));
            scenicButtonBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            // The displayed price is the price at scale 2, followed by the symbol string.
            String unlockPrice = touristSpotListBean.getPrice().setScale(2).toString();
            String priceText = unlockPrice + context.getString(R.string.symbol);

            // 可以查看已购买的标识
            String status = touristSpotListBean.getStatus();
            // Only a status of exactly "1" counts as bought; a null, empty or any other value
            // shows the price and wires the buy click.
            if (TextUtils.isEmpty(status) || !status.equals("1")) {
                holder.scenicButton.setText(priceText);
                holder.scenicButton.setOnClickListener(v -> onBuyClick(touristSpotListBean, v));
            } else {
                ((GradientDrawable) holder.scenicButton.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.scenicButton.setTextColor(ContextCompat.getColor(context,R.color.white));
                holder.scenicButton.setText(context.getString(R.string.have_bought));
                holder.tv_sys_download_fail.setVisibility(View.INVISIBLE);
            }

            // 设置recycleView的适配器和子View点击事件监听器
            List<SpotListBean.DataBean.TouristSpotListBean.UploadListBean> touristSpotListBeanUploadList = touristSpotListBean.getUploadList();
            // With no uploads, both the list and the expand bar are hidden, so the row shows just
            // the guide header and button.
            if (touristSpotListBeanUploadList == null || touristSpotListBeanUploadList.isEmpty()) {
                holder.ll_item.setVisibility(View.GONE);
                holder.llShrink.setVisibility(View.GONE);
            } else {
                // The adapter built for this tourist index in the constructor is reused, and its
                // unlock state and click hooks are refreshed on each bind. The captured
                // currentPosition makes later inner clicks report this tourist index.
                SpotOfficialAdapter officialAdapter = spotAdapters.get(position);
                officialAdapter.setUnlockState(touristSpotListBean.getStatus());
                int currentPosition = position;
                officialAdapter.setOnItemClickListener((adapter, view, subPosition) -> onSpotSubClick(currentPosition, adapter, view, subPosition));
                officialAdapter.setOnItemChildClickListener((adapter, view, subPosition) -> onSpotChildClick(currentPosition, adapter, view, subPosition));
                // scenic branch list shrink event
                holder.llShrink.setOnClickListener(v -> toggleExpand(touristSpotListBean, holder, pointCount, v));
                holder.recycle.setAdapter(officialAdapter);
            }
        }
        // All three get the same value: 0 for the official row, or the shifted tourist index for
        // tourist rows.
        holder.setPosition(position);
        holder.llShrink.setTag(position);
        holder.itemView.setTag(position);
    }

    /**
     * The last two codes sent to the listener are the click kind (1 item, 2 child view) and the
     * row kind (1 official, 2 tourist); this handler sends 1, 1.
     */
    private void onOfficialChildClick(int rootPosition, BaseQuickAdapter adapter, View view, int childPosition) {
        if (childClickListener != null) {
            childClickListener.onViewHolderChanged(this, adapter, view, rootPosition, childPosition, 1, 1);
        }
    }

    private void onOfficialSubClick(int rootPosition, BaseQuickAdapter adapter, View view, int childPosition) {
        if (childClickListener != null) {
            childClickListener.onViewHolderChanged(this, adapter, view, rootPosition, childPosition, 2, 1);
        }
    }

    /**
     * The subscriber registered under "SPOT_BUY" receives the whole tourist-spot bean.
     */
    private static void onBuyClick(SpotListBean.DataBean.TouristSpotListBean touristSpotListBean, View v) {
        // 发送购买请求
        EventBus.getDefault().post(touristSpotListBean, "SPOT_BUY");
    }


    private void onSpotSubClick(int rootPosition, BaseQuickAdapter adapter, View view, int childPosition) {
        if (childClickListener != null) {
            childClickListener.onViewHolderChanged(this, adapter, view, rootPosition, childPosition, 1, 2);
        }
    }

    private void onSpotChildClick(int rootPosition, BaseQuickAdapter adapter, View view, int childPosition) {
        if (childClickListener != null) {
            childClickListener.onViewHolderChanged(this, adapter, view, rootPosition, childPosition, 2, 2);
        }
    }

    /**
     * The views are updated directly and the flag is written to the bean, so the new state holds
     * after the row scrolls away without a full refresh.
     */
    private void toggleExpand(SpotListBean.DataBean.TouristSpotListBean touristSpotListBean, ViewHolder viewHolder, String pointCount, View v) {
        if (!touristSpotListBean.isExpand()) {
            viewHolder.number_scenic.setText(String.format(packUpText, pointCount));
            viewHolder.ivShrink.setImageResource(R.mipmap.shouqi);
            viewHolder.ll_item.setVisibility(View.VISIBLE);
            touristSpotListBean.setExpand(true);
        } else if (touristSpotListBean.isExpand()) {
            viewHolder.number_scenic.setText(String.format(expandText, pointCount));
            viewHolder.ivShrink.setImageResource(R.mipmap.xiala);
            viewHolder.ll_item.setVisibility(View.GONE);
            touristSpotListBean.setExpand(false);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 tourist spots plus official points gives 3 rows; with no points it gives 2.
        return points != null && !points.isEmpty() ? touristSpots.size() + 1 : touristSpots.size();
    }

    private static void onIgnoredClick(View v) {
    }

    /**
     * An inner, non-static class, because the constructor uses the adapter's context for the
     * layout manager and the divider.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_user_icon)
        SimpleDraweeView sdvUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.scenic_button)
        AppCompatTextView scenicButton;
        @BindView(R.id.iv_shrink)
        AppCompatImageView ivShrink;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.ll_shrink)
        LinearLayout llShrink;
        @BindView(R.id.view_interval)
        View view_interval;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.number_scenic)
        TextView number_scenic;
        @BindView(R.id.tv_sys_download_fail)
        AppCompatTextView tv_sys_download_fail;
        /**
         * Set on every bind to the same value as the tags: 0 for the official row or the tourist
         * index.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Both widths pass through RxImageTool.b before being used as divider width and as
            // start and end spacing.
            int dividerWidth = com.vondear.rxtools.RxImageTool.b(9.5f);
            int spaceWidth = com.vondear.rxtools.RxImageTool.b(12.5f);
            // Set once per holder, so rebinding swaps only the inner adapter and never adds extra
            // decorations.
            recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recycle.addItemDecoration(new DividerDecoration.Builder(context)
                    .setColor(ContextCompat.getColor(context, R.color.white))
                    .setDividerWidth(dividerWidth).setStartSpace(spaceWidth).setEndSpace(spaceWidth)
                    .setShowLastDivider(true).setShowFirstDivider(true).build());
        }
    }
}
