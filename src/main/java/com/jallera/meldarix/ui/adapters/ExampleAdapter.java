/*
 * Feeds an AnimatedExpandableListView with one group per ListBean, each having a single child row
 * that holds a four-column grid of that group's countries. getGroupView inflates or reuses a
 * header and fills its cover, name, country count and expand arrow, while getRealChildView gives
 * the child row a fresh CountryAdapter. Both recycle rows by keeping a holder in the view's tag.
 * The group list is held by reference, and the screen width read at construction sets the height
 * of every header.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to this list are read on the
     * next bind.
     */
    private List<CityLocationListBean.DataBean.ListBean> cityGroups;
    /**
     * Read once at construction and fixed for the adapter's lifetime. GroupHolder, an inner class,
     * reads it to size headers.
     */
    private int screenWidth;

    public ExampleAdapter(Context context, List<CityLocationListBean.DataBean.ListBean> cityGroups) {
        this.context = context;
        this.cityGroups = cityGroups;
        this.screenWidth = GlobVars.newInstance().getScreenWidth(context);
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CountriesHolder childHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent without adding it, since the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_citychoose_expand, parent, false);
            childHolder = new CountriesHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (CountriesHolder) convertView.getTag();
        }
        // The countries are copied into a new list, so the CountryAdapter never holds the bean's
        // own list.
        List<CityLocationListBean.DataBean.ListBean.CountriesBean> con = new ArrayList<>();
        con.addAll(cityGroups.get(groupPosition).getCountries());
        // A new adapter and GridLayoutManager are set on every bind, even for a recycled row. This
        // way the grid always shows the current group's countries in 4 columns.
        CountryAdapter countryAdapter = new CountryAdapter(con, context);
        childHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        childHolder.recyclerView.setAdapter(countryAdapter);
        return convertView;
    }

    @Override
    public int getChildType(int groupPosition) {
        return 1;
    }

    /**
     * 国家
     */
    class CountriesHolder {
        RecyclerView recyclerView;

        public CountriesHolder(View view) {
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
        }
    }

    @Override
    public int getGroupCount() {
        return cityGroups.size();
    }

    @Override
    public Object getGroup(int i) {
        return cityGroups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Child i1 of group i is its i1-th country, although the one child row draws all countries
        // at once.
        return cityGroups.get(i).getCountries().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids equal positions, so an item's id changes if the group list is reordered.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    /**
     * 大洲
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_citychoose, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        CityLocationListBean.DataBean.ListBean listBean = cityGroups.get(groupPosition);
        String name = listBean.getName();
        String url = listBean.getCover();
        ImageLoader.getInstance().loadImage(url, groupHolder.iv);
        groupHolder.tvName.setText(name);
        if (listBean != null && listBean.getCountries() != null) {
            // The count and the string are joined directly. For example, 12 countries give "12"
            // followed by the txt_countries text. When countries is null, the text is left as the
            // recycled row last had it.
            groupHolder.tvCount.setText(listBean.getCountries().size() + App.getStringById(R.string.txt_countries));
        }
        // Set on every bind because a recycled header may still show the other arrow.
        if (isExpanded) {
            groupHolder.iv_arrow.setImageResource(R.mipmap.arrow_up);
        } else {
            groupHolder.iv_arrow.setImageResource(R.mipmap.arrow_down);
        }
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
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.view_shade)
        View viewShade;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.re)
        RelativeLayout re;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        public GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = re.getLayoutParams();
            // Must follow ButterKnife.bind, since re is null until then. Height is screen width /
            // 3.75, so a 1080 px wide screen gives 288 px.
            params.height = (int) (screenWidth * 1.f / 3.75);
            re.setLayoutParams(params);
        }
    }
}
