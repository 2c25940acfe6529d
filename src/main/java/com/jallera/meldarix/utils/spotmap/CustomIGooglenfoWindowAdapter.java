/*
 * Supplies a custom Google Maps info window for spot markers. One layout is inflated in the
 * constructor and reused for every marker. render fills that view from the SpotListBean point
 * stored in a Bundle on the marker's tag. It sets the name, cover image, star icon and count, and
 * a play or pause icon taken from the global PlayService state.
 */
package com.jallera.meldarix.utils.spotmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomIGooglenfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private String TAG = CustomIGooglenfoWindowAdapter.class.getSimpleName();
    /**
     * Inflated once and shared by all markers. A render that returns early therefore leaves the
     * previous marker's content in place.
     */
    private final View mWindow;
    private Context mContext;

    public CustomIGooglenfoWindowAdapter(Context context) {
        mWindow = LayoutInflater.from(context).inflate(R.layout.infowindow_spot_map, null);
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Because a non-null view is returned here, Google Maps uses it as the whole window and
        // never consults getInfoContents.
        render(marker, mWindow);
        return mWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void render(Marker marker, View parent) {
        LogUtils.show(TAG,"------------------53刷新infowindow");
        if (marker == null) {
            return;
        }
        // Markers without a Bundle tag holding a "PointsBean" entry are left unrendered.
        Bundle data = (Bundle) marker.getTag();
        if (data == null) {
            return;
        }
        final SpotListBean.DataBean.PointsBean bean = (SpotListBean.DataBean.PointsBean) data.getSerializable("PointsBean");
        if (bean == null) {
            return;
        }
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());


        LinearLayout lin_zan = (LinearLayout) parent.findViewById(R.id.lin_zan);
        final TextView tv_zan_count = (TextView) parent.findViewById(R.id.tv_zan_count);
        ImageView iv_zan = (ImageView) parent.findViewById(R.id.iv_zan);

        TextView tv_name = (TextView) parent.findViewById(R.id.tv_name);
        RelativeLayout re_spot = (RelativeLayout) parent.findViewById(R.id.re_spot);
        final ImageView iv_play = (ImageView) parent.findViewById(R.id.iv_play);
        // The icon is reset to play first, because the reused view may still show pause from
        // another marker. It switches to pause only when the check at the end matches.
        iv_play.setImageResource(R.mipmap.city_map_spot_play);
        SimpleDraweeView iv_spot = (SimpleDraweeView) parent.findViewById(R.id.iv_spot);
        LinearLayout linearLayout = (LinearLayout) parent.findViewById(R.id.layout);
        // starFlag is compared as text: only "1" gives the small support icon; null or any other
        // value gives the search-result icon.
        if ("1".equals(bean.getStarFlag())) {
            iv_zan.setImageResource(R.mipmap.icon_support_small);
        } else {
            iv_zan.setImageResource(R.mipmap.search_result_support);
        }
        tv_name.setText(bean.getName());
        re_spot.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent instrumentation before handling it.
                VdsAgent.onClick(this, v);
                Activity activity = (Activity) mContext;
                // The code is turned into text with + "" so togglePlayback receives it as a string
                // whatever its numeric type.
                if (activity != null && activity instanceof SpotMapActivity) {
                    ((SpotMapActivity) activity).togglePlayback(bean.getCode() + "");
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Activity activity = (Activity) mContext;
                if (activity != null) {
                    if (activity instanceof SpotMapActivity) {
                    }
                }
            }
        });
        ImageLoader.getInstance().frescoImageDisplay(iv_spot, bean.getCoverThumb());//设置封面图片
        tv_zan_count.setText("" + bean.getStarCount());
        // Playback only affects the icon when a global PlayService exists and its state is 1.
        if (GlobVars.newInstance().gPlayService != null) {
            PlayService mService = GlobVars.newInstance().gPlayService;//当前音乐播放实例
            int state = mService.getPlayState();//获取播放状态
            if (state == 1) {//正在播放
                MusicPlayBean playBean = mService.buildPlayBean();//获取当前播放bean
                if (playBean != null) {
                    // Both codes are compared as strings. For example, a playing code of 12 and a
                    // point code of 12 both become "12" and match, which shows pause.
                    if (("" + playBean.getCode()).equals("" + bean.getCode())) {
                        iv_play.setImageResource(R.mipmap.city_map_spot_paush);
                    }
                }
            }
        }
    }
}
