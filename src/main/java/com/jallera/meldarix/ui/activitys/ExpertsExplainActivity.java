/*
 * Shows a screen with up to three hot-spot cards and up to two recommended-expert cards, each
 * filled from a presenter request. initView finds the image and text views inside each card and
 * hides the cards. initData shows a loading dialog and starts both requests; their callbacks fill
 * each card, show it and tag it with its bean. A click on a card reads that tag in openDetail and
 * opens a video page for a hot spot or a home page for an expert. The page field is shared by the
 * hot-spot callback, the batch button and the event-bus handler, which together cycle through the
 * hot-list pages.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.ExpertBean;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.ui.bean.PointHotlistBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ExpertsExplainActivity extends BaseActivity {
    //标题
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    //热点
    @BindView(R.id.tv_in_a_batch)
    AppCompatTextView tvInABatch;
    @BindView(R.id.tv_more)
    AppCompatTextView tvMore;
    @BindView(R.id.layout_hot_spots1)
    LinearLayout layout_hot_spots1;
    /**
     * This field has no annotation. The card layouts share child ids such as sdv_img, so initView
     * looks these views up inside each card instead.
     */
    SimpleDraweeView hotSpot1Img;
    AppCompatTextView hotSpot1Name;
    @BindView(R.id.layout_hot_spots2)
    LinearLayout layout_hot_spots2;
    SimpleDraweeView hotSpot2Img;
    AppCompatTextView hotSpot2Name;
    @BindView(R.id.layout_hot_spots3)
    LinearLayout layout_hot_spots3;
    SimpleDraweeView hotSpot3Img;
    AppCompatTextView hotSpot3Name;
    //推荐专家
    @BindView(R.id.include_experts_recommend1)
    LinearLayout include_experts_recommend1;
    SimpleDraweeView recommend1Img;
    AppCompatTextView recommend1Name;
    LinearLayout recommend1Tags;
    AppCompatTextView recommend1Intro;
    @BindView(R.id.include_experts_recommend2)
    LinearLayout include_experts_recommend2;
    SimpleDraweeView recommend2Img;
    AppCompatTextView recommend2Name;
    LinearLayout recommend2Tags;
    AppCompatTextView recommend2Intro;

    /**
     * Holds the latest list from loadExperts, all of it and not only the two experts shown, for
     * onMoreClick. It is null until the first response arrives.
     */
    private List<ExpertBean> experts;
    /**
     * The hot-list page to request, starting at 1. handlePointHotlist sets it to 0 after the last
     * page, and the next page++ or onUpdata turns 0 back into 1.
     */
    private int page = 1;


    @Override
    public void initView() {
        //热点
        hotSpot1Img = (SimpleDraweeView) layout_hot_spots1.findViewById(R.id.sdv_img);
        hotSpot1Name = (AppCompatTextView) layout_hot_spots1.findViewById(R.id.tv_hot_spots);
        hotSpot2Img = (SimpleDraweeView) layout_hot_spots2.findViewById(R.id.sdv_img);
        hotSpot2Name = (AppCompatTextView) layout_hot_spots2.findViewById(R.id.tv_hot_spots);
        hotSpot3Img = (SimpleDraweeView) layout_hot_spots3.findViewById(R.id.sdv_img);
        hotSpot3Name = (AppCompatTextView) layout_hot_spots3.findViewById(R.id.tv_hot_spots);
        // The cards stay hidden until a response fills them, so no empty card shows before data
        // arrives.
        layout_hot_spots1.setVisibility(View.INVISIBLE);
        layout_hot_spots2.setVisibility(View.INVISIBLE);
        layout_hot_spots3.setVisibility(View.INVISIBLE);
        //推荐
        recommend1Img = (SimpleDraweeView) include_experts_recommend1.findViewById(R.id.sdv_img);
        recommend1Name = (AppCompatTextView) include_experts_recommend1.findViewById(R.id.tv_experts_name);
        recommend1Tags = (LinearLayout) include_experts_recommend1.findViewById(R.id.ll_tag);
        recommend1Intro = (AppCompatTextView) include_experts_recommend1.findViewById(R.id.tv_experts_content);
        recommend2Img = (SimpleDraweeView) include_experts_recommend2.findViewById(R.id.sdv_img);
        recommend2Name = (AppCompatTextView) include_experts_recommend2.findViewById(R.id.tv_experts_name);
        recommend2Tags = (LinearLayout) include_experts_recommend2.findViewById(R.id.ll_tag);
        recommend2Intro = (AppCompatTextView) include_experts_recommend2.findViewById(R.id.tv_experts_content);

        include_experts_recommend1.setVisibility(View.INVISIBLE);
        include_experts_recommend2.setVisibility(View.INVISIBLE);

        //标题
        tvTitle.setText(getString(R.string.trip_fenxiang));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_first));
        ivBack.setImageResource(R.mipmap.icon_back);
        ivBack.setOnClickListener(this::onBackClick);
        layout_hot_spots1.setOnClickListener(this::onHotSpot1Click);
        layout_hot_spots2.setOnClickListener(this::onHotSpot2Click);
        layout_hot_spots3.setOnClickListener(this::onHotSpot3Click);
        include_experts_recommend1.setOnClickListener(this::onRecommend1Click);
        include_experts_recommend2.setOnClickListener(this::onRecommend2Click);
    }

    private void onBackClick(View backImg) {
        finish();
    }

    private void onHotSpot1Click(View hotSpot1) {
        openDetail(hotSpot1);
    }

    private void onHotSpot2Click(View hotSpot2) {
        openDetail(hotSpot2);
    }

    private void onHotSpot3Click(View hotSpot3) {
        openDetail(hotSpot3);
    }

    private void onRecommend1Click(View recommend1) {
        openDetail(recommend1);
    }

    private void onRecommend2Click(View recommend2) {
        openDetail(recommend2);
    }

    /**
     * Only the two response handlers set the tag. A card clicked before its data arrives has a
     * null tag and nothing happens. Otherwise the tag's class decides which page opens.
     */
    private void openDetail(View view){
        try {
            Object tag = view.getTag();
            if (tag == null) return;
            if (tag instanceof ExpertPointsBean.ExpertPoints) {
                ExpertPointsBean.ExpertPoints expertPoints = (ExpertPointsBean.ExpertPoints) tag;
                Bundle bundle = new Bundle();
                // A hot spot is passed whole, as a Serializable, under the key "expertPoints".
                bundle.putSerializable("expertPoints", expertPoints);
                RxActivityTool.skipActivity(this, VideoPlayingActivity.class, bundle);
            } else if (tag instanceof ExpertBean) {
                ExpertBean expertBean = (ExpertBean) tag;
                // An expert is passed only by its id, converted to a String.
                String id = String.valueOf(expertBean.getExpertId());
                Bundle bundle = new Bundle();
                bundle.putString("dxpertId", id);
                RxActivityTool.skipActivity(this, ExpertsHomePageActivity.class, bundle);
            }
        }catch (Exception e){
            // Any failure while building the bundle or starting the page is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }
    @Override
    public void initData() {
        // The dialog is closed by the hot-list callbacks, on success and on error alike.
        showLoadingDialog();
        loadPointHotlist();
        loadExperts();
    }

    /**
     * Runs on the main thread when an event tagged "pointHotlist" is posted; the string payload is
     * not used. It reloads both sections for the current page. It first turns the wrapped value 0
     * into 1, so the request never asks for page 0.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pointHotlist")
    public void onUpdata(String data) {
        if (page == 0) {
            page = 1;
        }
        loadPointHotlist();
        loadExperts();
    }

    private void loadPointHotlist() {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().create();
        cronPresenter.pointHotlist(builder, page, new TourView() {
            @Override
            public void success(Object data) {
                // Only the BaseData part of this cast is checked at run time; the generic element
                // type is not.
                handlePointHotlist((BaseData<PointHotlistBean>) data);
            }

            void handlePointHotlist(BaseData<PointHotlistBean> data) {
                // The dialog is dismissed before parsing, so it closes even if the code below
                // throws.
                dialogDismiss();
                try {
                    PointHotlistBean pointHotlistBean = data.getData();
                    // Worked example with totalPage 3: taps move page from 1 to 2 to 3. The
                    // response for page 3 sets page to 0, and the next tap's page++ requests page
                    // 1.
                    int totalPage = pointHotlistBean.getPage().getTotalPage();
                    // Last page reached: the next batch starts over
                    if (page >= totalPage) {
                        page = 0;
                    }
                    List<ExpertPointsBean.ExpertPoints> expertPointsList = pointHotlistBean.getObjectList();
                    // All three cards are hidden first, and only cards with an item in this batch
                    // are shown again. A shorter batch therefore leaves no card from the previous
                    // batch visible.
                    layout_hot_spots1.setVisibility(View.INVISIBLE);
                    layout_hot_spots2.setVisibility(View.INVISIBLE);
                    layout_hot_spots3.setVisibility(View.INVISIBLE);
                    final int size = expertPointsList.size();
                    // At most three items are shown. With 5 items all three cards are filled; with
                    // 2 items the first two are filled and the third stays hidden.
                    int numHotSpot = size > 3 ? 3 : size;
                    for (int i = 0; i < numHotSpot; i++) {
                        ExpertPointsBean.ExpertPoints expertPoints = expertPointsList.get(i);
                        switch (i) {
                            case 0:
                                layout_hot_spots1.setVisibility(View.VISIBLE);
                                // openDetail reads this tag when the card is clicked.
                                layout_hot_spots1.setTag(expertPoints);
                                bindHotSpot(expertPoints, hotSpot1Img, hotSpot1Name);
                                break;
                            case 1:
                                layout_hot_spots2.setVisibility(View.VISIBLE);
                                layout_hot_spots2.setTag(expertPoints);
                                bindHotSpot(expertPoints, hotSpot2Img, hotSpot2Name);
                                break;
                            case 2:
                                layout_hot_spots3.setVisibility(View.VISIBLE);
                                layout_hot_spots3.setTag(expertPoints);
                                bindHotSpot(expertPoints, hotSpot3Img, hotSpot3Name);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                if (!TextUtils.isEmpty(error)) {

                }
                // The error text is not shown; the dialog is still closed.
                dialogDismiss();
            }
        });
    }

    private void bindHotSpot(ExpertPointsBean.ExpertPoints hotSpotBean, SimpleDraweeView imageView, AppCompatTextView textView) {
        // A null bean is skipped. The image path always goes to the loader, but the name is
        // written only when it is non-empty, so an empty name keeps the text the view showed
        // before.
        if (hotSpotBean != null) {
            try {
                String imagePath = hotSpotBean.getPointImagePath();
                ImageLoader.getInstance().frescoImageDisplay(imageView, imagePath);
                String hotSpotName = hotSpotBean.getPointName();
                if (!TextUtils.isEmpty(hotSpotName)) {
                    textView.setText(hotSpotName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the expert list without a page number; each response replaces the whole stored
     * list.
     */
    private void loadExperts() {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().create();
        cronPresenter.expert(builder, new TourView() {
            @Override
            public void success(Object data) {
                handleExperts((BaseData<List<ExpertBean>>) data);
            }

            void handleExperts(BaseData<List<ExpertBean>> data) {
                try {
                    experts = data.getData();
                    List<ExpertBean> recommendList = new ArrayList<>();
                    // Only the first two experts are shown. With 5 experts the first two fill the
                    // cards; with 1 expert card one shows and card two stays hidden.
                    if (experts.size() > 2) {
                        recommendList.addAll(experts.subList(0, 2));
                    } else {
                        recommendList.addAll(experts);
                    }
                    // Both cards are hidden first so that a shorter list does not leave an
                    // earlier expert on screen.
                    include_experts_recommend1.setVisibility(View.INVISIBLE);
                    include_experts_recommend2.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < recommendList.size(); i++) {
                        ExpertBean expertBean = recommendList.get(i);
                        switch (i) {
                            case 0:
                                include_experts_recommend1.setVisibility(View.VISIBLE);
                                // openDetail reads this tag to find the expert id.
                                include_experts_recommend1.setTag(expertBean);
                                bindExpert(expertBean, recommend1Img, recommend1Tags, recommend1Name, recommend1Intro);
                                break;
                            case 1:
                                include_experts_recommend2.setVisibility(View.VISIBLE);
                                include_experts_recommend2.setTag(expertBean);
                                bindExpert(expertBean, recommend2Img, recommend2Tags, recommend2Name, recommend2Intro);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                // On failure the error is only logged, and the cards keep their previous state.
                LogUtils.e(TAG, error);
            }
        });
    }

    /**
     * Rebuilds the tag row from scratch. removeAllViews runs first so that binding the same card
     * again does not add its tags twice. Then the row height is fixed, the avatar is loaded, and
     * the name and intro are set only when non-empty.
     */
    private synchronized void bindExpert(ExpertBean expertBean, SimpleDraweeView simpleDraweeView, LinearLayout tagLayout, AppCompatTextView name, AppCompatTextView intro) {
        if (expertBean != null) {
            try {
                tagLayout.removeAllViews();
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                // The tag row gets a fixed height from RxImageTool.b(23.0F), whatever number of tags is
                // added.
                layoutParams.height = RxImageTool.b(23.0F);
                tagLayout.setLayoutParams(layoutParams);

                String headImgUrl = expertBean.getAvatarPath();
                ImageLoader.getInstance().frescoImageDisplay(simpleDraweeView, headImgUrl);
                String nameStr = expertBean.getName();
                if (!TextUtils.isEmpty(nameStr)) {
                    name.setText(nameStr);
                }
                List<ExpertBean.TagListBean> tagList = expertBean.getTagList();
                if (tagList != null && !tagList.isEmpty()) {
                    for (ExpertBean.TagListBean tag : tagList) {
                        // The tag view is inflated with no parent, so the layout_* attributes on
                        // the root of hot_spots_tag are ignored. addView then gives the view the
                        // row's default LinearLayout parameters.
                        View view = getLayoutInflater().inflate(R.layout.hot_spots_tag, null);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_tag);
                        view.requestLayout();
                        tagLayout.addView(view);
                        String hotSpotName = tag.getName();
                        appCompatTextView.setText(hotSpotName);
                    }
                }
                String introStr = expertBean.getIntro();
                if (!TextUtils.isEmpty(introStr)) {
                    // An empty intro keeps the text the card showed before.
                    intro.setText(introStr);
                    intro.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListener() {
        tvInABatch.setOnClickListener(this::onInABatchClick);
        tvMore.setOnClickListener(this::onMoreClick);
    }

    /**
     * Advances only the hot-spot page; the expert cards are not reloaded. From page 0, set after
     * the last page, this requests page 1.
     */
    private void onInABatchClick(View inABatch) {
        page++;
        loadPointHotlist();
    }

    /**
     * Does nothing until an expert response has stored a non-empty list. After that, the full
     * stored list, not only the two experts shown, goes to the recommendation page.
     */
    private void onMoreClick(View recommendMore) {
        if (experts == null || experts.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The cast requires the stored list to be an ArrayList at run time; it is whatever
        // data.getData() returned.
        ArrayList<ExpertBean> expertBeanList = (ArrayList<ExpertBean>) experts;
        bundle.putParcelableArrayList("experts", expertBeanList);
        RxActivityTool.skipActivity(this, ExpertsRecommendActivity.class, bundle);
    }


    @Override
    public int getLayoutId() {
        // The layout that holds every id bound for this activity, including the cards whose
        // children initView looks up.
        return R.layout.activity_experts_explain;
    }
}
