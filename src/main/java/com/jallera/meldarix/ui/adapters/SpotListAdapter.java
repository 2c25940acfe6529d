/*
 * Shows up to four of a city's points in a grid and starts playback of a tapped point. The
 * constructor converts CityBean's points into a SpotListBean, while binding reads cover and name
 * straight from CityBean. A tap deep-copies the converted bean, trims it to the tapped point, and
 * hands it to Play2_Activity and to the global play service. Both lists are indexed by the same
 * position, which holds because the conversion adds points in their original order.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.helper.SpotBeanConverter;
import com.jallera.meldarix.ui.activitys.Play2_Activity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CityBean cityBean;
    private SpotListBean spotListBean;

    public SpotListAdapter(Context context, CityBean cityBean) {
        this.context = context;
        this.cityBean = cityBean;
        // A null point list is treated as empty, so the loop below is skipped.
        List<CityBean.DataBean.PointsBean> pointsBeanList =cityBean.getData().getPoints() != null ? cityBean.getData().getPoints() : new ArrayList<CityBean.DataBean.PointsBean>();
        SpotListBean.DataBean dataBean = new SpotListBean.DataBean();
        List<SpotListBean.DataBean.PointsBean> pointsBeanS = new ArrayList<>();
        SpotListBean.DataBean.PointsBean pointsBean;
        for(CityBean.DataBean.PointsBean pointsBean1 : pointsBeanList){
            pointsBean = new SpotListBean.DataBean.PointsBean();
            pointsBean.setCoverThumb(pointsBean1.getCoverThumb());
            pointsBean.setCode(pointsBean1.getCode());
            pointsBean.setName(pointsBean1.getName());
            pointsBean.setCover(pointsBean1.getCover());
            pointsBean.setStarFlag(pointsBean1.getStarFlag());
            pointsBean.setStarFlag(pointsBean1.getStarFlag());
            pointsBean.setCoverThumb(pointsBean1.getCoverThumb());
            pointsBean.setIntroduction(pointsBean1.getIntroduction());
            pointsBean.setAudio(pointsBean1.getAudio());
            pointsBean.setTags(pointsBean1.getTags());
            // Each converted point starts marked as not downloaded.
            pointsBean.setDownload(false);
            pointsBeanS.add(pointsBean);
            // Only one SpotBean survives, because each pass replaces the previous one; the spot's
            // tags therefore come from the last point in the list.
            SpotListBean.DataBean.SpotBean spotBean = new SpotListBean.DataBean.SpotBean();
            spotBean.setTags(pointsBean1.getTags());
            dataBean.setSpot(spotBean);
            // Set inside the loop, so with no points setPoints is never called on the DataBean.
            dataBean.setPoints(pointsBeanS);
        }
        // The field is still null during construction, so a new SpotListBean is always created
        // here.
        if(spotListBean==null){
            spotListBean = new SpotListBean();
        }
        spotListBean.setData(dataBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_spot_item, parent, false);
        SpotViewHolder viewHolder = new SpotViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.i("---", "onBindViewHolder: "+spotListBean);
        SpotViewHolder spotViewHolder = (SpotViewHolder) holder;
        // Cover and name come from CityBean, not from the converted copy; both are indexed by the
        // same position.
        ImageLoader.getInstance().frescoImageDisplay(spotViewHolder.coverView, cityBean.getData().getPoints().get(position).getCover());
        spotViewHolder.nameView.setText(cityBean.getData().getPoints().get(position).getName());

        spotViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(spotListBean!=null){
                    // The copy is trimmed below; working on it keeps the adapter's own
                    // SpotListBean whole for later taps.
                    SpotListBean pointBean = SpotBeanConverter.deepCopy(spotListBean);
                    Intent intent = new Intent(context, Play2_Activity.class);
                    intent.putExtra("type", "H");
                    intent.putExtra("code", "" + cityBean.getData().getPoints().get(position).getCode());
                    // Example: tapping cell 2 of 4 leaves the copy holding only point 2, so
                    // Play2_Activity and the play list each get a one-point list.
                    SpotListBean.DataBean.PointsBean pointBean2 = pointBean.getData().getPoints().get(position);
                    pointBean.getData().getPoints().clear();
                    pointBean.getData().getPoints().add(pointBean2);
                    intent.putExtra("SpotListBean", pointBean);

                    // The play service may be absent; without it, only the Intent carries the
                    // point.
                    if (GlobVars.newInstance().gPlayService != null) {
                        GlobVars.newInstance().gPlayService.setPlayList(pointBean.getData().getPoints());
                    }
                    // The full, untrimmed CityBean point list is also sent, and the cast needs the
                    // list's runtime type to be Serializable.
                    intent.putExtra("PointBean", (Serializable) cityBean.getData().getPoints());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int cityPoints = 0;
        if (cityBean.getData() == null) {
            return 0;
        }
        // Example: null data or no points gives 0, three points give 3, and seven points give 4.
        if (cityBean.getData() != null && cityBean.getData().getPoints() != null && cityBean.getData().getPoints().size() > 0) {
            cityPoints = cityBean.getData().getPoints().size();
            if (cityPoints > 4) {
                return 4;
            }
            return cityPoints;
        } else {
            return 0;
        }
    }


    class SpotScrollListener extends RecyclerView.OnScrollListener {
        boolean scrolled = false;


    }


    public static class SpotViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        TextView nameView;

        public SpotViewHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fragment_home_spot);
            nameView = (TextView) itemView.findViewById(R.id.tv_fragment_home_spot);
        }
    }
}
