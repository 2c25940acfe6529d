/*
 * Bottom card for one city spot. It shows the cover thumbnail, name, address and story count, plus
 * a play icon when the spot has audio, and a tap opens SpotActivity for that spot. The spot
 * travels in the fragment arguments under "SpotsBean" from newInstance and is read back in
 * initData, which relies on the views bound in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class CityMapPageFragment extends BaseFragment {
    @BindView(R.id.iv_spot)
    SimpleDraweeView ivSpot;
    @BindView(R.id.iv_spot_play)
    ImageView        ivSpotPlay;
    @BindView(R.id.tv_spot)
    TextView         tvSpot;
    @BindView(R.id.tv_address)
    TextView         tvAddress;
    @BindView(R.id.tv_count)
    TextView         tvCount;
    @BindView(R.id.lin)
    LinearLayout     lin;
    Unbinder unbinder;
    /**
     * Loaded from the arguments in initData; when null, nothing is filled in and taps do nothing.
     */
    private CityClassBean.DataBean.SpotsBean spot;

    public static CityMapPageFragment newInstance(CityClassBean.DataBean.SpotsBean spot) {
        CityMapPageFragment fragment = new CityMapPageFragment();
        Bundle bundle = new Bundle();
        // Kept as a Serializable in the arguments, which the framework restores when it recreates
        // the fragment.
        bundle.putSerializable("SpotsBean", spot);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_city_map_bottom, container, false);
        return view;
    }

    @Override
    public void initView(View rootView) {
        // Binding happens here, so initData has to run after initView.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // Missing arguments or a missing key give null, and the method returns before setting any
        // view or click listener.
        spot = getArguments() == null ? null : (CityClassBean.DataBean.SpotsBean) getArguments().getSerializable("SpotsBean");
        if (spot == null)
            return;

        ImageLoader.getInstance().frescoImageDisplay(ivSpot, spot.getCoverThumb());
        // Null or empty audio hides the play icon; any other value shows it.
        if (TextUtils.isEmpty(spot.getAudio())) {
            ivSpotPlay.setVisibility(View.GONE);
        } else {
            ivSpotPlay.setVisibility(View.VISIBLE);
        }
        tvSpot.setText(spot.getName());
        tvAddress.setText(spot.getAddress());
        // The count_story resource is a format string filled with the spot's count.
        tvCount.setText(String.format(getString(R.string.count_story), spot.getCount()));

        // Taps anywhere on the card reach openSpotDetail through onNoDoubleClick.
        lin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                openSpotDetail();
            }
        });
    }

    //打开景点详情
    private void openSpotDetail() {
        // Returns without navigating when no spot was loaded.
        if (spot == null)
            return;
        Intent intent = new Intent(getActivity(), SpotActivity.class);
        Bundle bundle = new Bundle();
        // The code is turned into a String by concatenation and passed to SpotActivity under
        // "code".
        bundle.putString("code", spot.getCode()+"");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
