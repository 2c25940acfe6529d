/*
 * Renders one card per zone, taken from CityBean's spot list, with cover, name and introduction,
 * and opens SpotActivity with the spot's code when a cover is tapped. A separate helper trims a
 * TextView to a line limit after layout. It uses a one-shot global layout listener that removes
 * itself through removeLayoutListener.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ZoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CityBean cityBean;
    public ZoneListAdapter(Context context,CityBean cityBean){
        this.context=context;
        this.cityBean =  cityBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the XML root that need a parent's
        // LayoutParams are not applied to the card.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_zones_item, null);
        ZoneViewHolder viewHolder = new ZoneViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ZoneViewHolder zoneViewHolder = (ZoneViewHolder) holder;
        ImageLoader.getInstance().frescoImageDisplay(zoneViewHolder.coverView,cityBean.getData().getSpots().get(position).getCover());
        zoneViewHolder.titleView.setText(cityBean.getData().getSpots().get(position).getName());
        zoneViewHolder.infoView.setText(cityBean.getData().getSpots().get(position).getIntroduction());
        zoneViewHolder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context,SpotActivity.class);
                // Concatenating with "" turns the code into a String extra whatever its type.
                intent.putExtra("code",""+cityBean.getData().getSpots().get(position).getCode());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from getSpotCount, not from the list size, so binding needs
        // getSpotCount() to be no larger than getSpots().size().
        return cityBean.getData().getSpotCount();
    }

    public static class ZoneViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        TextView titleView;
        TextView infoView;
        public ZoneViewHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_fragment_home_zones);
            titleView = (TextView) itemView.findViewById(R.id.tv_fragment_home_zones);
            infoView = (TextView) itemView.findViewById(R.id.tv_fragment_home_zones_info);
        }
    }

    /*
    设置最多显示 maxLines 行的文字，超过部分用省略号
     */
    public void setEllipsizedText(final TextView textView, final int maxLines, final String ellipsis) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        //布局完成后才能得到行数
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The full text is set first so the layout can report how many lines it takes; the
                // ellipsis parameter carries that text.
                textView.setText(ellipsis);

                // The listener is removed after this pass, once the text fits or has been truncated
                // to maxLines.
                if (textView.getLineCount() > maxLines) {

                    // Trace: with maxLines 2 and the second line ending at index 48, the first 45
                    // characters are kept and "..." is added, so the dots take the room of the
                    // three characters cut.
                    int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                    String text = ellipsis.subSequence(0, lineEndIndex - 3) + "...";
                    textView.setText(text);
                    // The observer is fetched again instead of reusing vto, because the one taken
                    // earlier may no longer be alive.
                    removeLayoutListener(textView.getViewTreeObserver(), this);

                } else {
                    removeLayoutListener(textView.getViewTreeObserver(), this);
                }
            }

        });
    }

    @SuppressWarnings("deprecation")
    private void removeLayoutListener(final ViewTreeObserver vto, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null observer leaves nothing to remove from.
        if(vto == null) {
            return;
        }

        //判断是否大于jellybean版本号
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
            // deprecated name.
            vto.removeGlobalOnLayoutListener(listener);
        } else {
            vto.removeOnGlobalLayoutListener(listener);
        }
    }



}
