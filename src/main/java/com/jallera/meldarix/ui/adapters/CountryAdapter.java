/*
 * Lists countries as RecyclerView rows from item_two_citychoose, each with a name and a cover
 * image. The screen width is read once in the constructor; each holder uses it to give its image a
 * fixed square size when the holder is created, not on every bind. Clicks go through
 * NoDoubleClickListener's onNoDoubleClick hook, look up the country at the bound position, and
 * pass the bean, the position and the view to the optional CityItemClickListener.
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
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder>
{
    private String tag=CountryAdapter.class.getSimpleName();
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean> countries;
    private Context context;
    private int screenWidth;//手机屏幕的宽度
    private CityItemClickListener itemClickListener;

    public CountryAdapter(List<CityLocationListBean.DataBean.ListBean.CountriesBean> countries,Context context)
    {
        this.countries = countries;
        this.context=context;
        screenWidth = GlobVars.newInstance().getScreenWidth(context);
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_two_citychoose, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position)
    {
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The bean is fetched at click time from the list as it then stands, using the
                // position captured when the row was bound.
                final CityLocationListBean.DataBean.ListBean.CountriesBean country = countries.get(position);
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(country,position,v);
                }
            }
        });
        CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean = countries.get(position);
        String name = countriesBean.getName();
        String cover = countriesBean.getCover();
        String code = countriesBean.getCode();
        holder.nameView.setText(name);
        // The default icon is set before the cover request, so a recycled row does not go on
        // showing the previous country's image while the new cover loads.
        holder.imageView.setImageResource(R.mipmap.icon_default);
           ImageLoader.getInstance().frescoImageDisplay(holder.imageView,cover);
    }

    @Override
    public int getItemCount()
    {
        return countries.size();
    }

    /**
     * A non-static inner class, which lets its constructor read the adapter's screenWidth and tag;
     * holders can therefore only be created through an adapter instance.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder
    {
        View layout;
        SimpleDraweeView imageView;
        TextView nameView;
        public CountryViewHolder(View itemView)
        {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            imageView=itemView.findViewById(R.id.iv);
            nameView=itemView.findViewById(R.id.tv);
            //图片宽高取屏幕宽度的四分之一再减去30
            ViewGroup.LayoutParams params=imageView.getLayoutParams();
            // Integer division runs first, then 30 is subtracted: a 1080 px wide screen gives 1080
            // / 4 - 30 = 240, so the image is 240 by 240 px.
            params.height=screenWidth/4-30;
            params.width=screenWidth/4-30;
            LogUtils.show(tag," params.height="+params.height);
            imageView.setLayoutParams(params);
        }
    }
}
