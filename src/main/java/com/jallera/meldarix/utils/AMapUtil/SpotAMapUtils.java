/*
 * Draws a scenic-area map on an AMap instance in one of two modes. Outdoor mode lays an image
 * overlay, and indoor mode lays one overlay per selected level. Each mode then draws either plain
 * point markers or a recommended route, with start, end, entry and exit markers plus a polyline,
 * and finally fits the camera to the drawn points. Each entry method first calls clearMapData, so
 * markerList holds only the current markers. The route and plain-point entry methods exclude each
 * other: one runs only when a route object is passed, the other only when it is null.
 * drawOneMarker tracks the selected marker through preMarker and the global checked code,
 * rebuilding icons so the played, checked and playing states show.
 */
package com.jallera.meldarix.utils.AMapUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.MapLevels;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.utils.spotmap.SpotMapPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  景区地图 Maker
 */

public class SpotAMapUtils {
    private AMap mMap;//高德地图实例
    private Context mContext;
    /**
     * Last marker passed to drawOneMarker; its icon is rebuilt when a different marker is
     * selected.
     */
    private Marker preMarker;
    /**
     * Every marker created by addMarker, in drawing order; drawOneMarker(String) searches it by
     * title.
     */
    private List<Marker> markerList;//存放marker
    /**
     * Points for plain markers, stored as passed; the drawing methods read it on each redraw.
     */
    private List<SpotListBean.DataBean.PointsBean> mList;
    private String TAG = SpotAMapUtils.class.getSimpleName();

    public SpotAMapUtils(Context context, AMap aMap, List<SpotListBean.DataBean.PointsBean> list) {
        mContext = context;
        mMap = aMap;
        mList = list;
        markerList = new ArrayList<>();
    }

    /**
     * Returns the live field, so callers see later additions and clears.
     */
    public List<Marker> getMarkers() {
        return markerList;
    }

    /**
     * 画室外 普通点-图层
     */
    public void addODMarker(SpotListBean spotdetailbean, SpotRecommendRoutes spotRecommendRoutes, boolean isMoveToCenter, boolean isRegreshMarker) {
        LogUtils.show(TAG, "---------------159addODMarker");
        // Returns when there is nothing to draw or when a route is passed, because route mode
        // draws its own markers through addODRoutes.
        if (mList == null || mList.size() == 0 || mMap == null || spotRecommendRoutes != null) {
            LogUtils.show(TAG, "---------------159mList=" + mList + " map= " + mMap + "spotRecommendRoutes");
            return;
        }
        // Clearing first keeps old overlays, lines and markers from stacking, and keeps markerList
        // in step with the map.
        clearMapData();//清除地图元素,除底图

        LogUtils.show(TAG, "---------------159室外-开始画锚点和图层");
        addODGroundOverlays(spotdetailbean);//铺图

        //body:画 普通点
        drawMarkerAndScale(isMoveToCenter, null);
    }

    /**
     * 画室外 普通点-路线 以及推荐路线
     */
    public void addODRoutes(SpotListBean spotdetailbean, SpotRecommendRoutes spotRecommendRoutes, boolean isMoveToCenter, boolean isRegreshMarker) {
        if (mMap == null || spotRecommendRoutes == null) {
            return;
        }
        // Indoor spots are handled by drawIDRoutes. A route is also skipped when it has no route
        // object or no line points.
        if ("ID".equals(spotdetailbean.getData().getSpot().getType()) ||
                spotRecommendRoutes.getData() == null ||
                spotRecommendRoutes.getData().getRoute() == null ||
                spotRecommendRoutes.getData().getLine() == null ||
                spotRecommendRoutes.getData().getLine().size() <= 0) {
            return;
        }

        LogUtils.show(TAG, "室外-开始画路线");
        clearMapData();//清除地图元素,除底图
        addODGroundOverlays(spotdetailbean);//铺图


        //body:画 路线—推荐标签 (推荐路线的点和普通点互斥,代码意思是:如果有推荐路线就不画普通点)
        //切入的是 推荐路线
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        // These accumulators are shared by the next two calls: drawRouteMarker fills the bounds,
        // polyline points, drawn codes and flushed line points, and drawRouteNormalMarker reads
        // them. The order matters, because routeCodeList must be filled before plain markers are
        // drawn so that no point is drawn twice.
        PolylineOptions polylineOptions = new PolylineOptions();
        List<String> routeCodeList = new ArrayList<>();//存放已经画过marker的id
        List<LatLng> linePoints = new ArrayList<>();//存放点连起来的路线
        // A null level code disables the level filter, so every line point is considered.
        drawRouteMarker(null, latLngBounds, polylineOptions, routeCodeList, linePoints, spotRecommendRoutes, isRegreshMarker);

        //body:画 路线—普通点
        drawRouteNormalMarker(null, routeCodeList, polylineOptions, linePoints, latLngBounds, isMoveToCenter);
    }

    /**
     * 画 ID 图层
     *
     * @param spotdetailbean
     * @param spotRecommendRoutes
     * @param isMoveToCenter
     * @param checkedLevel
     * @param isRegreshMarker
     */
    public void drawIDMarker(SpotListBean spotdetailbean, SpotRecommendRoutes spotRecommendRoutes, boolean isMoveToCenter, int checkedLevel, boolean isRegreshMarker) {
        // Plain-point mode for indoor levels; passing a route object switches the caller to
        // drawIDRoutes instead.
        if (spotRecommendRoutes != null || mMap == null || mList == null || mList.size() <= 0 || markerList == null) {
            //(推荐路线的点和普通点互斥,代码意思是:如果有推荐路线就不画普通点)
            return;
        }

        clearMapData();//清除地图元素,除底图
        //切入的是 普通点
        MapLevels levelData = spotdetailbean.getData().getMapLevels().get(checkedLevel);
        // Only points whose getLevel() equals this code are drawn; an empty code draws every
        // point.
        String checkedLevelCode = levelData.getLevelCode();

        //body:画 室内图层
        drawIDLevle(checkedLevel, levelData);

        //body:画普通点或者 路线-普通点
        drawMarkerAndScale(isMoveToCenter, checkedLevelCode);
    }

    /**
     * 画 ID 路线
     *
     * @param spotdetailbean
     * @param spotRecommendRoutes
     * @param isMoveToCenter
     * @param checkedLevel
     * @param isRegreshMarker
     */
    public void drawIDRoutes(SpotListBean spotdetailbean, SpotRecommendRoutes spotRecommendRoutes, boolean isMoveToCenter, int checkedLevel, boolean isRegreshMarker) {
        if (spotRecommendRoutes == null || mMap == null || mList == null || mList.size() <= 0 || markerList == null) {
            return;
        }

        clearMapData();//清除地图元素,除底图

        // The level index is also passed to drawIDLevle so the asynchronous overlay callback can
        // drop an image for a level that is no longer selected.
        MapLevels levelData = spotdetailbean.getData().getMapLevels().get(checkedLevel);

        //body:画 室内图层
        drawIDLevle(checkedLevel, levelData);

        //切到 推荐路线
        String checkedLevelCode = levelData.getLevelCode();
        // Unlike plain-point mode, an empty level code here stops after the overlay, with no route
        // and no markers drawn.
        if (TextUtils.isEmpty(checkedLevelCode)) {
            return;
        }

        //body:画 路线—推荐标签 (推荐路线的点和普通点互斥,代码意思是:如果有推荐路线就不画普通点)
        PolylineOptions polylineOptions = new PolylineOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<String> routeCodeList = new ArrayList<>();//存放已经画过marker的id
        List<LatLng> linePoints = new ArrayList<>();//存放点连起来的路线
        drawRouteMarker(checkedLevelCode, builder, polylineOptions, routeCodeList, linePoints, spotRecommendRoutes, isRegreshMarker);

        //body:画 路线—普通点
        drawRouteNormalMarker(checkedLevelCode, routeCodeList, polylineOptions, linePoints, builder, isMoveToCenter);
    }


    /**
     * 绘制室外铺图
     *
     * @param spotdetailbean
     */
    private LatLng[] addODGroundOverlays(SpotListBean spotdetailbean) {
        // The overlay is drawn only when isMapFlag() is true and map data exists. Callers in this
        // class ignore the returned corners.
        if (spotdetailbean != null
                && spotdetailbean.getData() != null
                && spotdetailbean.getData().getMap() != null
                && spotdetailbean.getData().isMapFlag()) {
            SpotListBean.DataBean.MapBean map = spotdetailbean.getData().getMap();
            // Position -1 marks the outdoor map, so the level check in the load callback never
            // discards it.
            return drawBathMapLevel(-1, map.getMap(), map.getMapSouth(), map.getMapWest(), map.getMapNorth(), map.getMapEast());
        }
        return null;
    }

    /**
     * 绘制 ID地图 当前图层
     */
    public LatLng[] drawIDLevle(int position, MapLevels levelData) {
        // Any exception, such as a null levelData, is printed and yields null.
        try {
            if (mMap == null) {
                return null;
            }
            return drawBathMapLevel(position, levelData.getMap(), levelData.getMapSouth(), levelData.getMapWest(), levelData.getMapNorth(), levelData.getMapEast());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The bounds come from the south-west corner (south, west) and the north-east corner (north,
     * east).
     */
    private LatLng[] drawBathMapLevel(int groundOverlayPosition, String groundUrl, double south, double west, double north, double east) {
        LatLng latLngWest = new LatLng(south, west);//西南地理坐标
        LatLng latLngEast = new LatLng(north, east);//东北地理坐标

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(latLngWest).include(latLngEast).build();

        // The overlay is added only in the load callback, so the corners are returned whether or
        // not the image has arrived or loaded.
        ImageLoader.getInstance().loadImageListener(groundUrl, null, new ImageLoader.OnBitmapLoadComplete() {
            @Override
            public void onComplete(final Bitmap bitmap, ImageView imageView) {
                try {
                    //防止异步铺图混入室外
                    if (groundOverlayPosition != -1 && groundOverlayPosition != SpotMapActivity.selectedLevel) {
                        return;
                    }
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
                    // zIndex 6 keeps the overlay under markers, which sit at 8 or 9.
                    mMap.addGroundOverlay(new GroundOverlayOptions()
                            .image(bd).zIndex(6).positionFromBounds(bounds));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return new LatLng[]{latLngWest, latLngEast};
    }


    /**
     * Marker titles hold point codes (set in addMarker). The first match is highlighted and its
     * position returned; null means no marker has that code.
     */
    public LatLng drawOneMarker(String id) {
        LogUtils.show(TAG, "preMarker-drawOneMarker-code= " + id);

        if (markerList == null || markerList.size() == 0) {
            return null;
        }
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            if (marker != null) {
                String code = marker.getTitle();
                if (!TextUtils.isEmpty(code) && code.equals(id)) {
                    drawOneMarker(marker);
                    return marker.getPosition();
                }
            }
        }
        return null;
    }

    /**
     * The global checked code is set before any icon is rebuilt, because getMarkerView compares
     * each point's code with it to choose the checked style.
     */
    public LatLng drawOneMarker(Marker marker) {
        LogUtils.show(TAG, "drawOneMarker=" + marker.getTitle());
        GlobVars.newInstance().setCheckedCode(marker.getTitle());

        // Nothing is restored when the same marker is reselected or when the previous marker
        // carries no bundle.
        if (preMarker != null && preMarker != marker && preMarker.getObject() != null) {
            Bundle bundle = (Bundle) preMarker.getObject();
            String preCode = preMarker.getTitle();
            // Start, end, entry and exit markers store a null bean, so they keep their icons.
            SpotListBean.DataBean.PointsBean bean = (SpotListBean.DataBean.PointsBean) bundle.getSerializable("PointsBean");
            if (bean != null) {
                LogUtils.show(TAG, "preMarker-249-" + bean.getName() + "  preCode=" + preCode + " CheckedCode=" + GlobVars.newInstance().getCheckedCode());
                //播放 Checked时候不更新
                if (!preCode.equals(GlobVars.newInstance().getCheckedCode())) {
                    preMarker.setIcon(BitmapDescriptorFactory.fromView(getMarkerView(bean)));
                    // The previous marker returns to the default layer 8, while the selected one
                    // is raised to 9 below.
                    preMarker.setZIndex(8);
                }
            }
        }
        //小点置为大点
        Bundle bundle = (Bundle) marker.getObject();
        if (bundle != null) {
            SpotListBean.DataBean.PointsBean bean = (SpotListBean.DataBean.PointsBean) bundle.getSerializable("PointsBean");
            if (bean != null) {
                marker.setIcon(BitmapDescriptorFactory.fromView(getMarkerView(bean)));
                marker.setZIndex(9);
                LogUtils.show(TAG, "preMarker-277-" + bean.getName());
            }
        }

        // Remembered so the next call can restore this marker's icon.
        preMarker = marker;
        LogUtils.show(TAG, "preMarker-drawOneMarker-marker=" + marker.getTitle());

        return marker.getPosition();
    }

    /**
     * Replaces the remembered selection without rebuilding any icon.
     */
    public void setPreMarker(Marker marker) {
        this.preMarker = marker;
    }

    public Marker getPreMarker() {
        return preMarker;
    }

    /**
     * body:画 普通点
     */
    private void drawMarkerAndScale(boolean isMoveToCenter, String checkedLevelCode) {
        // Only drawn plain points extend the camera bounds.
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        for (int i = 0; i < mList.size(); i++) {
            SpotListBean.DataBean.PointsBean bean = mList.get(i);
            //如果有图层就选择not-null来画普通点
            if (!TextUtils.isEmpty(checkedLevelCode) && !checkedLevelCode.equals(bean.getLevel())) {
                continue;
            }
            // drawNormalMarker returns null only for a null bean.
            LatLng latLng = drawNormalMarker(bean);
            if (latLng != null) {
                latLngBounds.include(latLng);
            }

        }
        //缩放到最合适
        setMapScale(isMoveToCenter, latLngBounds);
    }

    /**
     * 清除地图元素but 底图
     */
    private void clearMapData() {
        // The Marker objects become stale after map.clear(), so markerList is emptied with it.
        mMap.clear();//清除地图元素,除底图
        markerList.clear();
    }

    /**
     * body:画 路线的普通点
     * 1. 地图上画 路线的普通点
     * 2. 地图上画 路线的普通点的连线
     * 3. 使地图缩放到最合适
     */
    private void drawRouteNormalMarker(String checkedLevelCode, List<String> routeCodeList,
                                       PolylineOptions polylineOptions, List<LatLng> linePoints,
                                       LatLngBounds.Builder latLngBounds, boolean isMoveToCenter) {
        // Plain points drawn in route mode do not extend the bounds, so the camera fits the route
        // alone.
        for (int i = 0; i < mList.size(); i++) {
            SpotListBean.DataBean.PointsBean bean = mList.get(i);
            //如果有图层就选择not-null来画普通点
            if (!TextUtils.isEmpty(checkedLevelCode) && !checkedLevelCode.equals(bean.getLevel())) {
                continue;
            }
            // Route codes are stored as strings, so the code is turned into a string before the
            // lookup.
            if (routeCodeList.contains("" + bean.getCode())) {
                continue;
            }
            drawNormalMarker(bean);//body:推荐路线的普通点不能放到zoom范围内
        }

        //画两者之间的连线
        //body:提醒：当前推荐路线的普通点不能放到zoom范围内
        if (polylineOptions != null && linePoints.isEmpty() && polylineOptions.getPoints().size() > 1) {
            polylineOptions.color(mContext.getResources().getColor(R.color.line_color)).zIndex(6);
            Polyline polyline = mMap.addPolyline(polylineOptions);
            // The width is applied on the returned Polyline after it is added.
            polyline.setWidth(18);
            //路线变虚线
            List<LatLng> pointList = polylineOptions.getPoints();
            if (pointList != null && pointList.size() > 1) {
                AMapCommomUtils.drawXuLine(pointList, mMap, 1);
            }
        }
        //缩放到最合适
        setMapScale(isMoveToCenter, latLngBounds);

    }

    /**
     * body:画 路线的标签
     * 1. 地图上画 路线的标签
     * 2. 连接路线上的点
     */
    private void drawRouteMarker(String checkedLevelCode, LatLngBounds.Builder latLngBounds,
                                 PolylineOptions polylineOptions, List<String> routeCodeList, List<LatLng> linePoints,
                                 SpotRecommendRoutes spotRecommendRoutes, boolean isRegreshMarker) {
        List<SpotRecommendRoutes.DataBean.LineBean> lineBeanList = spotRecommendRoutes.getData().getLine();
        // Starting true means points before any S or E are also collected into the line.
        boolean isV = true;
        for (int i = 0; i < lineBeanList.size(); i++) {
            SpotRecommendRoutes.DataBean.LineBean bean = lineBeanList.get(i);
            //当有 不同层级的路线时 只画 checkedLevelCode 层级的点，不然eg: 10路34点 -35（first）- 36 -37(second) there is a line will be draw
            if (!TextUtils.isEmpty(checkedLevelCode) && !checkedLevelCode.equals(bean.getLevel())) {
                continue;
            }

            String code = bean.getCode() + "";
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            // Every level-matched point, virtual ones included, extends the camera bounds.
            latLngBounds.include(latLng);
            String type = bean.getType();
            //类型:S-起点 T-终点 P-一般点 V-虚拟点 E-进入点 F-出去点
            if ("S".equals(type) || "E".equals(type)) {
                isV = true;
            }
            // S and E turn collecting on, and T and F turn it off only after their own point is
            // added, so the end point stays in the line. The first point seen while collecting is
            // off draws the gathered segment and nulls the local reference. After that no later
            // point is collected, even after a new S or E.
            if (isV && polylineOptions != null) {
                polylineOptions.add(latLng);
            } else {
                //动态虚线 直线切换
                if (polylineOptions != null && polylineOptions.getPoints().size() > 1) {
                    polylineOptions.color(mContext.getResources().getColor(R.color.line_color)).zIndex(6);
                    Polyline polyline = mMap.addPolyline(polylineOptions);
                    polyline.setWidth(18);
                    List<LatLng> pointList = polylineOptions.getPoints();
                    if (pointList != null && pointList.size() > 1) {
                        AMapCommomUtils.drawXuLine(pointList, mMap, 1);
                        // Recording flushed points tells drawRouteNormalMarker not to draw the
                        // same line again.
                        linePoints.addAll(pointList);
                    }
                }
                polylineOptions = null;
            }
            if ("T".equals(type) || "F".equals(type)) {
                isV = false;
            }
            //本途径 画  序号点 S T E F
            if ("V".equals(type)) {
                // V points shape the line and bounds but get no marker and are not added to
                // routeCodeList.
                continue;
            }
            //能够走到这里，type为 S T E F P 这五类点

            //序号点用来删除用
            routeCodeList.add(code);

            SpotListBean.DataBean.PointsBean mPoint = SpotMapPresenter.checkMarker(code);
            if ("S".equals(type)) {
                // S, T, E and F markers use a fixed icon and pass a null bean, so drawOneMarker
                // never restyles them.
                View view = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.icon_marker_start);
                addMarker(null, view, code, latLng, false);
            } else if ("T".equals(type)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.icon_marker_end);
                addMarker(null, view, code, latLng, false);
            } else if ("E".equals(type)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.icon_marker_in);
                addMarker(null, view, code, latLng, false);
            } else if ("F".equals(type)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.icon_marker_out);
                addMarker(null, view, code, latLng, false);

            } else if ("P".equals(type)) {
                // Returning, rather than continuing, ends the whole loop: later points get no
                // markers or line points. An unflushed polyline is then drawn by
                // drawRouteNormalMarker.
                if (mPoint == null) {//找不到对应的点则停止绘制
                    return;
                }
                // Marking the bean as a route point makes getMarkerView draw a numbered badge from
                // the sequence. drawNormalMarker resets this flag.
                mPoint.setRouteLine(true);
                // getSeq() must be a decimal integer string, since Integer.parseInt throws
                // otherwise.
                mPoint.setSequence(Integer.parseInt(bean.getSeq()));
                addMarker(mPoint, getMarkerView(mPoint), code, latLng, false);
            }
        }
    }

    /**
     * 画普通点
     *
     * @param bean
     * @return
     */
    private LatLng drawNormalMarker(SpotListBean.DataBean.PointsBean bean) {
        if (bean == null) {
            return null;
        }
        // The flag is reset because the same bean may have been marked as a route point by an
        // earlier route drawing.
        bean.setRouteLine(false);
        String code = bean.getCode() + "";
        // Plain points use the bean's own latitude and longitude, while route markers use the line
        // point's coordinates.
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        addMarker(bean, getMarkerView(bean), code, latLng, false);
        return latLng;
    }

    /**
     * Builds the icon view. A plain point shows a gray or normal pin depending on played state,
     * and a route point shows a tinted badge with its sequence number. The checked point is
     * overridden with the pause icon, or with the playing icon when the play service's current
     * bean has the same code and a play state of 1.
     */
    private View getMarkerView(SpotListBean.DataBean.PointsBean mPoint) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.main_map_marker_routes, null);

        TextView tv_spot_name = (TextView) view.findViewById(R.id.tv_spot_name);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        boolean isRouteLine = mPoint.isRouteLine();
        tv_spot_name.setText(mPoint.getName());
        String code = mPoint.getCode() + "";
        // Played state is looked up in DBUtils by the point code.
        boolean isHasPlayed = DBUtils.hasPlayedList("" + mPoint.getCode());//当前点是否已经播放过
        if (!isRouteLine) {
            if (isHasPlayed) {
                tv_number.setText("");
                tv_number.setBackgroundResource(R.mipmap.marker_spot_gray);
                tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.text_thrid));
            } else {
                tv_number.setText("");
                tv_number.setBackgroundResource(R.mipmap.marker_spot);
                tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.text_first));
            }
        } else {
            int seq = mPoint.getSequence();
            tv_number.setBackgroundResource(R.drawable.shape_city_marker_number);
            tv_number.setText(seq + "");
            // The cast holds because the shape drawable was set as the background just above;
            // setColor tints the badge.
            GradientDrawable drawable = (GradientDrawable) tv_number.getBackground();
            if (isHasPlayed) {
                drawable.setColor(mContext.getResources().getColor(R.color.text_thrid));
                tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.text_thrid));
            } else {
                drawable.setColor(mContext.getResources().getColor(R.color.text_first));
                tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.text_first));
            }
        }
        String checkedCode = GlobVars.newInstance().getCheckedCode();
        if (code.equals(checkedCode)) {
            LogUtils.show(TAG, "checkedCode=" + checkedCode);
            tv_number.setText("");
            tv_number.setBackgroundResource(R.mipmap.marker_paush);
            tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            if (GlobVars.newInstance().gPlayService != null) {
                int state = GlobVars.newInstance().gPlayService.getPlayState();
                MusicPlayBean musicplaybean = GlobVars.newInstance().gPlayService.getCurrentPlayBean();
                if (musicplaybean != null && code.equals(musicplaybean.getCode() + "") && state == 1) {
                    tv_number.setText("");
                    tv_number.setBackgroundResource(R.mipmap.marker_playing);
                    tv_spot_name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                }
            }
        }

        return view;
    }


    /**
     * 在某位置设置marker
     */
    private Marker addMarker(SpotListBean.DataBean.PointsBean pointsBean, View view,
                             String code, LatLng latLng, boolean isRegreshMarker) {
        try {
            Bundle bundle = new Bundle();
            // The bundle may hold a null bean, as for route markers.
            bundle.putSerializable("PointsBean", pointsBean);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOption = new MarkerOptions()
                    .title(code)    //标题，调用title搜索marker时，只能搜到设置title方法里的文字
                    .position(latLng)//设置Marker的位置坐标
                    .icon(bitmapDescriptor)//设置Marker的覆盖物图片
                    ;
            // Every call in this class passes false, so new markers start at layer 8;
            // drawOneMarker raises the selected one to 9.
            if (isRegreshMarker) {//是否刷新到上覆盖物一层
                markerOption.zIndex(9);
            } else {
                markerOption.zIndex(8);
            }
            Marker marker = mMap.addMarker(markerOption);
            // The bundle is kept on the marker so drawOneMarker can rebuild its icon later.
            marker.setObject(bundle);
            markerList.add(marker);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使地图缩放到合适水平
     *
     * @param isMoveToCenter isMove 当前所有点是否需要缩放到地图的可见范围
     * @param latLngBounds
     */
    public void setMapScale(boolean isMoveToCenter, LatLngBounds.Builder latLngBounds) {
        // When false, the camera is left where it is.
        if (isMoveToCenter) {//设置地图中央显示范围，自动缩放到合适
            try {
                //根据 LatLngBounds 对象创建一个 CameraUpdate
                LatLngBounds mLatLngBounds = latLngBounds.build();
                LogUtils.show(TAG, "显示覆图范围");
                int paddingWidth = GlobVars.newInstance().getScreenWidth(mContext);
                int paddingHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                // The map area is the screen width by the display height, and the padding is 12%
                // of the width; for example, a 1080-pixel-wide screen gives (int)(1080 * 0.12) =
                // 129 pixels.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mLatLngBounds, paddingWidth, paddingHeight, (int) (paddingWidth * 0.12));
                mMap.animateCamera(cameraUpdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
