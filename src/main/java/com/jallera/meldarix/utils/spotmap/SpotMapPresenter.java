/*
 * Chooses AMap or Google Maps once, at construction, from the stored "googleApi" setting. It then
 * builds a single view holder for that provider and forwards lifecycle, zoom, location, drawing,
 * play-state and compass calls to it. It also registers itself as its own OnSpotMapClickListener,
 * so the raw map events from AllOnMapClickListener come back here. Map clicks refresh the
 * activity's music bar. Marker clicks with a usable title go to the holder. Map readiness is
 * passed to SpotMapView.
 */
package com.jallera.meldarix.utils.spotmap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.MapLevels;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SpotMapPresenter extends AllOnMapClickListener implements OnSpotMapClickListener {

    private String TAG = SpotMapPresenter.class.getSimpleName();
    private Context mContext;
    private FrameLayout mapParewnt;
    /**
     * This field is static, so each constructor overwrites it and checkMarker always searches the
     * list from the most recently built presenter.
     */
    private static List<SpotListBean.DataBean.PointsBean> mList;
    /**
     * Created once, so every drawLOcation call passes the same list and sees what earlier calls
     * added.
     */
    private List<String> mLastPlayCode;
    private SpotMapView spotMapView;
    private SpotListBean spotListBean;

    public SpotMapPresenter(Context context, FrameLayout parent, List<SpotListBean.DataBean.PointsBean> list, SpotMapView view) {
        this.mContext = context;
        this.mapParewnt = parent;
        this.spotMapView = view;
        this.mList = list;
        // Resets the global checked code to empty; onDestroy does the same.
        GlobVars.newInstance().setCheckedCode("");
        this.mLastPlayCode = new ArrayList<>();
        // A stored value of 0 selects Google Maps; any other value, such as 1, selects AMap.
        if (SPUtils.findInt("googleApi") == 0) {
            isAMap = false;
        } else {
            isAMap = true;
        }
        // Must run before the holders deliver map events. Otherwise the null checks in
        // AllOnMapClickListener drop them.
        initListener(this);
        initMap();
    }

    private ViewHolderAMap viewHolderAMap;
    private ViewHolderGoogle viewHolderGoogle;

    /**
     * Only the holder for this flag is created and the other stays null, so every forwarding
     * method has to branch on it.
     */
    private boolean isAMap;

    private void initMap() {
        if (isAMap) {
            viewHolderAMap = new ViewHolderAMap(mContext, mapParewnt, mList,
                    this, this, this);
        } else {
            viewHolderGoogle = new ViewHolderGoogle(mContext, mapParewnt, mList,
                    this, this, this);
        }
    }


    public void setSpotListBean(SpotListBean spotListBean) {
        this.spotListBean = spotListBean;
    }


    public void onResume() {
        if (isAMap) {
            viewHolderAMap.onResume();
            LogUtils.show(TAG, "onResume");
        } else {
            viewHolderGoogle.onResume();
        }
    }

    public void onPause() {
        if (isAMap) {
            viewHolderAMap.onPaush();
            LogUtils.show(TAG, "---------onPause");
        } else {
            viewHolderGoogle.onPaush();
        }
    }

    /**
     * Only the AMap holder receives the saved-state bundle; on Google nothing is saved here.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (isAMap) {
            viewHolderAMap.onSaveInstanceState(outState);
        }
    }

    public void onDestroy() {
        GlobVars.newInstance().setCheckedCode("");
        if (isAMap) {
            viewHolderAMap.onDestroy();
            LogUtils.show(TAG, "---------onDestroy");
        } else {
            viewHolderGoogle.onDestroy();
        }
    }

    public void zoomBigger() {
        if (isAMap) {
            viewHolderAMap.zoomBigger();
        } else {
            viewHolderGoogle.zoomBigger();
        }
    }


    public void zoomSmaller() {
        if (isAMap) {
            viewHolderAMap.zoomSmaller();
        } else {
            viewHolderGoogle.zoomSmaller();
        }
    }


    /**
     * Always returns true, whichever provider handled the call.
     */
    public boolean location() {
        if (isAMap) {
            viewHolderAMap.location();
        } else {
            viewHolderGoogle.location();
        }

        return true;
    }

    /**
     * Recenters without animation, because false is always passed.
     */
    public void updateMapCenter(double latitude, double longitude) {
        if (isAMap) {
            viewHolderAMap.updateMapCenter(latitude, longitude, false);
        } else {
            viewHolderGoogle.updateMapCenter(latitude, longitude, false);
        }
    }

    public void drawMarker(boolean isDraw, boolean isAnim, boolean type, int level, SpotListBean allSpotBean, SpotRecommendRoutes spotRecommendRoutes) {
        if (isAMap) {
            viewHolderAMap.drawMarker(isDraw, isAnim, type, level, allSpotBean, spotRecommendRoutes);
        } else {
            viewHolderGoogle.drawMarker(isDraw, isAnim, type, level, allSpotBean, spotRecommendRoutes);
        }
    }

    /**
     * Goes straight to the holder's map utility object rather than to a holder method.
     */
    public void drawIDLevle(int level, MapLevels mapLevels) {
        if (isAMap) {
            viewHolderAMap.spotAMapUtils.drawIDLevle(level, mapLevels);
        } else {
            viewHolderGoogle.spotGoogleUtils.drawIDLevle(level, mapLevels);
        }
    }

    public void removeLocationMarker() {
        if (isAMap) {
            viewHolderAMap.removeLocationMarker();
        } else {
            viewHolderGoogle.removeLocationMarker();
        }
    }

    /**
     * Returns true when the active holder has no location marker, and false when one exists.
     */
    public boolean checkLocationMarker() {
        if (isAMap) {
            if (viewHolderAMap.locationMarker == null) {
                return true;
            }
        } else {
            if (viewHolderGoogle.locationMarker == null) {
                return true;
            }
        }
        return false;
    }

    public void drawLOcation(Gps gps, int level) {
        if (isAMap) {
            viewHolderAMap.drawLOcation(gps, level, mLastPlayCode);
        } else {
            viewHolderGoogle.drawLOcation(gps, level, mLastPlayCode);
        }
    }

    /**
     * Plays the point nearest to the position through the map screen, unless its code is already
     * in played; a point already playing goes on, and before any play the service starts it.
     */
    static void playNearest(Context context, List<SpotListBean.DataBean.PointsBean> points, double lat, double lon, List<String> played) {
        // Stays null when the list is empty, and then nothing plays.
        String nearest = null;
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (SpotListBean.DataBean.PointsBean point : points) {
            // distanceBetween writes the distance in metres into distance[0].
            Location.distanceBetween(lat, lon, point.getLatitude(), point.getLongitude(), distance);
            // Strict less-than means the first of two equally near points wins. For example, with
            // points at 30 m and 12 m, the 12 m point is chosen.
            if (distance[0] < best) {
                best = distance[0];
                nearest = String.valueOf(point.getCode());
            }
        }
        if (nearest != null && !played.contains(nearest) && context instanceof SpotMapActivity
                && GlobVars.newInstance().gPlayService != null) {
            // The code is recorded before playback starts, so later calls skip this point even if
            // playback does not start.
            played.add(nearest);
            PlayService service = GlobVars.newInstance().gPlayService;
            MusicPlayBean now = service == null ? null : service.buildPlayBean();
            // When nothing has been built for playback yet, the service plays the code directly.
            // Otherwise the activity toggles playback, unless this exact code is already playing.
            if (now == null && service != null) {
                service.playByCode(nearest);
            } else if (now != null && (now.getState() != PlayService.STATE_PLAYING || !nearest.equals(String.valueOf(now.getCode())))) {
                ((SpotMapActivity) context).togglePlayback(nearest);
            }
        }
    }

    public void sendPlayState(String code, int playState) {
        if (isAMap) {
            viewHolderAMap.sendPlayState(code, playState);
        } else {
            viewHolderGoogle.sendPlayState(code, playState);
        }
    }

    public void onSensorChanged(int degree) {
        if (isAMap) {
            viewHolderAMap.onSensorChanged(degree);
        } else {
            viewHolderGoogle.onSensorChanged(degree);
        }
    }

    /**
     * Returns the point whose code, as text, equals code. The result is null for an empty code,
     * for "0", when no list is set, or when nothing matches.
     */
    public static SpotListBean.DataBean.PointsBean checkMarker(String code) {
        if (!TextUtils.isEmpty(code) && null != mList && !"0".equals(code)) {
            for (int i = 0; i < mList.size(); i++) {
                SpotListBean.DataBean.PointsBean spotEntityVo = mList.get(i);
                if (code.equals("" + spotEntityVo.getCode())) {
                    return spotEntityVo;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public void onMapClick(double latitude, double longitude) {
        if (mContext instanceof SpotMapActivity) {
            ((SpotMapActivity) mContext).refreshMusicBar();
        }
    }

    @Override
    public void onMarkerClick(Marker aMapMarker, com.google.android.gms.maps.model.Marker googleMapMarker) {
        // Only markers that pass checkMarkerAble reach the holder; others are ignored.
        if (isAMap) {
            if (checkMarkerAble(aMapMarker, googleMapMarker)) {
                viewHolderAMap.onMarkerClick(aMapMarker);
            }
        } else {
            if (checkMarkerAble(aMapMarker, googleMapMarker)) {
                viewHolderGoogle.onMarkerClick(googleMapMarker);
            }
        }
    }

    /**
     * 判断点击的锚点类型
     *
     * @param aMapMarker
     * @param googleMapMarker
     * @return true:景点    false：撒点
     */
    private boolean checkMarkerAble(Marker aMapMarker, com.google.android.gms.maps.model.Marker googleMapMarker) {
        // Reads only the marker for the active provider, because AllOnMapClickListener passes null
        // for the other one. Titles that are empty or "0" return false.
        if (isAMap) {
            String title = aMapMarker.getTitle();
            if (!TextUtils.isEmpty(title) && !"0".equals(title)) {
                return true;
            }
        } else {
            String title = googleMapMarker.getTitle();
            if (!TextUtils.isEmpty(title) && !"0".equals(title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMapOk() {
        // Reached from both Google's onMapReady and AMap's onMapLoaded.
        spotMapView.onMapLoaded();
    }
}
