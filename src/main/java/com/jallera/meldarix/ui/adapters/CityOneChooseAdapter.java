/*
 * Lists cities as RecyclerView rows. Each row has a cover image, a name, a count of its countries,
 * and a nested two-column grid of those countries built from CountryAdapter. The screen width is
 * read once at construction and used on every bind to make the row's header block half as tall as
 * the screen is wide. Row taps go to the optional CityItemClickListener by position, with VdsAgent
 * notified first.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CityOneChooseAdapter extends RecyclerView.Adapter<CityOneChooseAdapter.Holder> {

    private String tag=CityOneChooseAdapter.class.getSimpleName();
    private Context context;
    private List<CityLocationListBean.DataBean.ListBean> cities;
    private CityItemClickListener listener;
    /**
     * Fixed at construction and reused by every bindHolder call.
     */
    private int screenWidth;

    public CityOneChooseAdapter(List<CityLocationListBean.DataBean.ListBean> cities, Context context) {
        this.cities = cities;
        this.context = context;
        screenWidth = GlobVars.newInstance().getScreenWidth(context);
    }

    public void setOnItemClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        bindHolder(h, position);
    }


    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_one_citychoose, parent, false);
        return new Holder(v);
    }

    public void bindHolder(final Holder holder, final int position) {


        // A plain OnClickListener replaces any previous one on each bind. VdsAgent.onClick runs
        // before the listener, which gets the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

        // Read by position from the list held by reference, so that list must not shrink without
        // notifying the adapter.
        CityLocationListBean.DataBean.ListBean bean = cities.get(position);
        String name = bean.getName();
        String cover = bean.getCover();
        ImageLoader.getInstance().loadImage(cover, holder.iv);
        holder.tvName.setText(name);
        // The count text is set only when countries is non-null. Otherwise tvCount is
        // cleared.
        if (bean != null && bean.getCountries() != null) {
            // The number of countries is followed directly by the txt_countries string, so three
            // countries give "3" then that string.
            holder.tvCount.setText(bean.getCountries().size() + App.getStringById(R.string.txt_countries));
        } else {
            holder.tvCount.setText("");
        }

        ViewGroup.LayoutParams params = holder.re.getLayoutParams();
        // Integer division: a width of 1080 gives 540, and 1081 also gives 540.
        params.height = screenWidth / 2;
        LogUtils.show(tag, " params.height=" + params.height);
        holder.re.setLayoutParams(params);
        // A new CountryAdapter and a two-column GridLayoutManager are made on every bind, so the
        // nested grid shows this city's list, which may be null at this point.
        CountryAdapter countryAdapter = new CountryAdapter(bean.getCountries(), context);
        holder.recycle.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recycle.setAdapter(countryAdapter);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.view_shade)
        View viewShade;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.re)
        RelativeLayout re;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.layout)
        LinearLayout layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
