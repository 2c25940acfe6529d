/*
 * Fills one search-result card per SearchCityResultBean.DataBean: name, distance from the current
 * GPS fix, tag cloud, scenic-point count, a list of child points and a cover image. fillItem
 * resets each reused container before filling it, because BaseQuickAdapter recycles rows.
 */
package com.jallera.meldarix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.SearchCityResultBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Raw type, so the list may hold any object, but convert casts each item and throws
 * ClassCastException for anything that is not a DataBean.
 */
public class MainMapSearchResultAdapter extends BaseQuickAdapter {
    public MainMapSearchResultAdapter(List datas) {
        super(R.layout.item_main_map_search_result, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (SearchCityResultBean.DataBean) item);
    }

    protected void fillItem(BaseViewHolder helper, SearchCityResultBean.DataBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        // Stays 0 when there is no GPS fix, so the card then shows a zero distance.
        double dist = 0;
        if (GlobVars.newInstance().gps != null) {
            dist = CONTACT.getDistance(GlobVars.newInstance().gps.lat, GlobVars.newInstance().gps.lon, bean.getLatitude(), bean.getLongitude());
        }
        // The division result is what gets formatted, while the undivided dist picks the unit
        // string: with dist 2500, distStr comes from 2.5, and getDistanceType receives 2500.
        double newDist = dist / 1000;
        String distStr = CONTACT.doubleForMatOnDecimal(newDist);
        int distType = CONTACT.getDistanceType(dist);
        String distUnit = distType == 0 ? String.format(App.getAppResources().getString(R.string.txt_meter_qianmi), distStr) : String.format(App.getAppResources().getString(R.string.txt_meter_unit), distStr);
        helper.setText(R.id.tv_count, "" + distUnit);
        TagContainerLayout mTagContainerLayout = helper.getView(R.id.tagCloudView);
        // Clears tags left by the previous item in this recycled row; without it, tags would pile
        // up across binds.
        mTagContainerLayout.removeAllTags();
        if(bean.getTags() != null && bean.getTags().size()>0){
            mTagContainerLayout.setVisibility(View.VISIBLE);
            for(TagsBean tag:bean.getTags()){
                mTagContainerLayout.addTag(tag.getName());
            }
        }else{
        // INVISIBLE keeps the tag area's space, so cards with and without tags keep the same
        // height.
        mTagContainerLayout.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_time, bean.getPointNumber() + " " + App.getAppResources().getString(R.string.scenic_point));
        LinearLayout sonSpots = (LinearLayout) helper.getView(R.id.rl_sub_selector);
        // Same reason as the tag reset: child rows from the previous item must be removed before
        // new ones are added.
        sonSpots.removeAllViews();
        int subSize = 0;
        if (bean.getPoints() != null) {
            subSize = bean.getPoints().size();
        }
        // In BaseViewHolder, setGone with true makes the view visible and false makes it gone.
        // With 5 points, the "more" view shows, yet all 5 child rows are still added by the loop
        // below.
        if (subSize > 3) {
            helper.setGone(R.id.rl_more, true);
        } else {
            helper.setGone(R.id.rl_more, false);
        }
        // Zero points (or a null list) hides the child container entirely.
        if (subSize <= 0) {
            helper.setGone(R.id.rl_sub_selector, false);
        } else {
            helper.setGone(R.id.rl_sub_selector, true);
        }
        for (int i = 0; i < subSize; i++) {
            SearchCityResultBean.DataBean.PointsBean sub = bean.getPoints().get(i);
            // With a null root, inflate returns the inflated layout itself, which is then added to
            // sonSpots.
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_main_map_search_result_sub, null, true);
            TextView tv_sub_spots = (TextView) item.findViewById(R.id.tv_sub_spots);
            tv_sub_spots.setText(sub.getName());
            ((TextView) item.findViewById(R.id.tv_icon_support_count)).setText(sub.getStarNumber()+"");
            sonSpots.addView(item);
        }
        String cover = bean.getCover();
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.iv_spt), cover);
    }
}
