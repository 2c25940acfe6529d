/*
 * Shows city spots in a RecyclerView, one row per SpotsBean, with a name, a count line and a cover
 * image. onCreateViewHolder and onBindViewHolder delegate to the public createHolder and
 * bindHolder, and row clicks go to the optional CityItemClickListener with the row position.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MainMapBottomAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null: getItemCount calls size on it directly, and row i binds spots.get(i).
     */
    private List<CityClassBean.DataBean.SpotsBean> spots;
    private Context context;
    private CityItemClickListener listener;

    public void setListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    public MainMapBottomAdapter(List<CityClassBean.DataBean.SpotsBean> spots, Context context) {
        this.spots = spots;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }


    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_map_bottom, parent, false);
        return new Holder(view);
    }

    public void bindHolder(Holder holder, int position) {
        // A new listener replaces the old one on every bind, so a recycled row reports its latest
        // position; VdsAgent.onClick runs on each click even when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onItemClick(position, holder.itemView);
                }
            }
        });
        CityClassBean.DataBean.SpotsBean bean = spots.get(position);
        String imgUrl = bean.getCover();
        holder.tvName.setText(bean.getName());
        // The count string resource is a format pattern filled with the spot's count.
        holder.tvNumber.setText(String.format(App.getStringById(R.string.txt_count_spot_speech), bean.getCount()));

        ImageLoader.getInstance().loadImage(imgUrl, holder.ivSpot);
    }


    /**
     * Row holder; ButterKnife.bind fills its fields through
     * MainMapBottomAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_into)
        TextView tvInto;
        @BindView(R.id.lin)
        LinearLayout lin;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
