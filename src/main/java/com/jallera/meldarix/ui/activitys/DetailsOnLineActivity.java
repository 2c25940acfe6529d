/*
 * Shows one stop of a saved trip on a map with a bottom sheet that plans a route to it by car,
 * public transport or on foot. The map is driven through MapViewPresenter, which runs either an
 * AMap or a Google map, and each engine has its own request path. AMap searches go through
 * requestAMapRoute and return in the on*RouteSearched callbacks, while Google searches go through
 * requestGoogleRoute and return in pathCallback. Each result draws a polyline, writes distance and
 * time onto the matching tab, and posts its step list on EventBus under a tag for the route
 * fragments. Shared state is tabIndex, which picks the travel mode for every request, and
 * currentGps, the route start.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.GooglePathPresenter;
import com.jallera.meldarix.presenter.GooglePresenter;
import com.jallera.meldarix.presenter.MapViewPresenter;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.bean.BusBean;
import com.jallera.meldarix.ui.bean.GooglePathBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.fragments.BusRouteFragment;
import com.jallera.meldarix.ui.fragments.DriveRouteFragment;
import com.jallera.meldarix.ui.fragments.WalkRouteFragment;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.MapSwitchDialog;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.utils.map.MarkerCallBack;
import com.jallera.meldarix.utils.spotmap.SpotMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Route screen for one trip stop, acting as listener for AMap route searches, Google map loading,
 * markers and the spot map view.
 */
public class DetailsOnLineActivity extends BaseMapActivity implements RouteSearch.OnRouteSearchListener,
        GooglePresenter.OnLoadMapSuccesCallback, MarkerCallBack, SpotMapView {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_localisation)
    AppCompatImageView ivLocalisation;
    @BindView(R.id.cl_content_bottom_sheet)
    CoordinatorLayout llContentBottomSheet;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_tag)
    AppCompatTextView tvTag;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_scenic_spot_time)
    AppCompatTextView tvScenicSpotTime;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_tag_location)
    AppCompatTextView tv_tag_location;
    @BindView(R.id.cv_cardView)
    CardView cvCardView;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    /**
     * Trip read from the intent extra "data" in initMap; holds the set-off point and the ordered
     * spot list.
     */
    private NewTripResponseBean tripResponse;
    /**
     * Start point of AMap routes, and its city name for transit searches; replaced by the device
     * fix in handleLocation.
     */
    private Gps currentGps;
    /**
     * Destination spot, the element at spotIndex of the trip's spot list.
     */
    private NewSpotBean currentSpot;
    private BottomSheetBehavior bottomSheet;
    private List<Fragment> fragments = new ArrayList<>();
    private DriveRouteResult driveResult;
    private BusRouteResult busResult;
    private WalkRouteResult walkResult;
    private RideRouteResult rideResult;
    private int[] tabIcons;
    private String[] tabTitles;
    /**
     * spotIndex is the intent "position" into the spot list; tabIndex is the selected tab (0
     * drive, 1 transit, 2 walk) and picks the mode of every route request.
     */
    private int spotIndex, tabIndex;
    /**
     * Tab labels in tab order, filled by initTabs, so that position i matches tabTitles[i] in
     * showRouteSummary.
     */
    private List<AppCompatTextView> tabTextViews = new ArrayList<>();
    private MapViewPresenter mapPresenter;
    private Geocoder geocoder;
    private GooglePathBean googlePath;
    /**
     * Receives Google route responses; each overload dismisses the loading dialog that
     * requestGoogleRoute showed, before any early return.
     */
    private GooglePathPresenter.PathDatCallBack pathCallback = new GooglePathPresenter.PathDatCallBack() {
        @Override
        public void onPathDatCallBack(BusBean bean, int type) {
            // Transit responses arrive with type 1; any other type is ignored here.
            dialogDismiss();
            if (type != 1) {
                return;
            }
            List<BusBean.RoutesBean> routes = bean.getRoutes();
            if (routes == null || routes.isEmpty()) {
                return;
            }
            // Only the first route and its first leg are used; a route without legs throws, and
            // nothing catches it in this overload.
            BusBean.RoutesBean routesBean = routes.get(0);
            BusBean.RoutesBean.LegsBean legsBean = routesBean.getLegs().get(0);
            BusBean.RoutesBean.LegsBean.DistanceBean distanceBean = legsBean.getDistance();
            BusBean.RoutesBean.LegsBean.DurationBean durationBean = legsBean.getDuration();
            int distance = distanceBean.getValue();
            int duration = durationBean.getValue();
            showRouteSummary(distance, duration, 1);
            List<BusBean.RoutesBean.LegsBean.StepsBeanX> stepsBeanXList = legsBean.getSteps();
            //添加轨迹
            List<LatLng> latLngs = new ArrayList<>();
            for (BusBean.RoutesBean.LegsBean.StepsBeanX stepsBeanX : stepsBeanXList) {
                List<BusBean.RoutesBean.LegsBean.StepsBeanX.StepsBean> stepsBeans = stepsBeanX.getSteps();
                if (stepsBeans != null && !stepsBeans.isEmpty()) {
                    for (BusBean.RoutesBean.LegsBean.StepsBeanX.StepsBean stepsBean : stepsBeans) {
                        BusBean.RoutesBean.LegsBean.StepsBeanX.StepsBean.StartLocationBeanXX startLocationBeanX = stepsBean.getStart_location();
                        if (startLocationBeanX != null) {
                            latLngs.add(new LatLng(startLocationBeanX.getLat(), startLocationBeanX.getLng()));
                        }
                    }
                }

                BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean transitDetailsBean = stepsBeanX.getTransit_details();
                if (transitDetailsBean != null){
                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean.ArrivalStopBean arrivalStopBean =  transitDetailsBean.getArrival_stop();
                    if (arrivalStopBean != null && arrivalStopBean.getLocation() != null){
                        latLngs.add(new LatLng(arrivalStopBean.getLocation().getLat(), arrivalStopBean.getLocation().getLng()));
                    }
                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean.DepartureStopBean departureStopBean = transitDetailsBean.getDeparture_stop();
                    if (departureStopBean != null && departureStopBean.getLocation() != null){
                        latLngs.add(new LatLng(departureStopBean.getLocation().getLat(), departureStopBean.getLocation().getLng()));
                    }
                }
            }
            if (mapPresenter != null) {
                mapPresenter.addGooglePath(latLngs, ContextCompat.getColor(DetailsOnLineActivity.this, R.color.green));
            }
            // The path is drawn even when empty, but the step list is only posted when it has
            // entries.
            if (stepsBeanXList.isEmpty()) {
                return;
            }
            EventBus.getDefault().post(stepsBeanXList, "GOOGLE_BUSROUTE");
        }

        @Override
        public void onPathDatCallBack(GooglePathBean bean, int type) {
            dialogDismiss();
            // A type of -1 or a null bean ends here with the dialog already dismissed.
            if (type == -1) {
                return;
            }
            if (bean == null) {
                return;
            }
            try {
                googlePath = bean;
                List<GooglePathBean.RoutesBean> routes = googlePath.getRoutes();
                if (routes == null || routes.isEmpty()) {
                    return;
                }
                GooglePathBean.RoutesBean routesBean = routes.get(0);
                GooglePathBean.RoutesBean.LegsBean legsBean = routesBean.getLegs().get(0);
                GooglePathBean.RoutesBean.LegsBean.DistanceBean distanceBean = legsBean.getDistance();
                GooglePathBean.RoutesBean.LegsBean.DurationBean durationBean = legsBean.getDuration();
                int distance = distanceBean.getValue();
                int duration = durationBean.getValue();
                // Types 0 and 2 put the summary on the drive or walk tab; the polyline below is
                // drawn for any type that got this far.
                switch (type) {
                    case 0:
                        showRouteSummary(distance, duration, 0);
                        break;
                    case 2:
                        showRouteSummary(distance, duration, 2);
                        break;
                    default:
                        break;
                }
                List<GooglePathBean.RoutesBean.LegsBean.StepsBean> stepsBeans = legsBean.getSteps();

                //添加轨迹
                List<LatLng> latLngs = new ArrayList<>();
                for (GooglePathBean.RoutesBean.LegsBean.StepsBean stepsBean : stepsBeans) {
                    GooglePathBean.RoutesBean.LegsBean.StepsBean.StartLocationBeanX startLocation = stepsBean.getStart_location();
                    if (startLocation != null) {
                        latLngs.add(new LatLng(startLocation.getLat(), startLocation.getLng()));
                    }
                }
                if (mapPresenter != null) {
                    mapPresenter.addGooglePath(latLngs, ContextCompat.getColor(DetailsOnLineActivity.this, R.color.green));
                }

                // Placeholder steps are added only after the polyline is built, because they have
                // no start location to draw.
                if (stepsBeans.isEmpty()) {
                    return;
                }
                switch (type) {
                    case 0:
                        // Wraps the drive steps with a leading "startLocation" entry labelled with
                        // the my-location text and a trailing "endLocation" entry labelled with
                        // the spot name, then posts them.
                        GooglePathBean.RoutesBean.LegsBean.StepsBean startStep = new GooglePathBean.RoutesBean.LegsBean.StepsBean();
                        startStep.setManeuver("startLocation");
                        startStep.setHtml_instructions(getString(R.string.my_location));
                        stepsBeans.add(0, startStep);
                        GooglePathBean.RoutesBean.LegsBean.StepsBean lastStep = new GooglePathBean.RoutesBean.LegsBean.StepsBean();
                        lastStep.setManeuver("endLocation");
                        lastStep.setHtml_instructions(currentSpot.getName());
                        stepsBeans.add(lastStep);
                        EventBus.getDefault().post(stepsBeans, "GOOGLE_DRIVEROUTE");
                        break;
                    case 2:
                        GooglePathBean.RoutesBean.LegsBean.StepsBean startWalkStep = new GooglePathBean.RoutesBean.LegsBean.StepsBean();
                        startWalkStep.setManeuver("startLocation");
                        startWalkStep.setHtml_instructions(getString(R.string.my_location));
                        stepsBeans.add(0, startWalkStep);
                        GooglePathBean.RoutesBean.LegsBean.StepsBean lastWalkStep = new GooglePathBean.RoutesBean.LegsBean.StepsBean();
                        lastWalkStep.setManeuver("endLocation");
                        lastWalkStep.setHtml_instructions(currentSpot.getName());
                        stepsBeans.add(lastWalkStep);
                        EventBus.getDefault().post(stepsBeans, "GOOGLE_WALKROUTE");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    private DecimalFormat distanceFormat = new DecimalFormat("#.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_on_line;
    }

    @Override
    public boolean onInItLocation() {
        return false;
    }

    @Override
    public Object getData() {
        return getTripResponse();
    }

    /**
     * Any post tagged "GPS_APP" opens the map switch dialog on the main thread; the string payload
     * is not read.
     */
    @Subscriber(tag = "GPS_APP", mode = ThreadMode.MAIN)
    public void onGpsApp(String map) {
        showMapSwitchDialog();
    }

    /**
     * Listens for LocationService location broadcasts and adds this activity as a listener of the
     * receiver.
     */
    @Override
    public void registerLocationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationService.ACTION_LOCATION_CALLBACK);
        registerReceiver(locationReceiver, intentFilter);
        locationReceiver.addListener(this);
    }

    /**
     * Each lifecycle hook calls super first, then forwards to the map presenter if it exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapPresenter != null) {
            mapPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapPresenter != null) {
            mapPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapPresenter != null) {
            mapPresenter.onDestroy();
        }
    }

    /**
     * 地图类型切换
     */
    private void showMapSwitchDialog() {
        // The start point comes from the global GPS holder on AMap, or from the Google presenter's
        // location reverse-geocoded to an address line. An empty address list, a null location or
        // a null currentSpot throws here, and the catch below skips the dialog.
        try {
            if (mapPresenter != null) {
                Gps start = null;
                if (mapPresenter.isAMap()) {
                    GlobVars globVars = GlobVars.newInstance();
                    start = globVars.gps;
                } else {
                    if (geocoder == null) {
                        geocoder = new Geocoder(this, Locale.getDefault());
                    }
                    GooglePresenter presenter = mapPresenter.getGooglePresenter();
                    Location location = presenter.getLocation();
                    List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Address address = addressList.get(0);
                    String addressStr = address.getAddressLine(0);
                    start = new Gps(location.getLatitude(), location.getLongitude());
                    start.setAddress(addressStr);
                }
                if (start == null) {
                    return;
                }
                Gps end = new Gps(currentSpot.getLat(), currentSpot.getLng());
                MapSwitchDialog switchDialog = new MapSwitchDialog(this, start, end, start.getAddress(), currentSpot.getName());
                if (!((Object) switchDialog instanceof Dialog)) {
                    switchDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) switchDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If initMap did not create the presenter, one is built here with the outgoing bundle. On AMap
     * the receiver is registered and a marker added: the no-argument form for the first spot,
     * otherwise spotIndex - 1 (spotIndex 3 gives 2). An existing presenter only saves its state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapPresenter == null) {
            mapPresenter = new MapViewPresenter(this, mapContainer, this, outState, this);
            if (mapPresenter.isAMap()) {
                registerLocationReceiver();
                if (spotIndex == 0) {
                    mapPresenter.addMarker();
                } else {
                    mapPresenter.addMarker(spotIndex - 1);
                }
            }
        } else {
            mapPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        try {
            // A missing extras bundle throws here and is caught, leaving tripResponse and
            // currentSpot null.
            Bundle extras = Objects.requireNonNull(getIntent().getExtras());
            if (extras != null) {
                tripResponse = (NewTripResponseBean) extras.getSerializable("data");
                spotIndex = extras.getInt("position");
                currentSpot = tripResponse.getData().getSpots().get(spotIndex);
                mapPresenter = new MapViewPresenter(this, mapContainer, this, savedInstanceState, this);
                // Draws the first route at once on AMap; Google waits for onMapReady or
                // onMapLoaded.
                showSpotRoute(spotIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the map container a bottom margin equal to the sheet's peek height, so the map ends
     * where the collapsed sheet begins; the sheet cannot be hidden.
     */
    @Override
    public void initView() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) clContainer.getLayoutParams();
        params.setMargins(0, 0, 0, RxImageTool.b(194.0F));
        clContainer.setLayoutParams(params);
        bottomSheet = BottomSheetBehavior.from(llContentBottomSheet);
        bottomSheet.setPeekHeight(RxImageTool.b(194.0F));
        bottomSheet.setHideable(false);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        tabTitles = new String[]{
                getString(R.string.self_driving),
                getString(R.string.public_transportation),
                getString(R.string.text_walk)
        };
        tabIcons = new int[]{
                R.drawable.self_driving_drawable_selector,
                R.drawable.kilometre_drawable_selector,
                R.drawable.walk_selector
        };
        initTabs();
        // tabIndex is stored before planning because both request methods switch on it; the
        // request is skipped until initFragments has filled the list.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                if (!fragments.isEmpty()) {
                    showFragment(fragments.get(tabIndex));
                    if (mapPresenter.isAMap()) {
                        planAMapRoute();
                    } else {
                        planGoogleRoute();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivLocalisation.setOnClickListener(v -> onLocateClick(v));
        initFragments();
    }

    /**
     * On AMap, clearing locationEnabled makes the next fix in handleLocation re-centre and replan
     * from the device. On Google, the flag makes planGoogleRoute start from the device location
     * instead of the trip point.
     */
    private void onLocateClick(View v) {
        if (mapPresenter != null && mapPresenter.isAMap()) {
            locationEnabled = false;
        } else {
            if (mapPresenter != null) {
                GooglePresenter presenter = mapPresenter.getGooglePresenter();
                if (presenter != null) {
                    presenter.setInItLocation(true);
                }
            }
        }
    }

    /**
     * Builds exactly three custom tabs whose order must match tabTitles, tabIcons and the fragment
     * list; an inflation failure stops adding further tabs.
     */
    private void initTabs() {
        for (int i = 0; i < 3; i++) {
            try {
                TabLayout.Tab tab = tablayout.newTab();
                View view = View.inflate(this, R.layout.tab_item, null);
                AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.iv_tab);
                AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.tv_tab);
                tabTextViews.add(textView);
                textView.setText(tabTitles[i]);
                imageView.setImageResource(tabIcons[i]);
                tab.setCustomView(view);
                tablayout.addTab(tab);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * 展示推荐景点之间的路线
     */
    private void showSpotRoute(int index) {
        // Runs only on AMap; a Google map plans its first route in planInitialRoute.
        if (mapPresenter == null || !mapPresenter.isAMap()) {
            return;
        }
        registerLocationReceiver();
        mapPresenter.addMarker();
        mapPresenter.initRoutes(this);
        currentGps = new Gps();
        double startX, startY, endX, endY;
        // The first spot starts from the trip's set-off point, with an empty latitude or longitude
        // read as "0", so both empty gives 0.0, 0.0. Later spots start from the spot before them.
        if (index == 0) {
            String startLat = tripResponse.getData().getCurSetOffLat();
            String startLng = tripResponse.getData().getCurSetOffLng();
            startLat = TextUtils.isEmpty(startLat) ? "0" : startLat;
            startLng = TextUtils.isEmpty(startLng) ? "0" : startLng;
            startX = Double.parseDouble(startLat);
            startY = Double.parseDouble(startLng);
            // The name stored as city is what requestAMapRoute passes for a transit search.
            currentGps.setCityd(tripResponse.getData().curSetOffName);
            mapPresenter.getaMapPresenter().addStartMarker(startX, startY);
            mapPresenter.updateMapCenter(startX, startY, true);
        } else {
            NewSpotBean spotBean = tripResponse.getData().getSpots().get(index - 1);
            currentGps.setCityd(spotBean.getName());
            startX = spotBean.getLat();
            startY = spotBean.getLng();
            mapPresenter.updateMapCenter(startX, startY, true);
        }
        NewSpotBean spotBean = tripResponse.getData().getSpots().get(index);
        endX = spotBean.getLat();
        endY = spotBean.getLng();
        currentGps.setLat(startX);
        currentGps.setLon(startY);
        LatLonPoint startPoint = new LatLonPoint(startX, startY);
        LatLonPoint endPoint = new LatLonPoint(endX, endY);
        requestAMapRoute(startPoint, endPoint);
    }

    /**
     * Only the first fix after locationEnabled was cleared is used: it becomes currentGps,
     * re-centres the map and replans, then sets the flag so later fixes are ignored.
     */
    @Override
    public void handleLocation(Gps loc) {
        if (locationEnabled) {
            return;
        }
        if (mapPresenter != null) {
            mapPresenter.addMarker();
            locationEnabled = true;
            currentGps = loc;
            mapPresenter.location(currentGps.lat, currentGps.lon);
            planAMapRoute();
        }
    }

    /**
     * Reverse-geocodes to a country code, returning "" when there is no address or the lookup
     * throws IOException; the Address itself may still yield null.
     */
    public String getCountryCode(double lat, double lng) {
        if (geocoder == null) {
            geocoder = new Geocoder(this, Locale.getDefault());
        }
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList == null || addressList.isEmpty()) {
                return "";
            }
            Address address = addressList.get(0);
            return address.getCountryCode();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 规划谷歌的路线
     */
    private synchronized void planGoogleRoute() {
        // Uses the device location only once the Google presenter's init-location flag is on (set
        // by onLocateClick); otherwise it replans from the trip start or previous spot.
        if (mapPresenter != null) {
            GooglePresenter presenter = mapPresenter.getGooglePresenter();
            if (mapPresenter.getGooglePresenter().isInItLocation()) {
                Location location = presenter.getLocation();
                if (location != null) {
                    LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
                    LatLng end = new LatLng(currentSpot.getLat(), currentSpot.getLng());
                    requestGoogleRoute(start, end);
                }
            } else {
                planInitialRoute();
            }
        }
    }

    /**
     * 请求谷歌线路
     *
     * @param start 起始点
     * @param end   终点
     */
    private synchronized void requestGoogleRoute(LatLng start, LatLng end) {
        // A new path presenter is created per request and reports to pathCallback, which dismisses
        // the loading dialog shown here.
        if (mapPresenter != null) {
            showLoadingDialog();
            GooglePathPresenter presenter = new GooglePathPresenter(this, pathCallback);
            String country = getCountryCode(start.latitude, start.longitude);
            // Turns a null country code from the geocoder into an empty string.
            if (TextUtils.isEmpty(country)) {
                country = "";
            }
            // Maps the tab to the Google travel mode: 0 driving, 1 transit, 2 walking.
            switch (tabIndex) {
                case 0:
                    presenter.setRequestData(start, end, "driving", country);
                    break;
                case 1:
                    presenter.setRequestData(start, end, "transit", country);
                    break;
                case 2:
                    presenter.setRequestData(start, end, "walking", country);
                    break;
                default:
                    break;
            }
            presenter.get();
        } else {
            dialogDismiss();
        }
    }

    /**
     * 规划线路
     */
    private synchronized void planAMapRoute() {
        // Needs both a start and a destination; with either null no request is made and no loading
        // dialog appears.
        if (currentGps != null && currentSpot != null) {
            LatLonPoint startPoint = new LatLonPoint(currentGps.lat, currentGps.lon);
            LatLonPoint endPoint = new LatLonPoint(currentSpot.getLat(), currentSpot.getLng());
            requestAMapRoute(startPoint, endPoint);
        }
    }

    /**
     * 搜索路线
     *
     * @param start 开始点
     * @param end   结束点
     */
    private synchronized void requestAMapRoute(LatLonPoint start, LatLonPoint end) {
        // The dialog is shown before the null check; the on*RouteSearched callbacks dismiss it.
        showLoadingDialog();
        if (mapPresenter != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            // Tab 0 passes mode 2 and tab 2 passes mode 1, each with an empty city; tab 1 passes
            // mode 3 with the city kept in currentGps, which must be non-null.
            switch (tabIndex) {
                case 0:
                    mapPresenter.routePlanning(2, fromAndTo, "");
                    break;
                case 1:
                    mapPresenter.routePlanning(3, fromAndTo, currentGps.getCityd());
                    break;
                case 2:
                    mapPresenter.routePlanning(1, fromAndTo, "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化碎片
     */
    private void initFragments() {
        // Adds the three fragments in tab order into one container and shows only the drive one.
        // The bus fragment receives currentSpot as it is at this call.
        fragments.add(new DriveRouteFragment());
        fragments.add(BusRouteFragment.newInstance(currentSpot));
        fragments.add(new WalkRouteFragment());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_content, fragments.get(0));
        ft.add(R.id.fl_content, fragments.get(1));
        ft.add(R.id.fl_content, fragments.get(2));
        ft.hide(fragments.get(1));
        ft.hide(fragments.get(2));
        ft.show(fragments.get(0));
        ft.commit();
    }

    /**
     * 显示对应的碎片，隐藏其他碎片
     */
    public void showFragment(Fragment fragment) {
        // Shows the given fragment and hides every other one in a single transaction, matched by
        // equals.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f.equals(fragment)) {
                ft.show(f);
            } else {
                ft.hide(f);
                ft.hide(f);
            }
        }
        ft.commit();
    }

    @Override
    public void initData() {
        // Nothing is shown without a spot. The type code picks the tag text: "00" and any unknown
        // code give an empty tag, "10" to "15" give scenery, shopping, food, traffic,
        // entertainment and other.
        if (currentSpot != null) {
            ImageLoader.getInstance().frescoImageDisplay(sdvImg, currentSpot.getSpotCoverThumb());
            String name = currentSpot.getName();
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            String tag = currentSpot.getType();
            if (!TextUtils.isEmpty(tag)) {
                String tagText = "";
                switch (tag) {
                    case "00":
                        tagText = "";
                        break;
                    case "10":
                        tagText = getString(R.string.scenery);
                        break;
                    case "11":
                        tagText = getString(R.string.shopping);
                        break;
                    case "12":
                        tagText = getString(R.string.delicacy);
                        break;
                    case "13":
                        tagText = getString(R.string.traffic);
                        break;
                    case "14":
                        tagText = getString(R.string.entertainment);
                        break;
                    case "15":
                        tagText = getString(R.string.other);
                        break;
                }
                tvTag.setText(tagText);
                // The time and position labels are filled only when the type is non-empty. The
                // duration is divided by 60 before formatting, and the position is 1-based, so
                // spotIndex 0 shows "1".
                String spotTime = getResources().getString(R.string.scenic_spot_hour);
                tvScenicSpotTime.setText(String.format(spotTime, String.valueOf(currentSpot.getSpotPoints()), currentSpot.getDuration() / 60 + ""));
                tv_tag_location.setText((spotIndex + 1) + "");
            }
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> onBackClick(v));
    }

    public NewTripResponseBean getTripResponse() {
        if (tripResponse != null) {
            return tripResponse;
        }
        return null;
    }

    /**
     * Once the Google map loads, requests a driving route from the device location to the spot
     * with an empty country code; a null location throws and is caught.
     */
    @Override
    public void onMapLoaded() {
        try {
            if (mapPresenter != null) {
                GooglePathPresenter presenter = new GooglePathPresenter(this, pathCallback);
                GooglePresenter googlePresenter = mapPresenter.getGooglePresenter();
                Location location = googlePresenter.getLocation();
                LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng end = new LatLng(currentSpot.getLat(), currentSpot.getLng());
                presenter.setRequestData(start, end, "driving", "");
                presenter.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the previous spot, or -1 for the first spot; spotIndex 3 gives 2.
     */
    @Override
    @Deprecated
    public int getPosition() {
        if (spotIndex == 0) {
            return -1;
        }
        return spotIndex - 1;
    }

    /**
     * 在对应的标签上显示距离和时长
     */
    private void showRouteSummary(float distance, float duration, int index) {
        // Non-positive values are ignored so a failed search keeps the old labels. Every tab is
        // reset to its plain title, then only the tab at index gets the text. For example,
        // distance 12345 and duration 1830 are divided by 1000 and 60 into 12.345 and 30.5, then
        // rounded to 12.3 and 30.5.
        if (distance <= 0 || duration <= 0) {
            return;
        }
        String formatStr = getString(R.string.kilometer_minute);
        for (int i = 0; i < tabTextViews.size(); i++) {
            AppCompatTextView tabTextView = tabTextViews.get(i);
            tabTextView.setText(tabTitles[i]);
            if (i == index) {
                tabTextView.setText(String.format(formatStr, String.valueOf(roundToOneDecimal(distance / 1000f)), String.valueOf(roundToOneDecimal(duration / 60f))));
            }
        }
    }

    /**
     * 保留一位小数
     */
    public float roundToOneDecimal(float f) {
        // Builds the BigDecimal from the float's exact binary value, then rounds half-up to one
        // place; 2.25 becomes 2.3.
        BigDecimal decimal = new BigDecimal(f);
        return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 保留2位小数
     */
    public float roundToTwoDecimals(float f) {
        // Rounds toward negative infinity to two places: 1.239 becomes 1.23 and -1.231 becomes
        // -1.24.
        BigDecimal decimal = new BigDecimal(f);
        return decimal.setScale(2, BigDecimal.ROUND_FLOOR).floatValue();
    }

    /**
     * 公交线路规划
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        dialogDismiss();
        // Only errorCode 1000 is processed; any other code just closes the dialog.
        if (errorCode == 1000) {
            try {
                busResult = busRouteResult;
                List<BusPath> paths = busResult.b();
                busResult.c();
                busResult.a();
                if (paths.isEmpty()) {
                    return;
                }
                // Only the first path is used. Its distance is the sum of two path values; its
                // duration adds the first walk step of each walk segment and the first line of
                // each ride.
                BusPath busPath = paths.get(0);
                List<BusStep> busStepList = busPath.e();
                float walking_distance = busPath.d();
                float bus_distance = busPath.c();

                if (!busStepList.isEmpty()) {
                    float distance = walking_distance + bus_distance;
                    float duration = 0;
                    List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<>();

                    for (BusStep busStep : busStepList) {
                        RouteBusWalkItem walkItem = busStep.a();
                        if (walkItem != null) {
                            List<WalkStep> walkStepList = walkItem.c();
                            if (!walkStepList.isEmpty()) {
                                WalkStep walkStep = walkStepList.get(0);
                                duration += walkStep.e();
                                List<LatLonPoint> latLonPointList = walkStep.f();
                                for (LatLonPoint latLonPoint : latLonPointList) {
                                    latLngs.add(new com.amap.api.maps.model.LatLng(latLonPoint.b(), latLonPoint.a()));
                                }
                            }
                        }

                        List<RouteBusLineItem> routeBusLineItemList = busStep.c();
                        if (routeBusLineItemList != null && !routeBusLineItemList.isEmpty()) {
                            RouteBusLineItem routeBusLineItem = routeBusLineItemList.get(0);
                            duration += routeBusLineItem.u();
                            List<LatLonPoint> latLonPoints = routeBusLineItem.r();
                            for (LatLonPoint latLonPoint : latLonPoints) {
                                latLngs.add(new com.amap.api.maps.model.LatLng(latLonPoint.b(), latLonPoint.a()));
                            }
                        }
                    }
                    showRouteSummary(distance, duration, 1);

                    if (mapPresenter != null) {
                        mapPresenter.addPath(latLngs, ContextCompat.getColor(this, R.color.green));
                    }
                }

                // Posted even when the step list is empty, so the bus fragment can show an empty
                // route.
                EventBus.getDefault().post(busStepList, "MAP_BUSROUTE");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 驾车线路规划
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        dialogDismiss();
        if (errorCode == 1000) {
            try {
                driveResult = driveRouteResult;
                List<DrivePath> paths = driveResult.b();
                driveResult.c();
                if (paths.isEmpty()) {
                    return;
                }
                DrivePath drivePath = paths.get(0);
                List<DriveStep> driveStepList = drivePath.e();

                if (!driveStepList.isEmpty()) {
                    // Distance and time are summed over the steps of the first path before the
                    // summary is drawn.
                    float distance = 0, duration = 0;
                    for (DriveStep driveStep : driveStepList) {
                        distance += driveStep.d();
                        duration += driveStep.h();
                    }
                    showRouteSummary(distance, duration, 0);
                }

                List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<>();
                // The polyline starts at currentGps; if it is null, the exception is caught and
                // nothing is drawn or posted.
                latLngs.add(new com.amap.api.maps.model.LatLng(currentGps.lat, currentGps.lon));
                for (DriveStep driveStep : driveStepList) {
                    List<LatLonPoint> latLonPointList = driveStep.i();
                    for (LatLonPoint latLonPoint : latLonPointList) {
                        latLngs.add(new com.amap.api.maps.model.LatLng(latLonPoint.b(), latLonPoint.a()));
                    }
                }

                if (mapPresenter != null) {
                    mapPresenter.addPath(latLngs, ContextCompat.getColor(this, R.color.green));
                }

                // Placeholder start and end steps are added after drawing, giving the fragment a
                // my-location row first and a spot-name row last.
                DriveStep startDriveStep = new DriveStep();
                startDriveStep.e("startLocation");
                startDriveStep.a(getString(R.string.my_location));
                driveStepList.add(0, startDriveStep);
                DriveStep endDriveStep = new DriveStep();
                endDriveStep.e("endLocation");
                endDriveStep.a(currentSpot.getName());
                driveStepList.add(endDriveStep);

                EventBus.getDefault().post(driveStepList, "MAP_DRIVEROUTE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 步行
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        dialogDismiss();
        // Same flow as driving: totals on tab 2, a polyline from currentGps through each step's
        // points, then the step list wrapped with start and end rows and posted as
        // "MAP_WALKROUTE".
        if (errorCode == 1000 && walkRouteResult != null) {
            try {
                walkResult = walkRouteResult;
                walkResult.b();
                List<WalkPath> paths = walkResult.a();
                if (paths.isEmpty()) {
                    return;
                }
                WalkPath walkPath = paths.get(0);
                List<WalkStep> walkStepList = walkPath.c();
                if (!walkStepList.isEmpty()) {
                    float distance = 0, duration = 0;

                    for (WalkStep walkStep : walkStepList) {
                        distance += walkStep.d();
                        duration += walkStep.e();
                    }
                    showRouteSummary(distance, duration, 2);
                }

                List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<>();
                latLngs.add(new com.amap.api.maps.model.LatLng(currentGps.lat, currentGps.lon));
                for (WalkStep walkStep : walkStepList) {
                    List<LatLonPoint> latLonPointList = walkStep.f();
                    for (LatLonPoint latLonPoint : latLonPointList) {
                        latLngs.add(new com.amap.api.maps.model.LatLng(latLonPoint.b(), latLonPoint.a()));
                    }
                }
                if (mapPresenter != null) {
                    mapPresenter.addPath(latLngs, ContextCompat.getColor(this, R.color.green));
                }

                WalkStep startWalkStep = new WalkStep();
                startWalkStep.d("startLocation");
                startWalkStep.a(getString(R.string.my_location));
                walkStepList.add(0, startWalkStep);
                WalkStep endWalkStep = new WalkStep();
                endWalkStep.d("endLocation");
                endWalkStep.a(currentSpot.getName());
                walkStepList.add(endWalkStep);

                EventBus.getDefault().post(walkStepList, "MAP_WALKROUTE");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        dialogDismiss();
        if (errorCode == 1000) {
            // Stores the result only; no summary, path or post follows.
            rideResult = rideRouteResult;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 获取行程出发点的位置
     */
    private LatLng getStartLatLng() {
        // Empty set-off coordinates become 0.0; an unparsable value or a missing trip returns
        // null.
        try {
            String startLat = tripResponse.getData().getCurSetOffLat();
            String startLng = tripResponse.getData().getCurSetOffLng();
            startLat = TextUtils.isEmpty(startLat) ? "0" : startLat;
            startLng = TextUtils.isEmpty(startLng) ? "0" : startLng;
            double startX = Double.parseDouble(startLat);
            double startY = Double.parseDouble(startLng);
            LatLng start = new LatLng(startX, startY);
            return start;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private LatLng getPreviousSpotLatLng() {
        try {
            // For spotIndex 0, get(-1) throws and null is returned.
            NewSpotBean startSpot = tripResponse.getData().getSpots().get(spotIndex - 1);
            double startX = startSpot.getLat();
            double startY = startSpot.getLng();
            LatLng start = new LatLng(startX, startY);
            return start;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private LatLng getCurrentSpotLatLng() {
        try {
            NewSpotBean endSpot = tripResponse.getData().getSpots().get(spotIndex);
            double endX = endSpot.getLat();
            double endY = endSpot.getLng();
            LatLng end = new LatLng(endX, endY);
            return end;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Plans the first Google route once the map is ready.
        planInitialRoute();
    }

    /**
     * Rebuilds currentGps from the trip start (with a start marker) or the previous spot. It stops
     * if either end is null, otherwise it centres the map on the start and requests the route for
     * the current tab.
     */
    private void planInitialRoute() {
        try {
            if (mapPresenter != null) {
                currentGps = new Gps();
                LatLng start, end;
                if (spotIndex == 0) {
                    start = getStartLatLng();
                    mapPresenter.getGooglePresenter().addStartMarker(start.latitude, start.longitude);
                    currentGps.setCityd(tripResponse.getData().curSetOffName);
                } else {
                    start = getPreviousSpotLatLng();
                    NewSpotBean spotBean = tripResponse.getData().getSpots().get(spotIndex - 1);
                    currentGps.setCityd(spotBean.getName());
                }
                end = getCurrentSpotLatLng();
                if (start == null || end == null) {
                    return;
                }
                currentGps.setLat(start.latitude);
                currentGps.setLon(start.longitude);
                mapPresenter.location(start.latitude, start.longitude);
                requestGoogleRoute(start, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
