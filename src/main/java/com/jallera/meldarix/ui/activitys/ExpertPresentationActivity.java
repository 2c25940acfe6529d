/*
 * Shows one expert's explanation points for a spot in a three-column grid below a header with a
 * name, spot image and avatar. initView reads the expert id and spot code from the intent extras
 * and sets up the grid. If both values are present, it calls loadExpertPoints, which shows a
 * loading dialog and requests the data from cronPresenter. On success the dialog is dismissed, the
 * response is stored in expertPointsBean, the header is filled, and the grid gets a fresh adapter.
 * Tapping an item opens VideoPlayingActivity with that point in a bundle.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.ExpertPresentationAdapter;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

public class ExpertPresentationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_official)
    LinearLayout llOfficial;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scenic_button)
    AppCompatTextView scenicButton;
    @BindView(R.id.line_divide)
    View lineDivide;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.tv_try_again_center)
    TextView tvTryAgainCenter;
    @BindView(R.id.re_try_again)
    RelativeLayout reTryAgain;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.re_spot)
    RelativeLayout reSpot;
    @BindView(R.id.tv_sys_download_fail)
    AppCompatTextView tvSysDownloadFail;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;

    private String expertId;
    /**
     * Backing list for the adapter; each load rebuilds the adapter over this same list, and item
     * clicks index into it.
     */
    private List<ExpertPointsBean.ExpertPoints> expertPoints = new ArrayList<>();
    private ExpertPresentationAdapter adapter;
    private String spotCode;
    /**
     * Last successful response, read by bindHeader.
     */
    private ExpertPointsBean expertPointsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_presentation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without extras nothing below runs, so the grid gets no layout manager and no request is
        // made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is read under the key as spelled here, so callers must use the same key.
            expertId = bundle.getString("dxpertId");
            spotCode = bundle.getString("spotCode");

            scenicButton.setText(getString(R.string.txt_download));
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            recycle.setLayoutManager(manager);
            int topHeight = RxImageTool.b(8.0F);
            int leftHeight = RxImageTool.b(13.0F);
            DividerDecoration divider = new DividerDecoration.Builder(this).setColor(ContextCompat.getColor(this, R.color.white)).setTopSpace(topHeight).setLeftSpace(leftHeight).build();
            recycle.addItemDecoration(divider);
            // Both values are required; if either is empty the grid stays empty and no loading
            // dialog appears.
            if(TextUtils.isEmpty(expertId) || TextUtils.isEmpty(spotCode))
                return;
            loadExpertPoints();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * 加载专家详细信息
     */
    private void loadExpertPoints() {
        showLoadingDialog();
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder().create();
        cronPresenter.expertPoints(tourismBodyBuilder, expertId,spotCode,new TourView() {

            @Override
            public void success(Object dataModel) {
                // The response is cast without a type check and treated as a BaseData of
                // ExpertPointsBean.
                BaseData data = (BaseData) dataModel;
                handleExpertPoints(data);
            }

            @Override
            public void error(String data) {
                // On error only the dialog is dismissed; the header and grid keep whatever they
                // showed before.
                dialogDismiss();
            }

            public void handleExpertPoints(BaseData<ExpertPointsBean> data){
                // The dialog is dismissed before parsing, so a bad response still closes it. Any
                // exception, such as a null getData, is printed and leaves the screen unfilled.
                dialogDismiss();

                try {
                    expertPointsBean = data.getData();
                    List<ExpertPointsBean.ExpertPoints> expertPoints = expertPointsBean.getExpertPoints();

                    // bindHeader reads the field just assigned above, so it must run after that
                    // assignment.
                    bindHeader();
                    showExpertPoints(expertPoints);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置头部数据信息
     */
    private void bindHeader() {
        try {
            if(expertPointsBean!=null) {

                String name = expertPointsBean.getName();

                tvTitle.setText(name);
                String spotImagePath = expertPointsBean.getSpotImagePath();
                ImageLoader.getInstance().frescoImageDisplay(sdvImg,spotImagePath);
                String avatarPath = expertPointsBean.getAvatarPath();
                ImageLoader.getInstance().frescoImageDisplay(sdvUserIcon,avatarPath);

                tvUserName.setText(name);

                tvType.setText(getString(R.string.text_our_expert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 专家讲解资料列表
     */
    private void showExpertPoints(List<ExpertPointsBean.ExpertPoints> mPres) {
        try {
            // The old contents are cleared first, so the list then holds exactly the new points.
            if (!expertPoints.isEmpty())
                expertPoints.clear();
            expertPoints.addAll(mPres);

            // A new adapter is created on each load instead of notifying the old one.
            adapter = new ExpertPresentationAdapter(expertPoints);
            adapter.setOnItemClickListener(itemClickListener);
            recycle.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards grid taps to onExpertItemClick; the lambda's adapter parameter is passed along but
     * not used there.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onExpertItemClick(adapter, view, position);

    /**
     * 专家讲解资料详情
     */
    private void onExpertItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The local variable shadows the field of the same name. An out-of-range position
            // throws and is caught below, and nothing opens.
            ExpertPointsBean.ExpertPoints expertPointsBean = expertPoints.get(position);

            Bundle bundle = new Bundle();
            bundle.putSerializable("expertPoints",expertPointsBean);
            // The selected point is sent serialized under the key expertPoints.
            com.vondear.rxtools.RxActivityTool.skipActivity(this, VideoPlayingActivity.class,bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
