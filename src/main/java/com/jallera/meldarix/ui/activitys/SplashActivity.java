package com.jallera.meldarix.ui.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.SPUtils;

/**
 * Start screen after the guide: picks the map engine ("googleApi" 0 = Google Maps when Google
 * Play services are installed, else 1 = AMap), stores the device ids, makes sure a session
 * exists, marks the first start done and opens HomeActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        SPUtils.updateOrSaveInt("googleApi", googleServicesInstalled() ? 0 : 1);
        saveDeviceIds();
        if (SessionManager.getInstance().getSessionData() == null) {
            getToken();
        }
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("TURN_OF_SERVICE", 0);
        startActivity(intent);
        finish();
    }

    private boolean googleServicesInstalled() {
        try {
            getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "device_" is the serial or Android ID; "imei_" the phone's IMEI when readable, else the same. */
    @SuppressWarnings("deprecation")
    private void saveDeviceIds() {
        String deviceId = SessionManager.getInstance().getDeviceId();
        String imei = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (SecurityException e) {
                imei = null;
            }
        }
        if (TextUtils.isEmpty(imei)) imei = deviceId;
        CacheHelper.saveCache("device_", deviceId);
        SPUtils.updateOrSave("device_", deviceId);
        CacheHelper.saveCache("imei_", imei);
    }
}
