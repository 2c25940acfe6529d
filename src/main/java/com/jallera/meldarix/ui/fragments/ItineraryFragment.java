/*
 * Shows one trip's spots in a vertical list and opens further screens from it. newInstance removes
 * the first spot whose code is 0 from the trip's spot list before storing the trip. initData fills
 * the RecyclerView through ItineraryAdapter. A row click opens SpotActivity for that spot, and
 * view action 1 opens DetailsOnLineActivity with the whole trip and the row position.
 * showNavigationDialog builds a map-switch dialog from the trip's current departure point to a
 * chosen spot.
 */
package com.jallera.meldarix.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.DetailsOnLineActivity;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.adapters.ItineraryAdapter;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapSwitchDialog;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

//行程详情界面
public class ItineraryFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private ItineraryAdapter adapter;

    private NewTripResponseBean tripData;

    public static ItineraryFragment newInstance(NewTripResponseBean tripNewData) {
        ItineraryFragment fragment = new ItineraryFragment();
        if (tripNewData != null && tripNewData.getData() != null) {
            List<NewSpotBean> list = tripNewData.getData().getSpots();
            if (list != null && !list.isEmpty()) {
                for (NewSpotBean bean : list) {
                    // Only the first spot with code 0 is removed; the break is needed because
                    // continuing a for-each loop after remove would throw
                    // ConcurrentModificationException.
                    if (bean.getSpotCode() == 0) {
                        list.remove(bean);
                        break;
                    }
                }
            }
        }
        fragment.tripData = tripNewData;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container){
        return inflater.inflate(R.layout.base_recycleview, container, false);
    }

    @Override
    public void initView(View rootView) {
        recyclerView = (RecyclerView) viewBinder.findView(R.id.recycle);
    }

    @Override
    public void initData() {
        // The value from RxImageTool.b is used as the height of the white divider between rows.
        int H=RxImageTool.b(12.5f);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getContext())
                .setColor(ContextCompat.getColor(getContext(), R.color.white))
                .setSize(H)
                .build());
        adapter = new ItineraryAdapter(getContext(),tripData);
        // The casts pick which listener interface each lambda implements.
        adapter.setItemClickListener((UiCallbacks.SimpleItemClickListener) (recyclerAdapter, view, position) -> {
                onSpotClick(recyclerAdapter, view, position);
        });
        adapter.setViewClickListener((UiCallbacks.ViewClickListener) (view, action, position)-> {
            onItemAction(view,action,position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void onSpotClick(RecyclerView.Adapter recyclerAdapter, View view, int position) {
        if (tripData == null || tripData.getData() == null)
            return;
        List<NewSpotBean> list = tripData.getData().getSpots();
        if (list == null || list.isEmpty())
            return;
        // The row position is used directly as an index into getSpots(), so this relies on the
        // adapter's rows being in the same order as that list.
        NewSpotBean bean=list.get(position);
        int code=bean.getSpotCode();
        Bundle bundle = new Bundle();
        // The spot code is passed as a string under the key "code".
        bundle.putString("code", code+"");
        com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), SpotActivity.class, bundle);
    }

    private void onItemAction(View view,int action,int position) {
        // Any action other than 1 is ignored.
        if (action == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", tripData);
            bundle.putInt("position", position);
            com.vondear.rxtools.RxActivityTool.skipActivity(getContext(), DetailsOnLineActivity.class, bundle);
        }
    }

    private void showNavigationDialog(int position) {
        try {
            if (adapter!=null) {
                NewSpotBean nextSpotBean = adapter.getSpots().get(position);
                LogUtils.show("MapH5Activity","nextSpotBean=>"+nextSpotBean.toString());

                // Any exception in building the dialog, such as a bad position or missing trip
                // data, is caught below and only printed, so no dialog appears.
                Gps startGps = new Gps(
                        Double.valueOf(tripData.getData().getCurSetOffLat()),
                        Double.valueOf(tripData.getData().getCurSetOffLng())
                );
                Gps mEndGps = new Gps(nextSpotBean.getLat(), nextSpotBean.getLng());
                MapSwitchDialog dialog = new MapSwitchDialog(getContext(), startGps,
                                             mEndGps, tripData.getData().getCurSetOffName(), nextSpotBean.getName());
                // A dialog that is a Dialog is shown through VdsAgent.showDialog; any other is
                // shown with its own show().
                if (!((Object) dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
