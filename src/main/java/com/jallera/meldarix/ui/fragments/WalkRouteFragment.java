/*
 * Shows walking directions as a list of step rows. Two event subscribers, one for Google route
 * steps and one for AMap steps, each rebuild the shared steps list as action and text pairs and
 * refresh the adapter on the main thread. The adapter picks each row's icon from its action. Views
 * are bound in createView, the adapter is attached in initView, and the bindings are released in
 * onDestroyView, so an event can only update the list after initView has run. The navigation icon
 * posts an event for other code to handle.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.route.WalkStep;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.GooglePathBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The walking tab of the route details: the steps of the Google ("GOOGLE_WALKROUTE") or AMap
 * ("MAP_WALKROUTE") walking route, framed by the "startLocation" and "endLocation" rows.
 */
public class WalkRouteFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_navigation)
    AppCompatImageView ivNavigation;
    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder unbinder;

    /** Each row: the maneuver/action and the instruction text. */
    private final List<String[]> steps = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_line, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter reads the steps field directly, so refreshing the list needs only
        // notifyDataSetChanged.
        recycle.setAdapter(new StepAdapter());
    }

    @Override
    public void initData() {
        // Sends an empty string under the tag GPS_APP; the payload carries no data.
        ivNavigation.setOnClickListener(v -> EventBus.getDefault().post("", "GPS_APP"));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "GOOGLE_WALKROUTE")
    public void addGoogleList(List<GooglePathBean.RoutesBean.LegsBean.StepsBean> list) {
        // Clearing first makes each event replace the route rather than add to it.
        steps.clear();
        for (GooglePathBean.RoutesBean.LegsBean.StepsBean step : list) {
            // Html.fromHtml strips the markup, so "<b>Turn left</b>" becomes "Turn left". A null
            // instruction becomes an empty string, so the row still shows.
            String text = step.getHtml_instructions() == null ? "" : Html.fromHtml(step.getHtml_instructions()).toString();
            steps.add(new String[]{step.getManeuver(), text});
        }
        // getAdapter returns the adapter set in initView; without it this call would fail.
        recycle.getAdapter().notifyDataSetChanged();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_WALKROUTE")
    public void addList(List<WalkStep> list) {
        steps.clear();
        for (WalkStep step : list) {
            // AMap steps are stored as given, with no HTML conversion.
            steps.add(new String[]{step.getAction(), step.getInstruction()});
        }
        recycle.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in createView, after the superclass teardown.
        unbinder.unbind();
    }

    private class StepAdapter extends RecyclerView.Adapter<StepAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walk_route, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String action = steps.get(position)[0];
            int icon = R.mipmap.crly_icon_detailsrenxin;
            // The literal comes first, so a null action falls through to the default walking icon.
            // Any action other than the two labels also gets that default icon.
            if ("startLocation".equals(action)) {
                icon = R.mipmap.crly_icon_detailsweizhi;
            } else if ("endLocation".equals(action)) {
                icon = R.mipmap.crly_icon_detailsjingdian;
            }
            holder.type.setImageResource(icon);
            holder.location.setText(steps.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            // The row count follows the steps list, so it changes only after a subscriber rebuilds
            // the list and notifies.
            return steps.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AppCompatImageView type;
            final AppCompatTextView location;

            Holder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.iv_type);
                location = itemView.findViewById(R.id.tv_location);
            }
        }
    }
}
