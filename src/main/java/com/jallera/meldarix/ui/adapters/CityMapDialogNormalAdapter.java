/*
 * Lists the spots of a city in a dialog as RecyclerView rows. Each row shows a cover image, a
 * name, a count with a singular or plural label, and an address. onCreateViewHolder and
 * onBindViewHolder only forward to createHolder and bindHolder, which are public and can also be
 * called directly. The spots list and the optional click listener are the adapter's only shared
 * state. A row tap is passed on as its position and view.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//城市地图景点对话框
public class CityMapDialogNormalAdapter extends RecyclerView.Adapter<CityMapDialogNormalAdapter.Holder> {

    private Context context;
    /**
     * Held by reference, not copied. getItemCount reads its size live, so any change to this list
     * must be followed by a RecyclerView notify call before it shows.
     */
    private List<CityClassBean.DataBean.SpotsBean> spots;

    public CityMapDialogNormalAdapter(Context context, List<CityClassBean.DataBean.SpotsBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    /**
     * May stay null, and taps are then ignored.
     */
    private CityItemClickListener listener;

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
        // Inflating with the parent but with attachToRoot false applies the parent's layout params
        // and leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_city_map, parent, false);
        return new Holder(v);
    }

    public void bindHolder(final Holder h, final int position) {
        CityClassBean.DataBean.SpotsBean spotsBean = spots.get(position);
        ImageLoader.getInstance().frescoImageDisplay(h.ivSpot, spotsBean.getCoverThumb());
        String spot = spotsBean.getName();
        h.tvSpot.setText(spot);
        // A count of exactly one takes scenic_point_single and any other count takes scenic_point. The
        // number always comes first, followed by one space.
        int count = spotsBean.getCount();
        String s;
        if (count != 1) {
            // For example, count 3 gives the text "3 " followed by the scenic_point string.
            s = count + " " + App.getAppResources().getString(R.string.scenic_point);
        } else {
            s = count + " " + App.getAppResources().getString(R.string.scenic_point_single);
        }
        h.tvSpotCount.setText(String.valueOf(s));
        //地址
        String address = spotsBean.getAddress();
        // A null or empty address clears tv_address.
        if (!TextUtils.isEmpty(address)) {
            h.tv_address.setText(address);
        } else {
            h.tv_address.setText("");
        }

        // Each bind installs a new click listener, replacing the one from the row's previous use.
        // It reports the position captured at this bind, not the holder's current adapter
        // position.
        h.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spot)
        SimpleDraweeView ivSpot;
        @BindView(R.id.tv_spot)
        TextView tvSpot;
        @BindView(R.id.tv_spot_count)
        TextView tvSpotCount;
        @BindView(R.id.spot_count)
        TextView spotCount;
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.tv_spot_time)
        TextView tvSpotTime;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
