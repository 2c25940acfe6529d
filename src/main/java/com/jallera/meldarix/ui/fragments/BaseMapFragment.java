/*
 * Base class for map fragments that inflates activity_map_test and, once the view is built, checks
 * the two location permissions. If both are granted it posts a HOME_RESUME event, otherwise it
 * shows a toast. checkGps separately requests storage and location permissions and calls
 * CONTACT.isOPen only when the request is granted.
 */
package com.jallera.meldarix.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

public abstract class BaseMapFragment extends BaseFragment {


    static String TAG = "BaseMapFragment ";



    public boolean mapReady = false;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_map_test, container, false);
    }

    @Override
    public void initData() {
        // Runs inside BaseFragment.onCreateView after permissionRequester is created, so the check
        // below has a requester to use.
        checkPermissions();
    }

    public void checkPermissions() {

        // Only checks and never asks; indexes 0 and 1 are coarse and fine location in
        // BaseFragment.permissions.
        boolean wFlag = permissionRequester.isGranted(permissions[0]);
        boolean pFlag = permissionRequester.isGranted(permissions[1]);
        LogUtils.show("MapFragment", "wFlag = " + wFlag + ", pFlag = " + pFlag);
        if (wFlag && pFlag) {
            EventBus.getDefault().post("HOME_RESUME", "HOME_RESUME");
        } else {
            ToastUtil.show(getString(R.string.txt_close_permission));

        }

    }


    public void checkGps() {
        Logger.debug("+++++++++++++++++++++++++++++++++++++checkGps+++++++++++++++++++++++++++++++++++++");
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits one boolean for the whole set, true only if all four are granted; an
        // error is only logged.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE"
        ).subscribe(granted -> onGpsResult(granted), error -> onGpsError(error));
    }

    private void onGpsResult(Boolean granted) {

        if (granted) {

            CONTACT.isOPen(getActivity());

        }

    }

    private static void onGpsError(Throwable error) {
        Logger.debug("8.show gps");
    }

}
