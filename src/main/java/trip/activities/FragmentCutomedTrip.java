/*
 * Shows one category tab of the custom-route spot picker as a vertical list and reports each check
 * toggle to a listener. newInstance packs the spot list, category name and tag key into the
 * arguments, and initData unpacks them. initData fills spots with clone() results: every spot when
 * the tag key is "-1", otherwise only spots carrying a tag whose name equals the key. It then
 * hands that list to the adapter. A row click flips that spot's check flag in spots, redraws the
 * list and calls routeListener, which must be set before the first click for the owner to hear of
 * it.
 */
package trip.activities;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.ui.fragments.BaseFragment;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import trip.abs.activities.AbsTripCustomRoutesActivity;
import trip.adapter.TripCustomRouteAdapterNew;

/**
 * 定制行程的 选景点 fragment
 */
public class FragmentCutomedTrip extends BaseFragment {

    public static final String ROUTE_SPOT_LIST_KEY = "route_spot_list";
    public static final String ROUTE_SPOT_CATEGORY_NAME_KEY = "route_spot_category_name";
    public static final String TAG_KEY = "tag_key";
    String logTag = "FragmentCutomedTrip";
    public String categoryName = "";
    public String tagKey = "";
    RecyclerView recyclerView;
    TripCustomRouteAdapterNew adapter;
    /**
     * Holds the clones this tab shows. The adapter is built on this same list, so positions from
     * row clicks index straight into it.
     */
    public ArrayList<CityClassBean.DataBean.SpotsBean> spots = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Optional; when it is null, a toggle still changes the row, but nothing outside the fragment
     * is told.
     */
    AbsTripCustomRoutesActivity.OnTagChosenListener routeListener;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    public void setRouteListener(AbsTripCustomRoutesActivity.OnTagChosenListener routeListener) {
        this.routeListener = routeListener;
    }

    /**
     * The key "-1" makes the tab list every spot unfiltered; any other value is compared with tag
     * names in initData.
     */
    public static FragmentCutomedTrip newInstance(ArrayList<CityClassBean.DataBean.SpotsBean> spotsList, String categoryName,String key) {
        FragmentCutomedTrip fragmentCutomedTrip = new FragmentCutomedTrip();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ROUTE_SPOT_LIST_KEY, spotsList);
        bundle.putString(ROUTE_SPOT_CATEGORY_NAME_KEY, categoryName);
        bundle.putString(TAG_KEY, key);
        fragmentCutomedTrip.setArguments(bundle);
        return fragmentCutomedTrip;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_audio_bg_music, viewGroup, false);
    }



    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        //用作分类的景点名称
        categoryName = getArguments().getString(ROUTE_SPOT_CATEGORY_NAME_KEY);
        tagKey = getArguments().getString(TAG_KEY);
        ArrayList<CityClassBean.DataBean.SpotsBean> spotsList = (ArrayList<CityClassBean.DataBean.SpotsBean>) getArguments().getSerializable(ROUTE_SPOT_LIST_KEY);
        // Every spot passes the filter. The filter step itself adds a clone to spots once for each
        // tag whose name equals tagKey.
        if (!"-1".equals(tagKey)){
            Observable.from(spotsList)
                    .filter(spotsBean -> collectMatchingSpots(spotsBean))
                    .subscribe(spotsBean -> onSpotNext(spotsBean), e -> onError(e));
        }
        if ("-1".equals(tagKey)){
            for (CityClassBean.DataBean.SpotsBean ans : spotsList) {
                CityClassBean.DataBean.SpotsBean clone = ans.clone();
                spots.add(clone);
            }
        }
        // Looks up the same R.id.recycle view that ButterKnife bound to the recycle field in
        // initView.
        recyclerView = viewBinder.getView(R.id.recycle);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        adapter = new TripCustomRouteAdapterNew(spots);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(spots);
        adapter.setOnItemChildClickListener((adapter1, view, i) -> onItemChildClick(adapter1, view, i));
    }

    /**
     * Runs as the filter predicate. A spot with no tags adds nothing. A spot tagged "a" and "b",
     * with tagKey "b", adds one clone whose tagId is "b".
     */
    private Boolean collectMatchingSpots(CityClassBean.DataBean.SpotsBean spot) {
        CityClassBean.DataBean.SpotsBean clone = spot.clone();
        List<TagsBean> tags = clone.getTags();
        if (ListUtils.isNotEmpty(tags)) {
            for (TagsBean tag : tags) {
                if (tagKey.equals(tag.getName())) {
                    clone.tagId = tag.getName();
                    spots.add(clone);
                }
            }
        }
        return true;
    }

    private static void onError(Throwable e) {

    }

    private static void onSpotNext(CityClassBean.DataBean.SpotsBean spotsBean) {

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.ll_root:
                // i is the adapter position, and it indexes spots because the adapter was created
                // on this list.
                CityClassBean.DataBean.SpotsBean spotsBean = spots.get(i);
                if (spotsBean.isCheck()) {
                    spotsBean.setCheck(false);
                } else {
                    spotsBean.setCheck(true);
                }
                // Redraws every row, not just position i.
                this.adapter.notifyDataSetChanged();
                if (routeListener != null) {
                    // The flag is already flipped here, so the listener reads the new state from
                    // spotsBean.isCheck().
                    routeListener.onTagChosen(tagKey,spotsBean);
                }
                break;
        }
    }
}
