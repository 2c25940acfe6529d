/*
 * Binds a list of city beans to RecyclerView rows inflated from item_three_citychoose, each
 * showing a name and a cover image loaded through ImageLoader. The screen width is read once when
 * the adapter is built and reused on every bind to size each image's height to about a quarter of
 * the screen. Row clicks are passed by position to the optional CityItemClickListener given
 * through setItemClickListener; when none is set, a click does nothing beyond the VdsAgent call.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private String tag=CityAdapter.class.getSimpleName();
    /**
     * Kept by reference, so the caller's later changes show up after a notify call; its size is
     * the item count.
     */
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> cities;
    private Context context;
    private int screenWidth;//手机屏幕的宽度
    private CityItemClickListener itemClickListener;

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CityAdapter(List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> citiesBeans,Context context) {
        cities = citiesBeans;
        this.context=context;
        screenWidth= GlobVars.newInstance().getScreenWidth(context);
    }

    @Override
    public CityAdapter.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_three_citychoose, parent, false);
        return new CityAdapter.CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CityAdapter.CityViewHolder holder, final int position) {
        // A new listener is attached on every bind and captures that bind's position, so the index
        // reported is the one the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position,v);
                }
            }
        });
        CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean citiesBean = cities.get(position);
        String name = citiesBean.getName();
        String cover = citiesBean.getCover();
        ImageLoader.getInstance().frescoImageDisplay(holder.imageView,cover);
        holder.nameView.setText(name);
        //根据屏幕宽度动态设置图片高度
        ViewGroup.LayoutParams params=holder.imageView.getLayoutParams();
        int margin = ((ViewGroup.MarginLayoutParams) holder.layout.getLayoutParams()).topMargin;
        // Subtracts four times the container's top margin from the screen width and splits the
        // rest four ways; e.g. a 1080 px screen with a 20 px margin gives (1080 - 80) / 4 = 250
        // px. Only the height is changed; the width keeps its layout value.
        params.height=(screenWidth-margin*4)/4;
        LogUtils.show(tag," params.height="+params.height);
        holder.imageView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * The layout view is read only for its top margin, which sets the image height in
     * onBindViewHolder.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        View layout;
        SimpleDraweeView imageView;
        TextView nameView;
        public CityViewHolder(View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            imageView = itemView.findViewById(R.id.iv);
            nameView = itemView.findViewById(R.id.tv);
        }
    }
}
