/*
 * Fills the grid of nearby cities that sits under the first nearby city on the home page. It reads
 * the shared CityBean's nearby list with a one-place offset, because entry 0 is shown by the
 * enclosing row. Each cell shows a cover image and a name. Tapping a cover opens
 * AudioGuideActivity with that city's code and name in a Bundle, or DemoZhouBianActivity when the
 * nearby list is null or empty. getItemCount limits the cells so that the offset reads stay inside
 * the list.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.AudioGuideActivity;
import com.jallera.meldarix.ui.activitys.DemoZhouBianActivity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 附近的城市
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only read here, through getData().getNearby(); the adapter never calls a setter on it.
     */
    private CityBean cityBean;
    private CityMapListUtils mapListUtils;
    private ViewGroup container;

    public CityListAdapter(Context context, CityBean cityBean,ViewGroup container) {
        this.context = context;
        this.cityBean = cityBean;
        this.container=container;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the XML root that need a parent's
        // LayoutParams are not applied to the item.
        View view = View.inflate(context, R.layout.fragment_home_city_item, null);
        CityViewHolder viewHolder = new CityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // position + 1 skips nearby entry 0, which HomeRecyclerAdapter shows as the large header;
        // cell 0 here shows entry 1, cell 1 shows entry 2, and so on.
        ImageLoader.getInstance().frescoImageDisplay(cityViewHolder.coverView, cityBean.getData().getNearby().get(position+1).getCover());
        cityViewHolder.nameView.setText(cityBean.getData().getNearby().get(position+1).getName());

        cityViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View it) {
                // Reports the click to the analytics agent before the app's own handling runs.
                VdsAgent.onClick(this, it);
                // Built from the position captured when the cell was bound, so the tap opens the
                // city the cell was last bound to.
                int cityPosition = position+1;
                if (cityBean.getData().getNearby() != null && cityBean.getData().getNearby().size() > 0) {
                    // Only the code and name reach the next screen; the other fields set on this
                    // CitiesBean are not put into the Bundle.
                    CountryCityBean.DataBean.CitiesBean u_city = new CountryCityBean.DataBean.CitiesBean();
                    u_city.setType("city");
                    u_city.setCode(cityBean.getData().getNearby().get(cityPosition).getCode());
                    u_city.setImage(cityBean.getData().getNearby().get(cityPosition).getCover());
                    u_city.setIntroduction(cityBean.getData().getNearby().get(cityPosition).getIntroduction());
                    u_city.setLat(cityBean.getData().getNearby().get(cityPosition).getLatitude());
                    u_city.setLon(cityBean.getData().getNearby().get(cityPosition).getLongitude());
                    u_city.setName(cityBean.getData().getNearby().get(cityPosition).getName());
                    u_city.setPriority(String.valueOf(cityBean.getData().getNearby().get(cityPosition).getPriority()));
                    Bundle b = new Bundle();
                    b.putString("code", u_city.getCode());
                    b.putString("name", u_city.getName());
                    com.vondear.rxtools.RxActivityTool.skipActivity(context, AudioGuideActivity.class, b);
                } else {
                    // Reached only if the nearby list became null or empty after binding, since
                    // cells are bound only when the list holds at least two entries.
                    com.vondear.rxtools.RxActivityTool.skipActivity(context, DemoZhouBianActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Trace: 3 nearby cities give 2 cells, 1 city gives 0, and 7 cities give 6, which the cap
        // below lowers to 4; null data or a null list gives 0.
        int cityBeanList = (cityBean.getData()!=null&&cityBean.getData().getNearby()!=null) ? cityBean.getData().getNearby().size()-1 : 0;
        if(cityBean.getData()!=null&&cityBean.getData().getNearby()!=null&& cityBeanList >0){
            // 第一个城市单独展示，其余最多显示4个
            if(cityBean.getData().getNearby().size()>4){
                cityBeanList=4;
            }
        }else{
            cityBeanList=0;
        }
        return cityBeanList;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fragment_home_city);
            nameView = (TextView) itemView.findViewById(R.id.tv_fragment_home_city);
        }
    }
}
