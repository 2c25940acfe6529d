/*
 * Base activity that adds two permission-request helpers; each passes the given permissions
 * straight to the inherited rxPermissions object and returns its observable.
 */
package com.jallera.meldarix.ui.activitys;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;

import rx.Observable;

public abstract class ViewHolderBaseActivity extends BaseActivity {

    public String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.CHANGE_CONFIGURATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The varargs parameter shadows the permissions field, so that list is used only when a caller
     * passes it explicitly.
     */
    public Observable<Boolean> requestPermission(String... permissions) {
        return rxPermissions.c(permissions);
    }

    public Observable<Permission> requestPermissionDetailed(String... permissions) {
        return rxPermissions.d(permissions);
    }
}
