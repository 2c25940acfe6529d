/*
 * Shows a list of numbered route labels, one per route bean, whose selected state follows each
 * bean's isCheck flag. Taps go to the optional CityItemClickListener with the tapped position. The
 * adapter does not change the flags itself; it only reads them on each bind.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.BottomLineTextView;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.List;

public class CityMapRouteAdapter extends RecyclerView.Adapter<CityMapRouteAdapter.Holder> {
    private String tag=CityMapRouteAdapter.class.getSimpleName();
    private Context context;
    private List<CityClassBean.DataBean.RoutesBean> routes;
    private CityItemClickListener listener;

    public CityMapRouteAdapter(Context context, List<CityClassBean.DataBean.RoutesBean> routes) {
        this.context = context;
        this.routes = routes;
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
        // Inflates through the context given to the constructor rather than the parent's.
        // attachToRoot false leaves attaching the row to RecyclerView.
        View v= LayoutInflater.from(context).inflate(R.layout.item_city_map_route,parent,false);
        return new Holder(v);
    }

    public void bindHolder(final Holder h, final int position) {
        // The click reports the position captured at this bind.
        h.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

        // The label is the txt_route string followed by the 1-based position with no separator, so
        // position 0 shows the string then "1".
        String number= App.getStringById(R.string.txt_route);
        h.tvNumber.setText(number+(position+1));
        // Both branches set the state explicitly, so a recycled holder does not keep the selection
        // of the route it showed before.
        if(routes.get(position).isCheck()) {
            h.tvNumber.setSelected(true);
            LogUtils.show(tag,"setSelected true");
        }else{
            h.tvNumber.setSelected(false);
            LogUtils.show(tag,"setSelected false");
        }
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        BottomLineTextView tvNumber;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
