/*
 * RecyclerView adapter over a list of DownLoadBean entries. onCreateViewHolder and
 * onBindViewHolder pass their work to createHolder, which inflates item_downlist, and bindHolder.
 * bindHolder wires the delete icon and the whole row to the listeners given in
 * setOnItemActionListeners, then fills the cover image, name, size and language text. The
 * listeners are read when a click happens, so they can be set before or after binding.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.DownLoadBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.ItemViewListener;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class DownListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored without copying; getItemCount and bindHolder read it directly,
     * so changes made by the caller show up once the adapter is notified.
     */
    private List<DownLoadBean> data;
    private Context context;
    private CityItemClickListener itemClickListener;
    private ItemViewListener deleteClickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((DownListAdapter.Holder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Either listener may be null; the matching click then does nothing.
     */
    public void setOnItemActionListeners(CityItemClickListener itemClickListener,ItemViewListener deleteClickListener) {
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    public DownListAdapter(List<DownLoadBean> data, Context context) {
        this.data = data;
        this.context = context;
    }


    public DownListAdapter.Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_downlist, parent, false);
        DownListAdapter.Holder descriptionViewHolder = new DownListAdapter.Holder(view);
        return descriptionViewHolder;
    }

    public void bindHolder(final DownListAdapter.Holder holder, final int position) {

        // position is captured when the row is bound. If rows are inserted or removed without a
        // rebind, a click reports the old position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the GrowingIO analytics SDK before the
                // app's own handling runs.
                VdsAgent.onClick(this, v);
                // The null check makes taps before setOnItemActionListeners harmless no-ops.
                if (deleteClickListener != null)
                    deleteClickListener.onItemViewUpdated(position,v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, holder.itemView);
            }
        });

        // Listeners are attached before the data lookup, so an out-of-range position still throws
        // here, after the click handlers are set.
        DownLoadBean downLoadBean = data.get(position);

        String url = downLoadBean.getCover();

        ImageLoader.getInstance().loadImage(url, holder.ivSpot);

        holder.tvName.setText(downLoadBean.getName());

        String size = downLoadBean.getSize();

        holder.tvContent.setText(size);

        holder.tv_lang.setText(downLoadBean.getLangText());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count follows the caller's list.
        return data.size();
    }

    /**
     * Row holder whose fields ButterKnife.bind fills through DownListAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.re)
        RelativeLayout re;

        @BindView(R.id.tv_lang)
        TextView tv_lang;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
