/*
 * Lists the floors of an indoor map as tappable labels and highlights each level whose MapLevels
 * entry is checked. A tap passes the row's position to the IndexToggleListener set through
 * setOnLevelClickListener. Nothing here changes the checked flags, so the highlight only moves
 * when the caller updates the MapLevels list and the rows are rebound.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.MapLevels;
import com.jallera.meldarix.ui.listener.IndexToggleListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class IndoorLevelAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference; getItemCount and bindLevel read it directly, so it must not be null.
     */
    private List<MapLevels> levels;
    private Context context;
    private IndexToggleListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据和监听
        bindLevel((LevelViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return inflateLevelHolder(parent,viewType);
    }

    /**
     * Until a listener is set, taps are ignored.
     */
    public void setOnLevelClickListener(IndexToggleListener listener){
        this.listener = listener;
    }

    public IndoorLevelAdapter(List<MapLevels>levels, Context context){
        this.levels=levels;
        this.context=context;
    }

    public LevelViewHolder inflateLevelHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_spot_indoorlever,parent,false);
        final LevelViewHolder holder = new LevelViewHolder(view);
        return holder;
    }

    public void bindLevel(final LevelViewHolder holder,final int position){
        // A new click listener replaces the old one on every bind, so a recycled row reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);

                if(listener!=null){
                    // The second argument is always true here.
                    listener.onIndexToggled(position,true);
                }
            }
        });
        final MapLevels levelName = levels.get(position);

        holder.levelView.setText(levelName.getLevelName());
        // Both branches set the text and background colours, so a recycled row never keeps the
        // previous level's highlight.
        if(levelName.isChecked()){
            holder.levelView.setTextColor(Color.WHITE);
            holder.levelView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.levelView.setTextColor(context.getResources().getColor(R.color.text_first));
            holder.levelView.setBackgroundColor(Color.WHITE);
        }


    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder{
        TextView levelView;
        public LevelViewHolder(View itemView) {
            super(itemView);
            levelView = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }
}
