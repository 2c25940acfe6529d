package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;

/**
 * Base of the trip screen that pages the trip fragments under one title bar.
 */
public abstract class BaseFragmentMainTripActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_main_trip;
    }
}
