/*
 * Drives an AnimatedExpandableListView of routes, where each route is a group header and, when
 * expanded, a detail row with its introduction and cover. getGroupView fills the title, duration
 * and point count, and picks a saved-state icon from DBUtils. It also attaches two click handlers
 * that pass the group position to listeners set through the two setters. getChild returns the
 * route itself, so child rows draw from their group's data. Rows recycle through holders kept in
 * each view's tag.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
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
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.ItemViewListener;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.AnimatedExpandableListView;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.List;

public class ExampleRoutesAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;
    private List<SpotListBean.DataBean.RoutesBean> routes;
    private int screenWidth;
    /**
     * Both listeners are optional and read at click time, so they may be set before or after rows
     * are drawn. While one is null, its clicks do nothing.
     */
    private ItemViewListener routeCheckListener;
    private CityItemClickListener itemClickListener;

    public void setRouteCheckListener(ItemViewListener routeCheckListener) {
        this.routeCheckListener = routeCheckListener;
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ExampleRoutesAdapter(Context context, List<SpotListBean.DataBean.RoutesBean> routes) {
        this.context = context;
        this.routes = routes;
        this.screenWidth = GlobVars.newInstance().getScreenWidth(context);
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spot_route_bottom, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // The route is picked by groupPosition alone and childPosition is not used, so any child
        // of a group shows that group's introduction and cover.
        SpotListBean.DataBean.RoutesBean routeBean = routes.get(groupPosition);
        childHolder.tvInfo.setText(routeBean.getIntroduction());

        String cover = routeBean.getCover();
        ImageLoader.getInstance().loadImage(cover, childHolder.iv_routes_icon);
        return convertView;
    }

    @Override
    public int getChildType(int groupPosition) {
        return 1;
    }

    /**
     * 线路详情
     */
    class ChildHolder {
        @BindView(R.id.card_layout)
        LinearLayout cardLayout;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.iv_routes_icon)
        ImageView iv_routes_icon;

        public ChildHolder(View view) {
            // Fills the three fields through ExampleRoutesAdapter$ChildHolder_ViewBinding, so
            // item_spot_route_bottom must contain all three ids.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getGroupCount() {
        return routes.size();
    }

    @Override
    public Object getGroup(int i) {
        return routes.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns the route at i for any i1, matching what getRealChildView draws.
        return routes.get(i);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids restart at 0 in each group, so they identify a child only together with its
        // group id.
        return i1;
    }

    /**
     * 标题
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spot_route_top, parent, false);
            childHolder = new GroupHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (GroupHolder) convertView.getTag();
        }
        SpotListBean.DataBean.RoutesBean routeBean = routes.get(groupPosition);

        // Concatenation turns the code into a string (e.g., 42 becomes "42") for
        // DBUtils.hasRoutedList. A true result picks the checked icon, otherwise the blue one.
        if (DBUtils.hasRoutedList("" + routeBean.getCode())) {
            childHolder.ivRoutes.setImageResource(R.mipmap.icon_routes_checked);
        } else {
            childHolder.ivRoutes.setImageResource(R.mipmap.icon_routes_blue);
        }
        // Every route gets progress 3; nothing from the bean sets it.
        childHolder.ratingBar.setProgress(3);
        // The value and the type are joined with no separator between them.
        childHolder.tvTime.setText(routeBean.getTimeValue() + routeBean.getTimeType());
        childHolder.tvTitle.setText(routeBean.getName());
        // The route's points fill the placeholder in the txt_spot_suggest_hour_to_play format
        // string.
        childHolder.tvNumber.setText(String.format(App.getStringById(R.string.txt_spot_suggest_hour_to_play), routeBean.getPoints()));

        // A new listener is set on each bind and replaces the one a recycled row carried.
        // groupPosition is final and captured, so the click reports this row's current position
        // with a null second argument.
        childHolder.ivRoutes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (routeCheckListener != null) {
                    routeCheckListener.onItemViewUpdated(groupPosition, null);
                }
            }
        });

        // Because ivRoutes has its own click listener, taps on the icon stay there, and only taps
        // elsewhere on the header reach itemClickListener.
        childHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(groupPosition, null);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.ratingBar)
        AppCompatRatingBar ratingBar;
        @BindView(R.id.iv_routes)
        ImageView ivRoutes;
        View itemView;

        public GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // Kept so getGroupView can attach the row-wide click listener, since the bound fields
            // cover only child views.
            this.itemView = itemView;
        }
    }
}
