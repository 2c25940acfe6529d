/*
 * Starts and binds the location and music playback services for the home screens, and stores the
 * bound service objects in the shared GlobVars holder. startServices starts the location service
 * first and then the playback service, and it starts each one only when GlobVars has no instance
 * of it yet. The two ServiceConnection fields receive the binders, fill GlobVars and set the bound
 * flags. globVars must be assigned before startServices runs, because both paths read it. A
 * disconnect clears the matching flag, and for location it also clears the stored service.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.clusterutil.GoogleClusterManager;

/**
 * 首页基类
 */
public abstract class HomeBaseActivity extends BaseActivity {
    public boolean playServiceBound;
    public boolean locationServiceBound;
    public GlobVars globVars;
    private long lastActionTime;

    public void startServices() {
        // Defaults to -1 when the intent carries no such extra.
        int turnOff = getIntent().getIntExtra("TURN_OF_SERVICE", -1);
        LogUtils.show(TAG,"turnOff = " + turnOff);
        startLocationService();
        // If GlobVars already holds the playback service, for example from an earlier home
        // activity, the service is neither started nor bound again.
        if (globVars.gPlayService == null) {
            Intent playServiceIntent = new Intent(this, PlayService.class);
            startService(playServiceIntent);
            // Flags 0 mean the binding itself does not create the service, so the startService
            // call above is what brings it up.
            bindService(playServiceIntent, playServiceConnection, 0);
        }
    }

    public GoogleClusterManager clusterManager;

    //位置信息
    private void startLocationService() {
        if (globVars.mLocationService == null) {
            Intent intent = new Intent(this, LocationService.class);
            // From Android O a background app must use startForegroundService, and the platform
            // then expects the service to call startForeground shortly after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            bindService(intent, locationServiceConnection, 0);
        }
    }

    
    //----------------服务----------------

    public ServiceConnection playServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.show(TAG, "音乐服务绑定失败");
            // Only the flag is cleared; GlobVars.gPlayService keeps its reference, so a later
            // startServices call still skips the playback service.
            playServiceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.show(TAG, "音乐服务绑定成功");
            // The cast holds only while PlayService returns a PlayServiceBinder from onBind.
            PlayService.PlayServiceBinder binder = (PlayService.PlayServiceBinder) service;
            globVars.gPlayService = binder.getService();
            // Publishes the service's player through GlobVars so that other screens share the same
            // instance.
            globVars.setMediaPlayer(globVars.gPlayService.getMediaPlayer());
            playServiceBound = true;
        }
    };
    public ServiceConnection locationServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.show(TAG , "////////////////////////定位服务绑定失败");
            // Clearing the reference lets the next startServices call start and bind the location
            // service again.
            globVars.mLocationService = null;
            locationServiceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.show("定位服务绑定成功" , "onServiceConnected");
            locationServiceBound = true;
            LocationService.LocalBinder localBinder = (LocationService.LocalBinder) service;
            globVars.mLocationService = localBinder.getService();
            // Location updates begin only once the binding is live, not when the service is
            // started.
            globVars.mLocationService.startLocation();
        }

    };

    //---------------------------end----------------------------------------------

}
