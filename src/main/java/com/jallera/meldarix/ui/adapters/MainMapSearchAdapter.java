/*
 * Shows a list of spots as rows with a cover image, name, suggested hours and address. Tapping a
 * row opens SpotActivity and passes the spot's code as a string extra. The adapter keeps the list
 * it is given by reference, so changes the caller makes to it show after the next notify call.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.List;

public class MainMapSearchAdapter extends RecyclerView.Adapter<MainMapSearchAdapter.Holder> {
    private Context context;
    private List<CityClassBean.DataBean.SpotsBean> spots;

    public MainMapSearchAdapter(Context context, List<CityClassBean.DataBean.SpotsBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the parent's layout
        // params while RecyclerView does the attaching.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_map_search, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click listener created below can read it.
        final CityClassBean.DataBean.SpotsBean spot = spots.get(position);
        // A new listener is set on every bind, so a recycled row never opens the spot it showed
        // before.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, SpotActivity.class);
                // Appending "" turns the code into a string, so the receiving screen must read the
                // "code" extra as a String.
                intent.putExtra("code", spot.getCode() + "");
                context.startActivity(intent);
            }
        });
        holder.tvName.setText(spot.getName());
        // The resource string is a format pattern that gets the count in its placeholder.
        holder.tvCount.setText(String.format(App.getStringById(R.string.txt_spot_suggest_hour_to_play), spot.getCount()));
        holder.tvTime.setText(spot.getAddress());
        String cover = spot.getCover();
        ImageLoader.getInstance().loadImage(cover,holder.ivSpt);
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spt)
        ImageView ivSpt;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; their ids must all exist in
            // item_main_map_search.
            ButterKnife.bind(this, itemView);
        }
    }
}
