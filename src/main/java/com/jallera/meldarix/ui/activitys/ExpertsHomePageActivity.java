/*
 * Shows one expert's page: initView reads an expert id from the launching intent and requests that
 * expert's spots through cronPresenter, and the success callback fills a list whose header shows
 * the expert's avatar, name and intro. The loaded ExpertSpotsBean is kept in spotsBean and shared
 * with the click handler, which opens ExpertPresentationActivity for the tapped spot. A loading
 * dialog covers the request and is dismissed on both success and error.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.ExpertsHomePageAdapter;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.ExpertSpotsBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxActivityTool;

import java.util.List;

/**
 * 专家讲解的详情页面
 */
public class ExpertsHomePageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Filled by createHeaderView and read right after it in showExperts to fill the header.
     */
    private ViewHolder headerHolder;

    private ExpertsHomePageAdapter expertAdapter;
    /**
     * Set by the success callback; onItemClick indexes its spot list with the clicked position.
     */
    private ExpertSpotsBean spotsBean;

    private String expertId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_home_page;
    }

    @Override
    public void initData() {

    }

    static class ViewHolder {
        @BindView(R.id.sdv_user_icon)
        SimpleDraweeView sdvUserIcon;
        @BindView(R.id.tv_tour_guide_name)
        TextView tvTourGuideName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key matches the one ExpertsRecommendActivity writes; with no extras at all,
            // nothing is requested and the list stays empty.
            expertId = extras.getString("dxpertId");
            loadExpertSpots();
        }
    }

    //加载专家解说点
    private void loadExpertSpots() {
        showLoadingDialog();
        TourismBodyBuilder builder =
                new TourismBodyBuilder.Builder().create();
        // The builder gets no options before create(); expertId is passed to the presenter
        // separately.
        cronPresenter.expertSpots(builder, expertId, new TourView() {
            @Override
            public void success(Object data) {
                BaseData<ExpertSpotsBean> listBaseData = (BaseData<ExpertSpotsBean>) data;
                onExpertSpotsLoaded(listBaseData);

            }

            public void onExpertSpotsLoaded(BaseData<ExpertSpotsBean> data) {
                dialogDismiss();
                // A null body or null spot list shows a load error message to the user.
                try {
                    // spotsBean is stored before the null check, so the click handler sees
                    // whatever body arrived even when its list is missing.
                    spotsBean = data.getData();
                    List<ExpertSpotsBean.ExpertSpots> spots = spotsBean.getExpertSpots();
                    if (spots == null) {
                        ToastUtil.show(getString(R.string.sr_load_failed));
                        return;
                    }
                    showExperts(spots);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(R.string.sr_load_failed));
                }

            }

            @Override
            public void error(String error) {
                // Errors only close the dialog; unlike a missing list, they show no message.
                dialogDismiss();
            }
        });


    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            ExpertSpotsBean.ExpertSpots spots = spotsBean.getExpertSpots().get(position);
            spots.getPointCount();
            String pointId = String.valueOf(spots.getExpertId());
            String spotCode = spots.getSpotCode();//景点code
            // An empty id or spot code ends the click silently, with no navigation.
            if (TextUtils.isEmpty(pointId) || TextUtils.isEmpty(spotCode)) return;

            Bundle bundle = new Bundle();
            bundle.putString("dxpertId", pointId);
            bundle.putString("spotCode", spotCode);
            // The tapped spot's expert id and spot code travel to ExpertPresentationActivity in
            // the bundle.
            RxActivityTool.skipActivity(this, ExpertPresentationActivity.class, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        onItemClick(adapter, view, position);
    };

    private void showExperts(List<ExpertSpotsBean.ExpertSpots> list) {
        try {
            expertAdapter = new ExpertsHomePageAdapter(list);
            // createHeaderView assigns headerHolder, so it must run before the null check below
            // reads it.
            expertAdapter.addHeaderView(createHeaderView());
            expertAdapter.setOnItemClickListener(itemClickListener);
            if (headerHolder != null) {
                ImageLoader.getInstance().frescoImageDisplay(headerHolder.sdvUserIcon, spotsBean.getAvatarPath());
                String name = spotsBean.getName();
                String intro = spotsBean.getIntro();
                // TextUtils.isEmpty is true for null as well, so a null name or intro is shown as
                // an empty string; the name also becomes the toolbar title.
                if (TextUtils.isEmpty(name)) name = "";
                headerHolder.tvTourGuideName.setText(name);
                tvTitle.setText(name);
                if (TextUtils.isEmpty(intro)) intro = "";
                headerHolder.tvIntro.setText(intro);
            }
            // The adapter is attached only after the header is filled, so the list first appears
            // with its final header text.
            recycle.setAdapter(expertAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createHeaderView() {
        ViewGroup parent = (ViewGroup) recycle.getParent();
        // The RecyclerView's parent supplies layout params for inflation while attachToRoot is
        // false, leaving the adapter to place the view as its header.
        View view = getLayoutInflater().inflate(R.layout.head_experts_explain, parent, false);
        headerHolder = new ViewHolder(view);
        return view;
    }

}
