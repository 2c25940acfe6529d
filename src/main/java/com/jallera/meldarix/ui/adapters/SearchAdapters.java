/*
 * Shows search results as one flat list of three sections in a fixed order: countries, then
 * cities, then spots, all drawn with the item_search layout. getItemCount recomputes the three
 * section sizes into fields. getItemType and getLocalPosition read those fields to map an adapter
 * position to a section and to an index inside that section's list, so they depend on the latest
 * count. Taps on an area card report the section code (1, 2 or 3) and the bean to the
 * IndexedValueListener, and the spot expand row reports its new state through onFlagChanged.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.SearchCityBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;

import java.util.List;

public class SearchAdapters extends RecyclerView.Adapter {

    /**
     * Number of spot results the caller wants to show; the expand row appears only when this is
     * above 3. It starts at 0, which keeps the expand row hidden.
     */
    private int visibleLimit = 0;
    private Context context;
    private List<SearchCityBean.CityBean> cities;
    private List<SearchCityBean.CountryBean> countries;
    private List<SearchCityBean.SpotBean> spots;
    private UiCallbacks.IndexedValueListener listener;

    public SearchAdapters(Context context, List<SearchCityBean.CityBean> cities, List<SearchCityBean.CountryBean> countries, List<SearchCityBean.SpotBean> spots,
                          UiCallbacks.IndexedValueListener indexedValueListener) {
        this.context = context;
        this.cities = cities;
        this.countries = countries;
        this.spots = spots;
        this.listener = indexedValueListener;
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public SearchAdapters setVisibleLimit(int visibleLimit) {
        this.visibleLimit = visibleLimit;
        return this;
    }


    public List<SearchCityBean.SpotBean> getSpots() {
        return spots;
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so rows change only after the
     * caller triggers a refresh.
     */
    public void setSpots(List<SearchCityBean.SpotBean> spots) {
        this.spots = spots;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Section sizes cached by getItemCount; each is zero when its list is null or empty.
     */
    private int countryCount, cityCount, spotCount;


    public void bindItem(ViewHolder holder, int position) {
        try {
            int itemType = getItemType(position);
            switch (itemType) {
                case 1:
                    int country = getLocalPosition(position);
                    SearchCityBean.CountryBean countryBean = countries.get(country);
                    boolean first = countryBean.isFirst();
                    // isFirst marks the first bean of its section, and only that row shows the
                    // rl_spot section title. Other rows hide it so recycled views do not keep it.
                    if (first) {
                        holder.rlSpot.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlSpot.setVisibility(View.GONE);
                    }
                    holder.tvSpot.setText(context.getString(R.string.txt_country));
                    holder.llExpand.setVisibility(View.GONE);
                    String countryName = countryBean.getName();
                    // An empty name leaves tvArea with whatever text the recycled view last held.
                    if (!TextUtils.isEmpty(countryName))
                        holder.tvArea.setText(countryName);
                    holder.cdArea.setOnClickListener(v -> onCountryClick(countryBean, v));
                    break;
                case 2:
                    int city = getLocalPosition(position);
                    SearchCityBean.CityBean cityBean = cities.get(city);
                    boolean first1 = cityBean.isFirst();
                    if (first1) {
                        holder.rlSpot.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlSpot.setVisibility(View.GONE);
                    }
                    holder.tvSpot.setText(context.getString(R.string.txt_search_city));
                    holder.llExpand.setVisibility(View.GONE);
                    String cityName = cityBean.getName();
                    if (!TextUtils.isEmpty(cityName))
                        holder.tvArea.setText(cityName);
                    holder.cdArea.setOnClickListener(v -> onCityClick(cityBean, v));
                    break;
                case 3:
                    int spot = getLocalPosition(position);
                    SearchCityBean.SpotBean spotBean = spots.get(spot);
                    boolean first2 = spotBean.isFirst();
                    if (first2) {
                        holder.rlSpot.setVisibility(View.VISIBLE);
                        // The expand row appears only on the first spot, only when visibleLimit is
                        // above 3, and only while that spot is not expanded.
                        if (visibleLimit > 3) {
                            boolean expand = spotBean.isExpand();
                            if (expand) {
                                holder.llExpand.setVisibility(View.GONE);
                            } else {
                                holder.llExpand.setVisibility(View.VISIBLE);
                            }
                            // The lambda captures expand as it was read at bind time, so the
                            // toggle flips that value, not whatever the bean holds at click time.
                            holder.llExpand.setOnClickListener(v -> onSpotExpandToggle(expand, spotBean, v));
                        } else {
                            holder.llExpand.setVisibility(View.GONE);
                        }
                    } else {
                        holder.rlSpot.setVisibility(View.GONE);
                    }
                    holder.tvSpot.setText(context.getString(R.string.spot));
                    String spotName = spotBean.getName();
                    if (!TextUtils.isEmpty(spotName))
                        holder.tvArea.setText(spotName);
                    holder.cdArea.setOnClickListener(v -> onSpotClick(spotBean, v));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as an index past a stale section size, is printed, and the row
            // keeps its earlier content.
            e.printStackTrace();
        }
    }

    private void onCountryClick(SearchCityBean.CountryBean bean, View view) {
        listener.onValueChanged(1, bean);
    }

    private void onCityClick(SearchCityBean.CityBean bean, View view) {
        listener.onValueChanged(2, bean);
    }

    /**
     * Stores the opposite of the bound state on the bean and tells the listener. The adapter does
     * not rebind itself, so the row changes only after a refresh from outside.
     */
    private void onSpotExpandToggle(boolean expand, SearchCityBean.SpotBean spotBean, View view) {
        boolean isExpand = !expand;
        try {
            spotBean.setExpand(isExpand);
            listener.onFlagChanged(isExpand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSpotClick(SearchCityBean.SpotBean bean, View view) {
        listener.onValueChanged(3, bean);
    }

    /**
     * Turns the expand arrow from 180 to 0 degrees about its center over 500 ms; setFillAfter
     * keeps the end pose.
     */
    private void rotateUp(AppCompatImageView ivExpand) {
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivExpand.startAnimation(animation);
    }

    /**
     * The same animation in the opposite direction, from 0 to 180 degrees.
     */
    private void rotateDown(AppCompatImageView ivExpand) {
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivExpand.startAnimation(animation);
    }

    /**
     * return 1 展示country
     * return 2 展示city
     * return 3 展示spot
     */
    private int getItemType(int position) {
        // Example with 2 countries, 3 cities and 4 spots: positions 0-1 return 1, positions 2-4
        // return 2, and positions 5-8 return 3. Any position past the city range counts as a spot,
        // even when there are no spots.
        if (countryCount != 0 && position < countryCount)
            return 1;
        if (cityCount != 0 && position < cityCount + countryCount)
            return 2;
        return 3;
    }

    /**
     * Uses the same bounds as getItemType and subtracts the sizes of the earlier sections. In the
     * example above, position 6 maps to spot index 1 and position 3 maps to city index 1.
     */
    private int getLocalPosition(int position) {
        if (countryCount != 0 && position < countryCount)
            return position;
        if (cityCount != 0 && position < cityCount + countryCount) {
            return position - countryCount;
        }
        return position - (cityCount + countryCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this before binding, so this is where the section sizes used by
        // getItemType and getLocalPosition are refreshed. A null list counts as empty.
        if (cities != null && !cities.isEmpty()) {
            cityCount = cities.size();
        } else {
            cityCount = 0;
        }
        if (countries != null && !countries.isEmpty()) {
            countryCount = countries.size();
        } else {
            countryCount = 0;
        }
        if (spots != null && !spots.isEmpty()) {
            spotCount = spots.size();
        } else {
            spotCount = 0;
        }
        int count = cityCount + countryCount + spotCount;
        return count;
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind fills the annotated fields
     * from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spot)
        AppCompatTextView tvSpot;
        @BindView(R.id.tv_expand)
        AppCompatTextView tvExpand;
        @BindView(R.id.iv_expand)
        AppCompatImageView ivExpand;
        @BindView(R.id.ll_expand)
        LinearLayout llExpand;
        @BindView(R.id.rl_spot)
        RelativeLayout rlSpot;
        @BindView(R.id.tv_area)
        AppCompatTextView tvArea;
        @BindView(R.id.cd_area)
        CardView cdArea;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
