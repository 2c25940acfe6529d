/*
 * Shows a guide's profile: introduction, name, daily price, photo album, tags and header image.
 * initData reads the guide bean passed by the caller and, if it is present, requests details by
 * the guide's id. It then builds the tag list with a wrapping flex layout. The success handler
 * fills the views and feeds both adapters. It uses tagAdapter, which is only assigned after the
 * request is sent, so the response has to arrive after initData returns.
 */
package pay.guide.abs.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.SizeLabel;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.logger.core.Logger;

import java.util.ArrayList;
import java.util.List;

import pay.guide.model.GuiderDetailsBean;
import pay.guide.model.GuiderListBean;

import play.guide.adapter.GuiderAlbumAdapter;
import play.guide.adapter.GuiderTagAdapter;

/**
 * 导游详情
 */

public abstract class AbsGuiderDetailsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public String tag = "GuideChooseActivity";
    /**
     * Appended to on each details response; never cleared here.
     */
    public List<String> albums = new ArrayList<>();
    public GuiderAlbumAdapter mAdapter;
    /**
     * Assigned near the end of initData, after the details request is sent.
     */
    GuiderTagAdapter tagAdapter;
    RecyclerView tagView;
    ArrayList<String> tags = new ArrayList<>();
    /**
     * Stays null when the extras or the bean are missing; then no request is made and only the
     * empty lists are set up.
     */
    public GuiderListBean.DataBean.TouristListBean guider;
    Bundle extras;

    @Override
    public void initData() {
        mAdapter = new GuiderAlbumAdapter(albums);
        recyclerView = viewHolderBuilder.getView(R.id.rv_guide_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);

        extras = getIntent().getExtras();
        if (extras != null) {
            guider = (GuiderListBean.DataBean.TouristListBean) extras.getSerializable("guider_details_bean");
        }
        if (guider != null) {
            // The guide's numeric id is sent as a string.
            TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder().setTouristId(String.valueOf(guider.id)).create();
            cronPresenter.guideDetails(tourismBodyBuilder, new APPView.TourGuider() {
                @Override
                public void success(Object o) {
                    onGuiderDetailsLoaded((GuiderDetailsBean) o);
                }

                public void onGuiderDetailsLoaded(GuiderDetailsBean guiderDetailsBean) {
                    Logger.debug("guiderDetailsBean = %s", guiderDetailsBean.toString());
                    viewHolderBuilder.setText(R.id.tv_introduction, guiderDetailsBean.data.introduction);
                    viewHolderBuilder.setText(R.id.tv_name, guiderDetailsBean.data.guideName);
                    // Formats the price with the day unit, then parses the result as HTML with a
                    // SizeLabel(30) tag handler.
                    Spanned text = Html.fromHtml(String.format(App.getStringById(R.string.txt_price_show), String.valueOf(guiderDetailsBean.data.price), App.getStringById(R.string.day)), null, new SizeLabel(30));
                    viewHolderBuilder.setText(R.id.tv_unit, text);
                    // The introduction fills both tv_introduction and tv_guide_intro.
                    viewHolderBuilder.setText(R.id.tv_guide_intro, guiderDetailsBean.data.introduction);
                    // Tags and the header image are only set when the album is non-empty, so a
                    // guide with tags but no photos shows neither.
                    if (guiderDetailsBean.data.imagePaths != null && guiderDetailsBean.data.imagePaths.size() > 0) {
                        albums.addAll(guiderDetailsBean.data.imagePaths);
                        mAdapter.setNewData(albums);
                        tagAdapter.setNewData(guiderDetailsBean.data.tagNames);
                        // The first album photo also serves as the header image.
                        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_guide_spot), guiderDetailsBean.data.imagePaths.get(0));
                    }

                }

                @Override
                public void error(String msg) {
                    Logger.debug("guiderDetailsBean errorMsg = %s", msg);
                }
            });
        }
        // This runs whether or not a guide was passed, so the tag list always gets an adapter.
        tagView = viewHolderBuilder.getView(R.id.rv_tag);
        tagAdapter = new GuiderTagAdapter(tags);
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagView.setLayoutManager(mFlexboxLayoutManager);
        tagView.setAdapter(tagAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guider_details;
    }

    public String getTitile() {
        return getString(R.string.title_guide_info);
    }


}
