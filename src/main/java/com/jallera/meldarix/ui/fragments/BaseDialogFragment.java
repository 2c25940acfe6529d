/*
 * Base class for dialog fragments that builds the view in a fixed order and offers shared dialogs
 * and settings shortcuts. onCreateView registers the instance with EventBus and prepares
 * permissionRequester and userAction. It then calls the subclass's createView, initView and
 * initData in that order. onDestroyView unregisters, so event delivery lasts only while a view
 * exists. Unlike BaseFragment it sets up no view binder, presenter or loading dialog, so
 * subclasses find views on the view passed to initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;

import meldarix.user.UserActionAdapter;

import org.simple.eventbus.EventBus;

public  abstract class BaseDialogFragment extends DialogFragment {
    public RxPermissions permissionRequester;


    public UserActionAdapter userAction;
    public String[] permissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_SETTINGS",
            "android.permission.CHANGE_CONFIGURATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        permissionRequester = new RxPermissions(getActivity());
        // The field outlives the view, so an instance from an earlier onCreateView, or one
        // assigned by the caller, is kept.
        if (userAction == null) {
            userAction = new UserActionAdapter(getActivity());
        }
        // initView and initData both run before the view is returned, so they can rely on
        // permissionRequester and userAction already being set.
        View view=createView(inflater,container);
        initView(view);
        initData();
        return  view;
    }
    public abstract View createView(LayoutInflater inflater, ViewGroup container);
    public abstract void initView(View v);
    public abstract void initData() ;
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * On API 9 and later this opens this app's details screen in system settings. On older
     * releases it targets the settings app's InstalledAppDetails activity and passes the package
     * name as an extra. Call it only while attached, because startActivity belongs to the
     * fragment.
     */
    public void openAppSettings(Context context){
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
        {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }
    public void showAlert(String title) {
        // Shows nothing when the fragment is detached, because the builder needs the activity.
        if(getActivity()==null)return ;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // The confirm button only reports the click to the analytics agent; the dialog
                // then closes as usual.
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Uses the supplied context instead of getActivity, and its confirm button opens the system
     * location settings.
     */
    public final void showLocationDialog(final Context context,String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
    /**
     * Cancel only closes the dialog; the caller's listener runs on the positive button. The
     * fragment must be attached, since the builder takes getActivity().
     */
    public void showConfirmDialog(String title, String message,String negativeText,String positiveText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(negativeText, null);
        builder.setPositiveButton(positiveText, listener);
        builder.show();
    }
}
