/*
 * Lists recommended experts passed in by the launching screen and opens an expert's page when a
 * row is tapped. initView reads the experts parcelable list from the intent and attaches an inner
 * adapter that renders each ExpertBean with avatar, name, tag chips and intro. The adapter stores
 * each row's position as the item view's tag; a row click reads it back and goes through
 * itemClickListener to onItemClick, which looks the expert up in the shared experts list and
 * starts ExpertsHomePageActivity with the expert id.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.ExpertBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

public class ExpertsRecommendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private ExpertsRecommendAdapter recommendAdapter;
    /**
     * Shared by the adapter for counting and binding and by onItemClick for lookup by position;
     * assigned before the adapter is created.
     */
    private List<ExpertBean> experts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_recommend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initView() {
        tvTitle.setText(getText(R.string.text_our_expert));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        ivBack.setImageResource(R.mipmap.back_black);

        Bundle extras = getIntent().getExtras();
        // Divider height and side margins all pass through RxImageTool.b; the first and last lines
        // are drawn as well.
        int divideHeight = RxImageTool.b(0.5f);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycle.setLayoutManager(manager);
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.color_E9E9E9))
                .setHeight(divideHeight)
                .setMarginLeft(RxImageTool.b(13))
                .setMarginRight(RxImageTool.b(13))
                .setShowLastLine(true)
                .setShowFirstLine(true).build();
        recycle.addItemDecoration(dividerDecoration);

        // Without extras no adapter is set, so the list stays empty and getItemCount is never
        // asked about a missing list.
        if (extras != null) {
            experts = extras.getParcelableArrayList("experts");
            recommendAdapter = new ExpertsRecommendAdapter();
            recycle.setAdapter(recommendAdapter);
        }

    }

    private void onItemClick(RecyclerView.Adapter adapter, View view, int position) {

        // A bad position or a bean that fails while being read is caught and only logged, so the
        // tap does nothing.
        try {
            ExpertBean bean = experts.get(position);
            String expertId = String.valueOf(bean.getExpertId());
            Bundle bundle = new Bundle();
            // The key is the one ExpertsHomePageActivity reads in initView.
            bundle.putString("dxpertId", expertId);
            com.vondear.rxtools.RxActivityTool.skipActivity(this, ExpertsHomePageActivity.class, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ExpertsRecommendAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_spots, parent, false);
            // One listener per created view; the row index comes from the tag that bindItem
            // writes, so it stays right when the holder is reused for another row.
            view.setOnClickListener(this::onItemViewClick);
            return new ViewHolder(view);

        }

        private void onItemViewClick(View view) {
            // itemClickListener is an outer field initialised when the activity is built, so it
            // exists by the time any row can be clicked.
            itemClickListener.onItemClick(this, view, (Integer) view.getTag());
        }

        public void bindItem(ViewHolder holder, int position) {
            try {

                int leftRight = RxImageTool.b(13);
                int top = RxImageTool.b(20);
                int bottom = RxImageTool.b(20);
                // Padding and the image and tag heights are reset on every bind rather than only
                // in createItemHolder.
                holder.ll_item_host_spots.setPadding(leftRight, top, leftRight, bottom);

                ExpertBean bean = experts.get(position);
                //展示图片
                String avatarPath = bean.getAvatarPath();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.sdvImg.getLayoutParams();
                params.height = RxImageTool.b(120);
                holder.sdvImg.setLayoutParams(params);
                ImageLoader.getInstance().frescoImageDisplay(holder.sdvImg, avatarPath);

                String name = bean.getName();
                if (!TextUtils.isEmpty(name)) {
                    holder.tvExpertsName.setText(name);
                } else {
                    // Clearing the text matters because holders are recycled; without it a row
                    // with no name would show the previous row's name.
                    holder.tvExpertsName.setText("");
                }

                ViewGroup.LayoutParams layoutParams = holder.llTag.getLayoutParams();
                layoutParams.height = RxImageTool.b(23);
                holder.llTag.setLayoutParams(layoutParams);
                List<ExpertBean.TagListBean> bean2 = bean.getTagList();
                // Removing old chips first keeps a reused holder from stacking tags of earlier
                // rows; binding a 2-tag expert after a 3-tag one leaves exactly 2.
                holder.llTag.removeAllViews();
                //展示标签
                if (bean2 != null && !bean2.isEmpty()) {
                    for (ExpertBean.TagListBean bean1 : bean2) {
                        // Each tag gets its own inflated hot_spots_tag view, added to llTag before
                        // its text is set.
                        View tag = getLayoutInflater().inflate(R.layout.hot_spots_tag,null);
                        AppCompatTextView textView = (AppCompatTextView) tag.findViewById(R.id.tv_tag);
                        tag.requestLayout();

                        holder.llTag.addView(tag);
                        String tagName = bean1.getName();
                        textView.setText(tagName);
                    }
                }

                String intro = bean.getIntro();
                if (!TextUtils.isEmpty(intro)) {
                    holder.tvExpertsContent.setText(intro);
                    holder.tvExpertsContent.requestLayout();
                } else {
                    holder.tvExpertsContent.setText("");
                }

                // Read back by onItemViewClick to find the expert; set last, after all views are
                // filled.
                holder.itemView.setTag(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // One row per expert; there is no header or footer offset.
            return experts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_item_host_spots)
            LinearLayout ll_item_host_spots;
            @BindView(R.id.sdv_img)
            SimpleDraweeView sdvImg;
            @BindView(R.id.tv_experts_name)
            AppCompatTextView tvExpertsName;
            @BindView(R.id.ll_tag)
            LinearLayout llTag;
            @BindView(R.id.tv_experts_content)
            AppCompatTextView tvExpertsContent;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }
    }

    /**
     * Bridges the adapter's row clicks to onItemClick, which resolves the expert from the position
     * alone.
     */
    private UiCallbacks.SimpleItemClickListener itemClickListener = (adapter, view, position) -> {
        onItemClick(adapter, view, position);
    };
}
