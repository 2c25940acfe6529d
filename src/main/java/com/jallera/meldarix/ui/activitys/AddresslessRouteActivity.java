/*
 * Shows a trip passed in the intent. initView hides the unused header actions and attaches an
 * adapter over the spots list. initData, which BaseActivity runs after it, fills the date line and
 * title, copies the trip's spots into that same list and then notifies the adapter. The back arrow
 * closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.AddresslessRouteAdapter;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * A saved trip without a departure address: its title, start date and length, and its spots.
 * Extras: "TripResponseBean", "year", "month", "day", "days".
 */
public class AddresslessRouteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_line_not_open)
    AppCompatTextView tvLineNotOpen;
    @BindView(R.id.tv_please_fill_in_the_departure_address)
    AppCompatTextView tvPleaseFillInTheDepartureAddress;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_route)
    AppCompatImageView ivRoute;
    @BindView(R.id.rl_input_address)
    RelativeLayout rlInputAddress;

    /**
     * The adapter holds this list, so spots are added to it rather than the list being replaced.
     */
    private final List<NewSpotBean> spots = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressless_route;
    }

    @Override
    public void initView() {
        tvOther.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(new AddresslessRouteAdapter(this, spots));
    }

    @Override
    public void initData() {
        NewTripResponseBean trip = (NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean");
        // Missing extras default to 0, which gives "0-00-00".
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        int day = getIntent().getIntExtra("day", 0);
        // Month and day are padded to two digits, followed by two spaces and the days count put
        // into the txt_day_unit format.
        tvTime.setText(String.format("%d-%02d-%02d  ", year, month, day)
                + String.format(getString(R.string.txt_day_unit), "" + getIntent().getIntExtra("days", 0)));
        // A null trip or null data leaves the title and the list as laid out.
        if (trip != null && trip.getData() != null) {
            tvTitle.setText(trip.getData().getTitle());
            if (trip.getData().getSpots() != null) spots.addAll(trip.getData().getSpots());
            recycle.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }
}
