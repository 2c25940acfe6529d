/*
 * Shows city news entries as rows from item_city_intro, each with a title, an optional subtitle
 * and an image loaded through ImageLoader. The list passed to the constructor replaces the empty
 * ArrayList initializer and is read by reference for every bind and for the item count. Row clicks
 * go to the NewsItemClickListener given via setListener, with the view first and the bound
 * position second; a listener must be set before any row is clicked, because onClick calls it
 * without checking for null.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityNewsBean;
import com.jallera.meldarix.utils.NumberUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CityNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CityNewsBean.DataBean> news = new ArrayList<>();
    private NewsItemClickListener listener;

    public CityNewsAdapter(Context context, List<CityNewsBean.DataBean> list) {
        this.context = context;
        news = list;
    }

    /**
     * 定义接口，实现列表项的点击回调
     */
    public interface NewsItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击监听器
     */
    public void setListener(NewsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建新的view
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_city_intro, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates NewsViewHolder instances.
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        Calendar calendar = Calendar.getInstance();
        // The relTime value is converted by NumberUtil.getLong and read by Date as milliseconds
        // since the epoch; Calendar then splits it in the device's default time zone, with
        // Calendar.MONTH counting from 0 for January.
        calendar.setTime(new Date(NumberUtil.getLong(news.get(position).getRelTime())));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Joining with an empty string turns a null title into the text "null" instead of
        // throwing.
        newsViewHolder.titleView.setText("" + news.get(position).getTitle());
        // A non-null subtitle is shown with two spaces appended to it; a null one clears the view.
        if (news.get(position).getSubTitle() != null)
            newsViewHolder.subtitleView.setText("" + news.get(position).getSubTitle() + "  ");
        else
            newsViewHolder.subtitleView.setText("");
        ImageLoader.getInstance().frescoImageDisplay(newsViewHolder.imageView, news.get(position).getImagePath());
        newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports the position captured at bind time, not the row's current adapter
                // position.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Adds a leading zero only when the decimal form is one character long: 7 gives "07", 12 gives
     * "12", and -5 stays "-5" because its string already has two characters.
     */
    public String formatTwoDigits(int number) {
        StringBuilder sb = new StringBuilder();
        sb.append(number);
        String s = sb.toString();
        if (s.length() == 1) {
            return "0" + s;
        } else {
            return s;
        }
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        SimpleDraweeView imageView;
        RelativeLayout itemLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_view);
            titleView = itemView.findViewById(R.id.tv_news_title);
            subtitleView = itemView.findViewById(R.id.tv_news_content);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
