/*
 * Shows a trip as one flat RecyclerView list, where each stop's type string picks the row layout:
 * "20" is a day header, a type starting with "1" is a self-added place, and anything else,
 * including "00" and empty, is a spot detail row. onBindViewHolder fills rows from the spot list.
 * Header rows also read the trip data given to setTripData, which must be called before any header
 * binds. The status taken from that data is shared by all rows: "0" greys the header button and
 * makes traffic blocks show a toast instead of acting. Each header's spot count scans forward to
 * the next header.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FragmentTripViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three values are the only ones parseViewType returns and the only ones
     * onCreateViewHolder handles.
     */
    private int viewTypeDetail = 0;
    private int viewTypeTop = 1;
    private int viewTypeSelf = 2;
    private String tag = FragmentTripViewAdapter.class.getSimpleName();
    private NewTripResponseBean tripData;
    private Context context;
    private List<NewSpotBean> spots;
    public CityItemClickListener itemClickListener;
    /**
     * Starts empty, so rows bound before setTripData behave as if the trip is still running.
     */
    private String status = "";
    /**
     * Indexed by the digits after the first character of a self-place type. For example "13" gives
     * index 3, the transport icon, so those digits must be 0 to 5.
     */
    private int[] iconResIds = new int[]{R.mipmap.scenic_l, R.mipmap.shopping_l, R.mipmap.food_l,
            R.mipmap.transport_l, R.mipmap.yule_l, R.mipmap.bank_l};

    public FragmentTripViewAdapter(Context context, List<NewSpotBean> spots) {
        this.context = context;
        this.spots = spots;
    }

    /**
     * 设置数据
     */
    public void setTripData(NewTripResponseBean tripData) {
        this.tripData = tripData;
        // Requires tripData and its getData() to be non-null, or this throws before anything is
        // stored.
        status = tripData.getData().getStatus();
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeDetail) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_trip_detail, parent, false);
            return new HolderDetail(view);
        } else if (viewType == viewTypeTop) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_trip_detail_top, parent, false);
            return new HolderTop(view);
        } else if (viewType == viewTypeSelf) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_trip_self, parent, false);
            return new HolderSelf(view);
        } else {
            // Not reached through getItemViewType, since parseViewType maps every type to one of
            // the three constants.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewSpotBean bean = spots.get(position);
        int viewType = getItemViewType(position);
        if (viewType == viewTypeDetail) {
            HolderDetail hd = (HolderDetail) holder;
            hd.tvName.setText(bean.getName());
            hd.tvCount.setText(bean.getSpotPoints() + "景点");
            // Route code 0 means no fixed route, shown as a fixed label instead of the route name.
            if (bean.getSpotRouteCode() == 0) {
                hd.tvRouteName.setText("自由线路");
            } else {
                hd.tvRouteName.setText(bean.getSpotRouteName());
            }

            long duration = bean.getDuration();
            // Duration is in minutes: 45 is shown as "45" with the minute unit, while 90 goes
            // through CONTACT.getTimeByMinutes with the hour unit.
            if (duration < 60) { //小于60分钟
                hd.tvTime.setText(duration + "");
                hd.tvTimeType.setText("分钟");
            } else {
                hd.tvTime.setText(CONTACT.getTimeByMinutes(duration));
                hd.tvTimeType.setText("小时");
            }
            ImageLoader.getInstance().loadImage(bean.getSpotCover(), hd.ivPoint);

            // Recreated on every bind; the captured position is the one from this bind.
            hd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });

            bindTrafficInfo(position, hd.re, hd.tvTrafficTime);
        } else if (viewType == viewTypeTop) {
            // startTime is taken as epoch milliseconds for Date.
            long startTime = tripData.getData().getStartTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(startTime));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar calendar1 = Calendar.getInstance();
            // Only year, month and day are replaced; the other fields keep the current time, which
            // the date arithmetic below does not change.
            calendar1.set(year, month, day);
            HolderTop ht = (HolderTop) holder;
            int dayth = bean.getDay();
            // Dailies are indexed from zero while days count from one, so day 1 reads index 0; day
            // must lie between 1 and the number of dailies.
            int distance = tripData.getData().getDailies().get(dayth - 1).getDistance();
            // Distance is in metres: 850 shows "850" metres, and 2500 shows "2" kilometres because
            // integer division drops the rest.
            if (distance < 1000) {
                ht.tvDistance.setText(distance + "");
                ht.tvKm.setText("米");
            } else {
                ht.tvDistance.setText(distance / 1000 + "");
                ht.tvKm.setText("公里");
            }

            int time = tripData.getData().getDailies().get(dayth - 1).getDuration();
            // Time is in seconds: 7200 shows 2 hours, 5400 shows 1 hour (truncated), and exactly
            // 3600 is not greater, so it shows 60 minutes.
            if (time > 60 * 60) {   //小时
                ht.tvTime.setText(time / (60 * 60) + "");
                ht.tvHour.setText("小时");
            } else {
                ht.tvTime.setText(time / 60 + "");
                ht.tvHour.setText("分钟");
            }

            ht.tvDay.setText("第" + CONTACT.getDaySeq(dayth) + "天");
            // Day one keeps the start date; later days add day minus one days. For example, a 30
            // January start on day 3 rolls over to 1 February.
            if (dayth == 1) {   //第一天 直接用这个日期
                ht.tvDate.setText(year + "-" + month + "-" + day);
            } else {
                calendar1.add(Calendar.DATE, dayth - 1);
                year = calendar1.get(Calendar.YEAR);
                month = calendar1.get(Calendar.MONTH);
                day = calendar1.get(Calendar.DAY_OF_MONTH);
            }

            // Calendar months are zero-based, so one is added for display, while getWeekByDate
            // receives the zero-based month.
            ht.tvDate.setText(CONTACT.getDoubbleDate(year) + "-" + CONTACT.getDoubbleDate(month + 1) + "-"
                    + CONTACT.getDoubbleDate(day) + " " + CONTACT.getWeekByDate(year, month, day));

            ht.tvCount.setText(countSpots(position));


            // An ended trip only greys the button and registers no click here.
            if ("0".equals(status)) {
                //更改按钮的颜色
                GradientDrawable background = (GradientDrawable) ht.cardGo.getBackground();
                // Only the colour change is guarded; failures are printed rather than thrown.
                try {
                    background.setColor(context.getResources().getColor(R.color.text_thrid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ht.cardGo.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Sends this day's header bean to EventBus subscribers under the
                        // "tripToMap" tag.
                        EventBus.getDefault().post(bean, "tripToMap");
                    }
                });
            }
        } else if (viewType == viewTypeSelf) {
            HolderSelf hs = (HolderSelf) holder;
            hs.tvName.setText(bean.getName());
            bindTrafficInfo(position, hs.re, hs.tvTrafficTime);

            // For example, type "12" becomes "2", then 2, the shopping icon; a non-numeric tail
            // throws NumberFormatException.
            int type = Integer.parseInt(bean.getType().substring(1));
            hs.ivIcon.setImageResource(iconResIds[type]);

            long duration = bean.getDuration();
            // Same minute rule as detail rows, but the unit is appended in the same text view.
            if (duration < 60) {
                hs.tvTime.setText(duration + "分钟");
            } else {
                hs.tvTime.setText(CONTACT.getTimeByMinutes(duration) + "小时");
            }
        }
    }

    /**
     * 绑定交通信息
     */
    private void bindTrafficInfo(final int position, View v, TextView tvTrafficTime) {
        // The first row has no earlier stop, so its traffic block is neither shown, hidden nor
        // given a click.
        if (position != 0) {
            // Distance 0 hides the whole block, so below only a zero duration leads to the "no
            // traffic info" text.
            if (spots.get(position).getTransport().getDistance() == 0) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
                long distance = spots.get(position).getTransport().getDistance();
                long duration = spots.get(position).getTransport().getDuration();
                if (distance == 0 || duration == 0) {
                    tvTrafficTime.setText("该位置暂无交通信息");
                } else {
                    // Duration is in seconds: 2500 m and 600 s in kilometre mode show "2公里，10分钟".
                    if (CONTACT.getDistanceType(distance) == 0) { //公里
                        tvTrafficTime.setText(distance / 1000 + "公里，" + duration / 60 + "分钟");
                    } else {    //米
                        tvTrafficTime.setText(distance + "米，" + duration / 60 + "分钟");
                    }
                }

                v.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // An ended trip only shows a toast on click.
                        if ("0".equals(status)) {
                            ToastUtil.show("该行程已结束");
                            return;
                        }
                        //读取起点和终点信息，结果未被使用
                        spots.get(position - 1).getLat();
                        spots.get(position - 1).getLng();
                        spots.get(position).getLat();
                        spots.get(position).getLng();
                        spots.get(position - 1).getName();
                        spots.get(position).getName();
                    }
                });
            }
        }
    }

    /**
     * 计算每一天的景点数目，即下一个 20 之前 00 的数目
     */
    public String countSpots(int position) {
        // Starts at the row after the header and counts "00" rows until the next "20" or the end;
        // other types are skipped. With types [20,00,10,00,20,00], position 0 gives "2". The count
        // is returned as a string so it can go straight into setText.
        int ths = position + 1;
        int sp = 0;
        while (ths < spots.size()) {
            String type = spots.get(ths).getType();
            if ("00".equals(type)) {
                ++sp;
            } else if ("20".equals(type)) {
                break;
            }
            ++ths;
        }
        return sp + "";
    }

    @Override
    public int getItemViewType(int position) {
        String type = spots.get(position).getType();
        return parseViewType(type);
    }

    /**
     * 解析type，获取viewtype
     */
    private int parseViewType(String type) {
        // A null or empty type falls back to a detail row instead of reaching the prefix check.
        if (TextUtils.isEmpty(type)) {
            return viewTypeDetail;
        }

        if ("00".equals(type)) {
            return viewTypeDetail;
        } else if (type.startsWith("1")) {
            return viewTypeSelf;
        } else if ("20".equals(type)) {
            return viewTypeTop;
        } else {
            return viewTypeDetail;
        }
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    /**
     * Fields are package-private so the binding class can assign them when ButterKnife.bind runs
     * in the constructor.
     */
    public class HolderSelf extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_traffic)
        ImageView ivTraffic;
        @BindView(R.id.tv_traffic_time)
        TextView tvTrafficTime;
        @BindView(R.id.iv_nav)
        ImageView ivNav;
        @BindView(R.id.re)
        RelativeLayout re;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public HolderSelf(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * cardGo's background must be a GradientDrawable for the ended-trip colour change to work.
     */
    public class HolderTop extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_spot)
        TextView tvSpot;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_km)
        TextView tvKm;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.card_go)
        View cardGo;

        public HolderTop(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound from the detail layout, whose re block and traffic text are filled by bindTrafficInfo.
     */
    public class HolderDetail extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_traffic)
        ImageView ivTraffic;
        @BindView(R.id.tv_traffic_time)
        TextView tvTrafficTime;
        @BindView(R.id.iv_nav)
        ImageView ivNav;
        @BindView(R.id.iv_point)
        ImageView ivPoint;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_route_name)
        TextView tvRouteName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_type)
        TextView tvTimeType;
        @BindView(R.id.re)
        RelativeLayout re;
        @BindView(R.id.tv_yixiajia)
        TextView tvYiXiaJia;

        public HolderDetail(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
