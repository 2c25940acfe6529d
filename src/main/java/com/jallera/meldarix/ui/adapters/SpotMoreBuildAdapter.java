/*
 * Shows a spot's facilities as icon-and-label rows. RecyclerView's create and bind callbacks
 * delegate to createHolder and bindItem, and each holder is bound by ButterKnife. bindItem turns
 * each facility code into a drawable and a label through the holder's setItem. Labels come from
 * string resources through App.getStringById, except WIFI, which is literal text and is not looked
 * up.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jallera.meldarix.ui.bean.SpotInfoBean;

import java.util.List;

public class SpotMoreBuildAdapter extends RecyclerView.Adapter<SpotMoreBuildAdapter.Holder> {

    private Context context;
    /**
     * Both the row count and the row contents come from this list. It is read at bind time, so
     * edits show once the adapter is notified.
     */
    private List<SpotInfoBean.DataBean.FacilitiesBean> facilities;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SpotMoreBuildAdapter(Context context, List<SpotInfoBean.DataBean.FacilitiesBean> datas) {
        this.context = context;
        this.facilities = datas;
    }

    /**
     * viewType is ignored, so every row uses item_spot_info_build.
     */
    public Holder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_spot_info_build, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    /**
     * Each known code maps to a fixed icon and label. A null, empty or unknown code shows no icon
     * and an empty label.
     */
    public void bindItem(Holder holder, int position) {
        // 按设施代码显示对应的图标和名称
        String code = facilities.get(position).getCode();
        // Clearing first matters because holders are recycled: without it, an unknown code would
        // keep the previous row's icon and label.
        holder.iv.setImageDrawable(null);
        holder.tv.setText("");
        // Codes are matched exactly and case-sensitively, so "PK" gives icon_pk with the txt_park
        // label while "pk" is treated as unknown.
        if (!TextUtils.isEmpty(code)) {
            // Fifteen distinct codes are handled, and the first equal one wins, so the order of
            // the checks does not change the result.
            if ("WF".equals(code)) {
                holder.setItem(R.mipmap.icon_wf, "WIFI");
            } else if ("GD".equals(code)) {
                holder.setItem(R.mipmap.icon_gd, App.getStringById(R.string.txt_tour_guide_facilities));
            } else if ("PK".equals(code)) {
                holder.setItem(R.mipmap.icon_pk, App.getStringById(R.string.txt_park));
            } else if ("TL".equals(code)) {
                holder.setItem(R.mipmap.icon_tl, App.getStringById(R.string.txt_washroom));
            } else if ("PT".equals(code)) {
                holder.setItem(R.mipmap.icon_pt, App.getStringById(R.string.txt_email_service));
            } else if ("SN".equals(code)) {
                holder.setItem(R.mipmap.icon_sn, App.getStringById(R.string.txt_souvenir_inn));
            } else if ("CK".equals(code)) {
                holder.setItem(R.mipmap.icon_ck, App.getStringById(R.string.txt_regist_service));
            } else if ("HT".equals(code)) {
                holder.setItem(R.mipmap.icon_ht, App.getStringById(R.string.txt_hotel));
            } else if ("IQ".equals(code)) {
                holder.setItem(R.mipmap.icon_iq, App.getStringById(R.string.txt_information_counter));
            } else if ("CR".equals(code)) {
                holder.setItem(R.mipmap.icon_cr, App.getStringById(R.string.txt_currency_exchange));
            } else if ("AD".equals(code)) {
                holder.setItem(R.mipmap.icon_ad, App.getStringById(R.string.txt_video_room));
            } else if ("FD".equals(code)) {
                holder.setItem(R.mipmap.icon_fd, App.getStringById(R.string.txt_dinner));
            } else if ("LB".equals(code)) {
                holder.setItem(R.mipmap.icon_lb, App.getStringById(R.string.txt_library));
            } else if ("DK".equals(code)) {
                holder.setItem(R.mipmap.icon_dk, App.getStringById(R.string.txt_watering_place));
            } else if ("AB".equals(code)) {
                holder.setItem(R.mipmap.icon_ab, App.getStringById(R.string.txt_barrier_free_structures));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size is the row count.
        return facilities.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.lin)
        LinearLayout lin;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets both views in one call so a row's icon and label always change together.
         */
        public void setItem(@DrawableRes int resid, String txt) {
            iv.setImageResource(resid);
            tv.setText(txt);
        }
    }
}
