/*
 * Runs location tracking as a bindable service. An AMap client, configured in onCreate for
 * high-accuracy fixes every 2000 ms with addresses, hands each fix to locationListener. That
 * listener broadcasts the coordinates, city code and address inside the app and then
 * reverse-geocodes the point in the background, ending in notifyCallback. Clients reach the
 * instance through LocalBinder.getService, set one LocationCallback and must call startLocation
 * before fixes begin. A separate platform LocationManager path records raw GPS coordinates, and on
 * Android O and later onStartCommand puts the service in the foreground.
 */
package com.jallera.meldarix.service;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.AppManager;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxLocationTool;
import com.vondear.rxtools.view.RxToast;
import com.vondear.rxtools.view.dialog.d_2;

import java.io.IOException;
import java.util.List;

public class LocationService extends Service {

    private String tag = LocationService.class.getSimpleName();

    private LocalBinder binder = null;

    /**
     * Milliseconds between fixes, shared by the AMap option and the minimum time for platform GPS
     * updates.
     */
    private long interval = 2000;
    private Context context;
    private Activity activity;

    /**
     * Action of the in-app broadcast sent for each successful fix; LocationReceiver notifies its
     * listeners only for intents carrying this action.
     */
    public static String ACTION_LOCATION_CALLBACK = "location_callback";

    public AMapLocationClientOption clientOption = null;

    /**
     * Passed along by notifyCallback and ProvidersChangedReceiver. startLocation resets it to
     * empty and setCityName sets it, but broadcastLocation works on a local of the same name and
     * leaves this field alone.
     */
    private String cityName = "";

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The located address: the geocoder's first address line for the last fix. */
    private String address = "";

    public String getAddress() {
        return address;
    }

    public AMapLocationClient locationClient = null;

    /**
     * Written only by the platform GPS listener in requestGpsUpdates; AMap fixes go into the
     * broadcast and not into these fields, which stay 0.0 until a GPS fix arrives.
     */
    public double longitude = 0.0;//经度
    public double latitude = 0.0;//纬度

    @Override
    public IBinder onBind(Intent intent) {
        // binder is created in onCreate, which the system runs before any bind, so clients receive
        // a non-null LocalBinder.
        return binder;
    }

    //备用定位：获取GPS定位管理类
    public LocationManager locationManager;
    private GlobVars globVars;

    /**
     * Must run before requestGpsUpdates, which uses locationManager without a null check.
     */
    private void initLocationManager() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    private void checkGpsAndLocate() {
        // When RxLocationTool.isGpsEnabled(this) is false, a dialog is shown on the current
        // activity instead of requesting updates. currentActivity() must be non-null then.
        if (!RxLocationTool.isGpsEnabled(this)) {
            //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
            Logger.d("AppManager.getAppManager().currentActivity() ========> %s", AppManager.getAppManager().currentActivity().getClass().getName());
            d_2 dialog = new d_2(AppManager.getAppManager().currentActivity());
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        } else {
            // With location switched on, go straight to platform GPS updates; onProviderDisabled
            // re-enters this method, so switching location off later leads to the dialog branch.
            requestGpsUpdates();
        }
    }

    private void requestGpsUpdates() {
        // Both permissions must be denied to bail out, so holding only coarse location is enough
        // to continue into requestLocationUpdates.
        if (ActivityCompat.checkSelfPermission(this,
                permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each call builds a new listener and stores it in gpsListener, and onDestroy removes
        // whichever listener is stored there.
        gpsListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                VdsAgent.onLocationChanged(this, location);
                // Only the raw coordinates are kept; nothing is broadcast or passed to
                // locationCallback from this listener.
                longitude = location.getLongitude(); // 经度
                latitude = location.getLatitude(); // 纬度
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                //GPS状态为服务区外时
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    RxToast.a("当前GPS信号弱");
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                RxToast.a("当前GPS设备已打开");
            }

            @Override
            public void onProviderDisabled(String provider) {
                RxToast.a("当前GPS设备已关闭");
                checkGpsAndLocate();
            }
        };
        // minTime is interval (2000 ms) and minDistance is 0, so updates are limited only by time,
        // not by movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, gpsListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The AMap client gets its listener and options here but is not started; fixes begin only
        // when startLocation is called.
        globVars = GlobVars.newInstance();
        binder = new LocalBinder();
        context = this;
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        clientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        clientOption.setInterval(interval);
        //设置定位参数
        clientOption.setNeedAddress(true);
        // Network request limit of 20000 ms for the client, ten times the fix interval.
        clientOption.setHttpTimeOut(20000);
        locationClient.setLocationOption(clientOption);
    }

    /**
     * Returns the running service itself, so a bound client in the same process calls its public
     * methods directly.
     */
    public class LocalBinder extends Binder {

        public LocationService getService() {
            return LocationService.this;
        }

    }

    private LocationListener gpsListener;

    @Override
    public void onDestroy() {
        // Either may be null: gpsListener is set only after requestGpsUpdates passes its
        // permission check, and locationManager only by initLocationManager.
        if (gpsListener != null && locationManager != null) {
            locationManager.removeUpdates(gpsListener);
        }
        shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.show(tag, "定位服务--onStartCommand");
        // A service started with startForegroundService must call startForeground within a short
        // time, so from Android O the notification is posted on every start command; older
        // versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private LocationCallback locationCallback;

    /**
     * Only one callback is held, so a second call replaces the first.
     */
    public void setLocationCallback(LocationCallback back) {
        this.locationCallback = back;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Runs shutdown when the app's task is removed; onDestroy also calls shutdown, so it can
        // run twice.
        shutdown();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void startLocation() {
        // Clearing cityName first means a notifyCallback that fires before setCityName reports an
        // empty name.
        cityName = "";
        locationClient.startLocation();
    }

    public void shutdown() {

        // With neither location permission granted it returns before logging; with either one it
        // logs the shutdown message.
        if (ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(),
                permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(),
                        permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LogUtils.show(tag, "定位服务已经关闭");
    }


    /**
     * Every AMap fix, failed or not, is passed to broadcastLocation, which drops the failed ones.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            VdsAgent.onLocationChanged(this, amapLocation);
            broadcastLocation(amapLocation);
        }
    };

    /**
     * Maps null and "" to "", so joining address parts never inserts the text null.
     */
    private String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    private void broadcastLocation(AMapLocation location) {
        // Fixes whose error code is not LOCATION_SUCCESS are dropped, with no broadcast, no
        // geocoding and no callback.
        if (location == null) {
            return;
        }
        int errorCode = location.getErrorCode();
        if (errorCode == AMapLocation.LOCATION_SUCCESS) {
            LogUtils.show(tag, location.toString());
            Intent intent = new Intent();
            // The extra named currentCityName is filled from getAddress(), not getCity(), with
            // null replaced by empty.
            String cityName = location.getAddress();
            if (TextUtils.isEmpty(cityName)) {
                cityName = "";
            }

            String cityCode = location.getCityCode();
            if (TextUtils.isEmpty(cityCode)) {
                cityCode = "";
            }
            try {
                // City, district, street and street number are joined with no separators; with
                // city C, district D, a null street and number N the extra becomes CDN.
                intent.putExtra("address", nullToEmpty(location.getCity()) + nullToEmpty(location.getDistrict())
                        + nullToEmpty(location.getStreet()) + nullToEmpty(location.getStreetNum()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.putExtra("currentCityName", cityName);
            intent.putExtra("cityCode", cityCode);
            // Coordinates go in as doubles; LocationReceiver reads them with getDoubleExtra and a
            // 0.0 default.
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
            intent.setAction(ACTION_LOCATION_CALLBACK);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            // A fresh AsyncTask is started for every successful fix, so geocoding runs once per
            // fix at the 2000 ms interval.
            new GeocodeTask().execute(new Gps(location.getLatitude(), location.getLongitude()));
        }
    }

    public void notifyCallback() {
        // Reads the Gps that LocationReceiver stores in GlobVars rather than the fix just handled;
        // a missing callback, a null Gps, or a latitude or longitude of exactly 0 suppresses the
        // call.
        if (locationCallback != null && GlobVars.newInstance().gps != null && GlobVars.newInstance().gps.lat != 0
                && GlobVars.newInstance().gps.lon != 0) {
            locationCallback.sendbackLocation(GlobVars.newInstance().gps, cityName);
        }
    }

    private void startForegroundNotification() {
        startForeground(200, new Notification.Builder(this).build());
    }

    /**
     * The same id is used for compat.notify and startForeground, so both refer to one
     * notification.
     */
    private static final int NOTIFICATION_ID = 1;

    private void startForegroundWithChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "locationService";
            String description = "location";
            // IMPORTANCE_MIN, together with lights, vibration and sound turned off, keeps the
            // foreground notification as quiet as the channel allows.
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel("com.jallera.meldarix.LocationService.channelId", name, importance);
            channel.setDescription(description);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = null;
        // Below Android O the notification stays null; onStartCommand calls this method only on O
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this, "com.jallera.meldarix.LocationService.channelId")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(false)
                    .setAutoCancel(false)
                    .setOngoing(false);
            notification = builder.build();

            NotificationManagerCompat compat = NotificationManagerCompat.from(getApplicationContext());
            compat.notify(NOTIFICATION_ID, notification);
        }
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Forwards the Gps stored in GlobVars and cityName to locationCallback when the set of
     * location providers changes, so locationCallback must be set before this fires.
     */
    private class ProvidersChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 位置提供器发生变化时回调当前位置
            if (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                locationCallback.sendbackLocation(GlobVars.newInstance().gps, cityName);
            }
        }
    }

    /**
     * Reverse-geocodes one Gps on a background thread, then on the main thread stores the first
     * address line and calls notifyCallback.
     */
    private class GeocodeTask extends AsyncTask<Gps, Integer, Address> {


        @Override
        protected Address doInBackground(Gps... params) {
            return this.geocode(params);
        }

        @Override
        protected void onPostExecute(Address address) {
            onGeocodeResult(address);
        }


        protected Address geocode(Gps... params) {
            // Only params[0] is used, and broadcastLocation always passes exactly one Gps.
            LogUtils.show(tag, "doInBackground=" + params[0]);

            Gps gpsInfo = params[0];
            Geocoder geocoder;
            List<Address> addresses = null;
            // The lookup blocks, which is why it runs in doInBackground; an IOException is printed
            // and leaves addresses null, so null is returned.
            geocoder = new Geocoder(App.appContext);
            try {
                // maxResults is 1, so at most one candidate comes back.
                addresses = geocoder.getFromLocation(gpsInfo.lat, gpsInfo.lon, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                return address;
            }
            return null;
        }

        /**
         * When no address was found, the address field keeps its previous value.
         */
        protected void onGeocodeResult(Address address) {
            super.onPostExecute(address);
            LogUtils.show(tag, "onPostExecute=");
            if (address != null) {
                LogUtils.show(tag, "  currentCityName=" + cityName);
                LocationService.this.address = address.getAddressLine(0);
            }

            // The callback runs whether or not an address was found.
            notifyCallback();
        }
    }


    public void placeholder() {
    }
}
