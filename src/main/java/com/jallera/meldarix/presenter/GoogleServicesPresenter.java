/*
 * Turns Google Play services location into callbacks on a LocationChanged listener. The
 * constructor builds the API client and a high-accuracy LocationRequest, and if the GPS provider
 * is off it shows a toast and opens the location settings screen. The host calls
 * connect/onStart/onResume to connect and onStop to disconnect. Once connected, onConnected passes
 * on the last known fix, flagged true, then subscribes this object to periodic updates, which
 * arrive in onLocationChanged and are passed on flagged false. onDestroy disconnects and nulls the
 * client, request and context.
 */
package com.jallera.meldarix.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.jallera.meldarix.utils.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleServicesPresenter implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = GoogleServicesPresenter.class.getSimpleName();
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest locationRequest;
    private Location myLocation;
    private Context mContext;
    /**
     * Milliseconds, as LocationRequest expects, so updates are requested about once per second.
     */
    public static final int UPDATE_INTERVAL = 1000;
    /**
     * Also 1000 ms, equal to UPDATE_INTERVAL, so updates are never wanted faster than the normal
     * interval.
     */
    public static final int FASTEST_UPDATE_INTNERVAL = 1000;

    /**
     * Request code handed to startResolutionForResult; the Activity receives the resolution result
     * in onActivityResult under this code.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private LocationChanged locationChanged;

    public GoogleServicesPresenter(Context context, LocationChanged locationChanged) {
        this.mContext = context;
        this.locationChanged = locationChanged;
        init();
    }

    public void init() {
        // A second init call reuses the existing client, but it still rebuilds the request and
        // repeats the GPS check.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_UPDATE_INTNERVAL);
        //GPS 未开启时提示并跳到定位设置页面
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);
        // The null check skips the GPS prompt when the system service is unavailable; only the GPS
        // provider is checked, not the network provider.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(mContext, "Please enable GPS!", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivity(intent);
        }
    }

    public void connect() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void onStart() {
        if (mGoogleApiClient != null) {
            // connect() repeats the null check, so this guard only avoids a redundant call.
            connect();
        }
    }

    public void onResume() {
        // Skips connecting when already connected, so resuming does not reconnect a live client.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            connect();
        }
    }

    public void onStop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public void onDestroy() {
        // Disconnects before the references are dropped; the client could not be reached
        // afterwards.
        onStop();
        this.mGoogleApiClient = null;
        this.locationRequest = null;
        this.mContext = null;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Proceeds if either fine or coarse permission is granted; with neither, it returns
        // silently, delivers no location and starts no updates. Permission is never requested
        // here.
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last known location can be null, for example before any fix exists. In that case
        // only live updates will reach the listener.
        myLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (myLocation != null) {
            updateToNewLocation(myLocation, true);
        }
        // Called even when there was no last location; startLocation checks the connection and
        // permission again itself.
        startLocation();
    }

    private void updateToNewLocation(Location location, boolean isLastKnownLocation) {
        if (location != null) {
            // The listener is optional; with null, fixes are dropped without a log.
            if (locationChanged != null) {
                locationChanged.onLocationChanged(location, isLastKnownLocation);
            }
        } else {
            LogUtils.show(TAG, "无法获取地理信息");
        }
    }

    public void startLocation() {

        // When the client is not connected this does nothing, so a call before onConnected has no
        // effect.
        if (mGoogleApiClient.isConnected()) {
            if (ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // Registers this object as the listener, so fixes arrive in onLocationChanged below at
            // the request's interval.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        }

    }

    /**
     * Nothing is done on suspension, so updates resume only if the client reconnects and
     * onConnected runs again.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                // Casts the context to Activity, so a resolvable failure needs the presenter to be
                // built with an Activity context.
                connectionResult.startResolutionForResult((Activity) mContext, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution cannot start, the error is only printed and no retry follows.
                e.printStackTrace();
            }
        } else {
            // Failures with no resolution are only logged with their error code; the listener is
            // not told.
            LogUtils.show(TAG, "连接失败。错误代码:" + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            LogUtils.show(TAG, "onLocationChanged 定位成功,getLatitude:" + location.getLatitude() + ",getLongitude:" + location.getLongitude());
            // Live updates are passed on with isLastKnownLocation false, unlike the cached fix
            // from onConnected.
            updateToNewLocation(location, false);
        } else {
            LogUtils.show(TAG, "定位失败.....");
        }
    }

    /**
     * Callback for the presenter's owner; isLastKnownLocation is true only for the cached fix read
     * right after connecting.
     */
    public interface LocationChanged {
        void onLocationChanged(Location location, boolean isLastKnownLocation);
    }
}
