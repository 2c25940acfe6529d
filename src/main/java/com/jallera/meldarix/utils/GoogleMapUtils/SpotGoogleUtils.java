/*
 * Draws a scenic-spot map on a GoogleMap. It adds an image ground overlay for the outdoor map or
 * for one indoor level, and a marker for each spot point. When route data exists, it also draws
 * the route's start, end, entry, exit and numbered stop markers, joined by polylines. Each public
 * draw method first clears the map and the marker list, then draws, and may fit the camera to the
 * drawn points. Every marker carries its point code as title and a Bundle holding the point bean
 * as tag; drawOneMarker uses both to restyle the selected marker and the one before it, tracked in
 * preMarker. A marker's look depends on shared global state: the checked code, the play service
 * and the played-list database.
 */
package com.jallera.meldarix.utils.GoogleMapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.MapLevels;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.utils.spotmap.SpotMapPresenter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.ArrayList;
import java.util.List;

public class SpotGoogleUtils {

    private String TAG = SpotGoogleUtils.class.getSimpleName();

    private Context mContext;
    private GoogleMap mMap;
    /**
     * Spot points given at construction; every draw method reads this list, and level filtering
     * compares each point's level with a level code.
     */
    private List<SpotListBean.DataBean.PointsBean> mList;
    /**
     * Markers added through addMarker since the last clearMapData, in drawing order;
     * drawOneMarker(String) searches it by title.
     */
    private List<Marker> markerList;

    /**
     * Marker last selected through drawOneMarker or setPreMarker; its icon is reset to the
     * unselected style when a different marker is selected.
     */
    private Marker preMarker;

    public SpotGoogleUtils(Context context, GoogleMap map, List<SpotListBean.DataBean.PointsBean> list) {
        this.mContext = context;
        this.mMap = map;
        this.mList = list;
        this.markerList = new ArrayList<Marker>();
    }

    /**
     * Returns the field itself, so the next draw call empties the same list the caller holds.
     */
    public List<Marker> getMarkers() {
        return markerList;
    }

    /**
     * 画数据- 全范围
     * 1. 覆盖物-绘制
     */
    public void addODMarker(SpotListBean spotListBean, SpotRecommendRoutes spotRecommendRoutes, boolean scaleFlag, boolean autoShare) {
        LogUtils.show(TAG, "---------------159addODMarker");
        // Runs only when no route data is passed; with routes, addODRoutes draws instead. An empty
        // point list or a missing map returns before clearing, so the current drawing stays.
        if (mList == null || mList.size() == 0 || mMap == null || spotRecommendRoutes != null) {
            LogUtils.show(TAG, "---------------159mList=" + mList + " map= " + mMap + "spotRecommendRoutes");
            return;
        }

        clearMapData();

        LogUtils.show(TAG, "---------------159室外-开始画锚点和图层");
        //绘制室外覆盖图
        addODGroundOverlays(spotListBean);
        //绘制锚点
        drawMarkerAndScale(scaleFlag, null);
    }

    /**
     * 画数据- 全范围
     * 2. 画路线
     */
    public void addODRoutes(SpotListBean spotListBean, SpotRecommendRoutes spotRecommendRoutes, boolean scaleFlag, boolean autoShare) {
        if (mMap == null || spotRecommendRoutes == null) {
            return;
        }
        // Spots of type ID are not drawn here; drawIDRoutes draws routes for a single indoor
        // level.
        if ("ID".equals(spotListBean.getData().getSpot().getType())) {
            return;
        }

        if (spotRecommendRoutes.getData() == null || spotRecommendRoutes.getData().getRoute() == null) {
            return;
        }

        // Route points in order; with none, nothing is cleared or drawn.
        List<SpotRecommendRoutes.DataBean.LineBean> line = spotRecommendRoutes.getData().getLine();
        if (line == null || line.size() <= 0) {
            return;
        }
        LogUtils.show(TAG, "室外-开始画路线");

        // The map is cleared only after every check has passed, so an early return keeps the
        // previous drawing on screen.
        clearMapData();

        //绘制室外覆盖图
        addODGroundOverlays(spotListBean);

        //绘制锚点和路线
        LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
        //路线
        PolylineOptions lines = new PolylineOptions();
        //绘制室外marker点-已画坐标
        List<String> markerCoor = new ArrayList<>();
        List<LatLng> lineList = new ArrayList<>();

        //画路线上的marker
        drawRouteMarker(null, latlngBuilder, lines, markerCoor, lineList, spotRecommendRoutes, autoShare);

        //画路线外的marker
        drawRouteNormalMarker(null, markerCoor, lines, lineList, latlngBuilder, scaleFlag);
    }

    /**
     * 画数据- 室内-其中一层
     * 1. 覆盖物-绘制
     */
    public void drawIDMarker(SpotListBean spotListBean, SpotRecommendRoutes spotRecommendRoutes, boolean scaleFlag, int onlyLayerCode, boolean autoShare) {
        // Indoor counterpart of addODMarker: it draws only when no route data is passed.
        if (spotRecommendRoutes != null || mMap == null) {
            return;
        }

        if (mList == null || mList.size() <= 0 || markerList == null) {
            return;
        }

        clearMapData();

        // onlyLayerCode is an index into the spot's level list, for example 0 picks the first
        // level, and it is also the overlay position compared with the selected level.
        MapLevels mapLevels = spotListBean.getData().getMapLevels().get(onlyLayerCode);
        // This code filters which points get markers; a null or empty code lets drawMarkerAndScale
        // draw points of every level.
        String mLevelCode = mapLevels.getLevelCode();
        //绘制室内覆盖图
        drawIDLevle(onlyLayerCode, mapLevels);

        //绘制锚点
        drawMarkerAndScale(scaleFlag, mLevelCode);
    }

    /**
     * 画数据- 室内-其中一层
     * 2. 路线绘制
     */
    public void drawIDRoutes(SpotListBean spotListBean, SpotRecommendRoutes spotRecommendRoutes, boolean scaleFlag, int onlyLayerCode, boolean autoShare) {
        if (spotRecommendRoutes == null || mMap == null) {
            return;
        }

        if (mList == null || mList.size() <= 0 || markerList == null) {
            return;
        }

        clearMapData();

        MapLevels mapLevels = spotListBean.getData().getMapLevels().get(onlyLayerCode);
        //绘制室内覆盖图
        drawIDLevle(onlyLayerCode, mapLevels);

        //绘制锚点和路线
        String levelCode = mapLevels.getLevelCode();
        // With an empty level code the method stops after the overlay, leaving a cleared map with
        // only the level image and no markers or route.
        if (TextUtils.isEmpty(levelCode)) {
            return;
        }

        //路线
        PolylineOptions lines = new PolylineOptions();
        LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
        //绘制marker点-已画坐标
        List<String> markerCoor = new ArrayList<>();
        List<LatLng> lineList = new ArrayList<>();

        //画路线上的marker
        drawRouteMarker(levelCode, latlngBuilder, lines, markerCoor, lineList, spotRecommendRoutes, autoShare);
        //画路线外的marker
        drawRouteNormalMarker(levelCode, markerCoor, lines, lineList, latlngBuilder, scaleFlag);
    }

    /**
     * 绘制覆盖物 - 室外
     */
    private LatLng[] addODGroundOverlays(SpotListBean spotListBean) {
        // The outdoor overlay is drawn only when the spot has a map and its map flag is set;
        // otherwise nothing is added and null is returned.
        if (spotListBean != null && spotListBean.getData() != null
                && spotListBean.getData().getMap() != null && spotListBean.getData().isMapFlag()) {

            SpotListBean.DataBean.MapBean map = spotListBean.getData().getMap();
            // Position -1 marks the outdoor overlay, which the load callback adds without checking
            // the selected level.
            return drawBathMapLevel(-1, map.getMap(),
                    map.getMapSouth(), map.getMapWest(),
                    map.getMapNorth(), map.getMapEast());
        }

        return null;
    }

    /**
     * 绘制覆盖物 - 室内
     */
    public LatLng[] drawIDLevle(int position, MapLevels mapLevels) {
        // Any exception, such as one from a null mapLevels, is printed and turned into a null
        // result.
        try {
            if (mMap == null) {
                return null;
            }
            return drawBathMapLevel(position, mapLevels.getMap(),
                    mapLevels.getMapSouth(), mapLevels.getMapWest(), mapLevels.getMapNorth(), mapLevels.getMapEast());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 绘制 覆盖物
     */
    private LatLng[] drawBathMapLevel(final int position, String mapUrl, double southLat, double westLng, double northLat, double eastLng) {
        LatLng southwest = new LatLng(southLat, westLng);//图片的南西坐标,左下角经纬度
        LatLng northeast = new LatLng(northLat, eastLng);//图片的北东坐标,右上角经纬度
        // Bounds built from the two corners; positionFromBounds stretches the overlay image to
        // fill them.
        final LatLngBounds latLngBounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();

        // The image loads asynchronously, so the overlay appears after this method has returned,
        // while the corner array is returned at once.
        ImageLoader.getInstance().loadImageListener(mapUrl, null, new ImageLoader.OnBitmapLoadComplete() {
            @Override
            public void onComplete(Bitmap b, ImageView iv) {
                try {
                    // An indoor level is added only if it is still the selected level when its
                    // image arrives, so a late load for a level that is no longer selected is
                    // dropped.
                    if (position != -1 && position == SpotMapActivity.selectedLevel) {
                        BitmapDescriptor groundOverlayImage = BitmapDescriptorFactory.fromBitmap(b);
                        mMap.addGroundOverlay(new GroundOverlayOptions().image(groundOverlayImage).positionFromBounds(latLngBounds));
                    } else if (position == -1) {
                        BitmapDescriptor groundOverlayImage = BitmapDescriptorFactory.fromBitmap(b);
                        mMap.addGroundOverlay(new GroundOverlayOptions().image(groundOverlayImage).positionFromBounds(latLngBounds));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return new LatLng[]{southwest, northeast};
    }

    /**
     * 根据code选中对应的marker
     */
    public LatLng drawOneMarker(String currentCode) {
        LogUtils.show(TAG, "preMarker-drawOneMarker= " + currentCode + " ");
        // Nothing can match before any markers are drawn.
        if (markerList == null || markerList.size() == 0) {
            return null;
        }

        // Markers are titled with their point code, so the first marker whose title equals
        // currentCode is selected; no match returns null.
        for (int i = 0; i < markerList.size(); i++) {
            Marker currentMarker = markerList.get(i);
            String tag = currentMarker.getTitle();
            if (!TextUtils.isEmpty(tag) && tag.equals(currentCode)) {
                return drawOneMarker(currentMarker);
            }
        }

        return null;
    }

    /**
     * 选中marker，并恢复前一个marker的样式
     */
    public LatLng drawOneMarker(Marker currentMarker) {
        // The checked code is set first, so getMarkerView below draws the current marker as
        // checked and the previous one as not checked.
        GlobVars.newInstance().setCheckedCode(currentMarker.getTitle());

        // Selecting the same marker again skips the reset and only redraws its icon.
        if (preMarker != null && preMarker != currentMarker) {
            if (preMarker.getTag() != null) {
                Bundle bundle = (Bundle) preMarker.getTag();
                String preCode = preMarker.getTitle();

                SpotListBean.DataBean.PointsBean poi = (SpotListBean.DataBean.PointsBean) bundle.getSerializable("PointsBean");
                if (poi != null) {
                    LogUtils.show(TAG, "preMarker-249-" + poi.getName() + "  preCode=" + preCode + " CheckedCode=" + GlobVars.newInstance().getCheckedCode());
                    // If the previous marker carries the newly checked code as well, it keeps its
                    // checked look.
                    if (!preCode.equals(GlobVars.newInstance().getCheckedCode())) {
                        preMarker.setIcon(MapUtils.fromView(getMarkerView(poi)));
                        preMarker.setZIndex(8);
                    }
                }
            }
        }

        // Start, end, entry and exit markers hold a null bean, so they are recorded as selected
        // without getting a new icon.
        Bundle bundle = (Bundle) currentMarker.getTag();
        if (bundle != null) {
            SpotListBean.DataBean.PointsBean poi = (SpotListBean.DataBean.PointsBean) bundle.getSerializable("PointsBean");
            if (poi != null) {
                currentMarker.setIcon(MapUtils.fromView(getMarkerView(poi)));
                // Z-index 9 lifts the selected marker above the others, which are added at 8.
                currentMarker.setZIndex(9);
                LogUtils.show(TAG, "preMarker-277-" + poi.getName());
            }
        }

        preMarker = currentMarker;
        return currentMarker.getPosition();
    }

    public void setPreMarker(Marker marker) {
        preMarker = marker;
    }

    public Marker getPreMarker() {
        return preMarker;
    }

    /**
     * 画marker并设置显示范围
     */
    private void drawMarkerAndScale(boolean scaleFlag, String layerCode) {
        // The bounds cover only points that got markers; if none did, build fails inside
        // setMapScale and the error is caught there.
        LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < mList.size(); i++) {
            SpotListBean.DataBean.PointsBean pointsBean = mList.get(i);

            // A null or empty layerCode draws every point; otherwise only points whose level
            // equals it are drawn.
            if (!TextUtils.isEmpty(layerCode) && !layerCode.equals(pointsBean.getLevel())) {
                continue;
            }

            LatLng latLng = drawNormalMarker(pointsBean);
            if (latLng != null) {
                latlngBuilder.include(latLng);
            }
        }
        setMapScale(scaleFlag, latlngBuilder);
    }

    /**
     * Both must be cleared together, because markerList holds handles to markers that mMap.clear
     * removes.
     */
    private void clearMapData() {
        //图层清空
        mMap.clear();
        //marker列表清空
        markerList.clear();
    }

    /**
     * 画路线外的marker
     */
    private void drawRouteNormalMarker(String layerCode, List<String> markerCoor, PolylineOptions lines, List<LatLng> lineList, LatLngBounds.Builder latlngBuilder, boolean scaleFlag) {
        //绘制路线外的锚点
        for (int i = 0; i < mList.size(); i++) {
            SpotListBean.DataBean.PointsBean pointsBean = mList.get(i);

            if (!TextUtils.isEmpty(layerCode) && !layerCode.equals(pointsBean.getLevel())) {
                continue;
            }

            // markerCoor holds the code of every non-V route point already handled, including P
            // points with no matching spot, so none of them gets a second, plain marker here.
            if (markerCoor.contains("" + pointsBean.getCode())) {
                continue;
            }

            // These markers' positions are not added to latlngBuilder, so the camera fits the
            // route points only.
            drawNormalMarker(pointsBean);
        }

        //绘制完锚点后再绘制路线
        if (lines != null && lines.getPoints().size() > 1) {
            // A line needs at least two points; lines holds the last open segment passed back from
            // drawRouteMarker, and markers are drawn first.
            lines.color(mContext.getResources().getColor(R.color.line_color));
            lines.endCap(new RoundCap());
            mMap.addPolyline(lines).setWidth(18);

            GooGleCommomUtils.drawXuLine(lines.getPoints(), mMap, 1);
        }
        //设置标记范围
        setMapScale(scaleFlag, latlngBuilder);
    }

    /**
     * 画路线的marker
     */
    private void drawRouteMarker(String layerCode, LatLngBounds.Builder latlngBuilder, PolylineOptions lines, List<String> markerCoor, List<LatLng> lineList, SpotRecommendRoutes spotRecommendRoutes, boolean autoShare) {
        // Walks the route points in order, building polyline segments and adding one marker per
        // non-V point. Segments closed inside the loop are drawn here; the last open one goes to
        // lines.
        List<SpotRecommendRoutes.DataBean.LineBean> lineBeans = spotRecommendRoutes.getData().getLine();
        // It starts true, so points before any S or E still join the first segment.
        boolean lineFlag = true;
        PolylineOptions segment = new PolylineOptions();
        for (int j = 0; j < lineBeans.size(); j++) {
            SpotRecommendRoutes.DataBean.LineBean lineBean = lineBeans.get(j);
            //只画选中楼层的路线 坐标 其他楼层不画
            if (!TextUtils.isEmpty(layerCode) && !layerCode.equals(lineBean.getLevel())) {
                // Points on other levels are skipped entirely: they get no bounds and no marker,
                // and they neither extend nor close a segment.
                continue;
            }

            String lineCode = "" + lineBean.getCode();
            LatLng latLng = new LatLng(lineBean.getLat(), lineBean.getLng());
            // Every route point on the level widens the camera bounds, V points and P points
            // without a spot included.
            latlngBuilder.include(latLng);

            //画marker线
            String type = lineBean.getType();
            // Route type S or E starts connecting points, and T or F stops connecting after its
            // own point is added. With types S,P,P,T,V, the first four points go into the
            // polyline. At V the flag is false, so the four-point line is drawn and a new segment
            // begins. Later points join it once another S or E is reached.
            if ("S".equals(type) || "E".equals(type)) {
                lineFlag = true;
            }
            // With a null lines argument, no point is ever added to a segment, so no route line is
            // drawn.
            if (lineFlag && lines != null) {
                segment.add(latLng);
            } else {
                //绘制连续线
                if (segment.getPoints().size() > 1) {
                    segment.color(mContext.getResources().getColor(R.color.line_color));
                    segment.endCap(new RoundCap());
                    mMap.addPolyline(segment).setWidth(18);
                    GooGleCommomUtils.drawXuLine(segment.getPoints(), mMap, 1);
                }
                // The finished segment is drawn here. The last open segment is handed to the
                // caller's PolylineOptions after the loop.
                segment = new PolylineOptions();
            }
            //结束点或出口点后停止连线
            if ("T".equals(type) || "F".equals(type)) {
                lineFlag = false;
            }

            //画marker
            if ("V".equals(type)) {
                //不画.
            } else {
                // The code is recorded before the spot lookup, so drawRouteNormalMarker skips it
                // even when a P point has no spot.
                markerCoor.add(lineCode);
                // The lookup result is used only by the P branch.
                SpotListBean.DataBean.PointsBean poi = SpotMapPresenter.checkMarker(lineCode);
                if ("S".equals(type)) {
                    //开始点
                    View markerIcon = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                    ImageView iv = (ImageView) markerIcon.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.icon_marker_start);
                    // Start, end, entry and exit markers are stored with a null bean and with the
                    // route point code as title.
                    addMarker(null, markerIcon, lineCode, latLng, false);
                } else if ("T".equals(type)) {
                    //结束点
                    View markerIcon = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                    ImageView iv = (ImageView) markerIcon.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.icon_marker_end);
                    addMarker(null, markerIcon, lineCode, latLng, false);
                } else if ("E".equals(type)) {
                    //入口点
                    View markerIcon = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                    ImageView iv = (ImageView) markerIcon.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.icon_marker_in);
                    addMarker(null, markerIcon, lineCode, latLng, false);
                } else if ("F".equals(type)) {
                    //出口点
                    View markerIcon = LayoutInflater.from(mContext).inflate(R.layout.map_marker_route, null);
                    ImageView iv = (ImageView) markerIcon.findViewById(R.id.iv);
                    iv.setImageResource(R.mipmap.icon_marker_out);
                    addMarker(null, markerIcon, lineCode, latLng, false);
                } else if ("P".equals(type)) {
                    //路线上的景点marker
                    if (poi == null) {
                        // A P point with no matching spot gets no marker. Later line entries are
                        // still drawn.
                        continue;
                    }
                    // Flagging the bean as on the route makes getMarkerView draw the numbered
                    // badge instead of the plain icon.
                    poi.setRouteLine(true);
                    // The sequence string must parse as an integer; a non-numeric value throws
                    // NumberFormatException out of this method.
                    poi.setSequence(Integer.parseInt(lineBean.getSeq()));

                    addMarker(poi, getMarkerView(poi), lineCode, latLng, false);
                }
            }
        }
        if (lines != null) {
            // Appends the still-open segment. For example, with S,P,T,V,E,P the first three points
            // are drawn at V, and E and P are left here for drawRouteNormalMarker to draw.
            lines.addAll(segment.getPoints());
        }
    }

    /**
     * 画marker线外的数据
     */
    private LatLng drawNormalMarker(SpotListBean.DataBean.PointsBean point) {
        if (point == null) {
            return null;
        }
        // Resets the route flag so getMarkerView chooses the plain icon style.
        point.setRouteLine(false);
        String lineCode = "" + point.getCode();
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        addMarker(point, getMarkerView(point), lineCode, latLng, false);
        return latLng;
    }

    /**
     * 设置标记-内容布局
     */
    private View getMarkerView(SpotListBean.DataBean.PointsBean pointsBean) {
        // Styling order: route badge or plain icon first, each greyed when the code is in the
        // played list, then the checked state overrides both.
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.main_map_marker_routes, null);
        TextView tvName = (TextView) markerView.findViewById(R.id.tv_spot_name);
        TextView tvNumber = (TextView) markerView.findViewById(R.id.tv_number);

        boolean isRouteLine = pointsBean.isRouteLine();
        tvName.setText(pointsBean.getName());

        String spotCode = "" + pointsBean.getCode();
        boolean hasPlayedList = DBUtils.hasPlayedList("" + pointsBean.getCode());
        if (!isRouteLine) {
            //--  普通marker
            if (hasPlayedList) {
                //已经播放
                tvNumber.setText("");
                tvNumber.setBackgroundResource(R.mipmap.marker_spot_gray);
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_thrid));
            } else {
                tvNumber.setText("");
                tvNumber.setBackgroundResource(R.mipmap.marker_spot);
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_first));
            }
        } else {
            //--  路线上的 序号marker
            int seq = pointsBean.getSequence();
            tvNumber.setBackgroundResource(R.drawable.shape_city_marker_number);
            tvNumber.setText("" + seq);
            // The badge background comes from the shape resource as a GradientDrawable, so its
            // fill color can be set per marker.
            GradientDrawable bgDrawble = (GradientDrawable) tvNumber.getBackground();
            if (hasPlayedList) {
                //已经播放
                bgDrawble.setColor(mContext.getResources().getColor(R.color.text_thrid));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_thrid));
            } else {
                bgDrawble.setColor(mContext.getResources().getColor(R.color.text_first));
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_first));
            }
        }

        //是否点击marker  播放状态 //点击marker
        String checkedCode = GlobVars.newInstance().getCheckedCode();
        // Only the checked point gets the pause icon; it becomes the playing icon when the play
        // service reports status 1 for music with this same code.
        if (spotCode.equals(checkedCode)) {
            LogUtils.show(TAG, "checkedCode=" + checkedCode);
            tvNumber.setText("");
            tvNumber.setBackgroundResource(R.mipmap.marker_paush);
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            //播放时 动  //暂停时静
            if (GlobVars.newInstance().gPlayService != null) {
                int playStatus = GlobVars.newInstance().gPlayService.getPlayStatus();
                MusicPlayBean mpb = GlobVars.newInstance().gPlayService.getPlayingMusic();
                if (mpb != null && spotCode.equals("" + mpb.getCode()) && playStatus == 1) {
                    tvNumber.setText("");
                    tvNumber.setBackgroundResource(R.mipmap.marker_playing);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                }
            }
        }
        return markerView;
    }

    /**
     * 绘制 marker
     */
    private Marker addMarker(SpotListBean.DataBean.PointsBean bean, View markerView, String lineCode, LatLng latLng, boolean enable) {
        try {
            Marker mMarker;
            // The bean is null for route endpoint markers; drawOneMarker reads this key back and
            // skips restyling when it finds null.
            Bundle b = new Bundle();
            b.putSerializable("PointsBean", bean);
            BitmapDescriptor bd = MapUtils.fromView(markerView);
            // The title carries the point code that drawOneMarker(String) matches against.
            MarkerOptions markerOptions = new MarkerOptions().title(lineCode).position(latLng).icon(bd);
            // Every caller here passes false, so markers start at z-index 8.
            if (enable) {
                markerOptions.zIndex(9);
            } else {
                markerOptions.zIndex(8);
            }

            mMarker = mMap.addMarker(markerOptions);
            mMarker.setTag(b);
            // markerList.add is reached only if every earlier step succeeded; on an exception null
            // is returned instead.
            markerList.add(mMarker);
            return mMarker;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 全览覆盖范围
     */
    public void setMapScale(boolean scalaFlag, LatLngBounds.Builder latlngBuilder) {
        //全览覆盖范围
        if (scalaFlag) {
            try {
                // build throws when no point was included; that is caught below and the camera
                // stays where it was.
                LatLngBounds bounds = latlngBuilder.build();
                LogUtils.show(TAG, "\u663e\u793a\u8985\u56fe\u8303\u56f4");
                //全览设置
                int width = GlobVars.newInstance().getScreenWidth(mContext);
                int height = mContext.getResources().getDisplayMetrics().heightPixels;
                // Padding is 12% of the screen width on each side; for example, a width of 1080 px
                // gives 129 px.
                int padding = (int) (width * 0.12);
                // Width and height come from the screen, not from the map view's laid-out size.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                mMap.animateCamera(cameraUpdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
