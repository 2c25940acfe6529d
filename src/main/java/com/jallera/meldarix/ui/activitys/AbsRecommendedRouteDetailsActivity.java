package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.MySection;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;

import java.util.List;

/**
 * Base of the recommended route details screen: the day headers and points shown in the list.
 */
public abstract class AbsRecommendedRouteDetailsActivity extends BaseActivity {
    protected List<MySection> sections;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_detail_new_recommended;
    }

    public abstract void onTripLoaded(NewTripResponseBean trip);
}
