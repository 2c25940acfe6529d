/*
 * Adapts a list of city spots to item_main_map_bottom cards, each showing a cover image, a name, a
 * count line and an optional sequence number. The constructor takes the list and reads the screen
 * width once, and each ViewHolder sizes its re view to 70% of that width. Clicks pass through
 * NoDoubleClickListener to the CityItemClickListener, if one is set.
 */
package com.jallera.meldarix.ui.adapters;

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
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial list with its argument, so the caller's list is the
     * one displayed.
     */
    private List<CityClassBean.DataBean.SpotsBean> spots = new ArrayList<>();
    private CityItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_map_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, final int position) {
        // A new listener is attached on every bind so that the click reports the position of the
        // current bind.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, holder.itemView);
                }
            }
        });
        CityClassBean.DataBean.SpotsBean bean = spots.get(position);
        String path = bean.getCover();
        ImageLoader.getInstance().loadImage(path, holder.ivSpot);
        holder.tvName.setText(bean.getName());
        // The count and the txt_spot_reporting text are joined with no space added.
        holder.tvNumber.setText(bean.getCount() + App.getStringById(R.string.txt_spot_reporting));

        // showSeq is read only at bind time, so cards already on screen change after setShowSeq
        // only once they are bound again.
        if (showSeq) {
            holder.tvSeq.setVisibility(View.VISIBLE);
            // Evaluation runs left to right, so position 0 becomes 0 + 1 = 1 before it is turned
            // into the string "1".
            holder.tvSeq.setText(position + 1 + "");
        } else {
            holder.tvSeq.setVisibility(View.GONE);
        }
    }

    private boolean showSeq = false;

    public void setShowSeq(boolean show) {
        this.showSeq = show;
    }

    @Override
    public int getItemCount() {

        return spots.size();
    }

    int screenWidth;

    public CardAdapter(List<CityClassBean.DataBean.SpotsBean> spots) {
        this.spots = spots;
        // The width is read once, with a null argument, and every ViewHolder created later uses
        // it.
        this.screenWidth = GlobVars.newInstance().getScreenWidth(null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.lin)
        LinearLayout lin;
        @BindView(R.id.re)
        View re;
        @BindView(R.id.tv_seq)
        TextView tvSeq;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = re.getLayoutParams();
            // The cast truncates: a screen width of 1080 gives 1080 * 0.7, so re is 756 pixels
            // wide.
            layoutParams.width = (int) (screenWidth * 0.7);
            re.setLayoutParams(layoutParams);
        }

    }

    public void setOnItemClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }
}
