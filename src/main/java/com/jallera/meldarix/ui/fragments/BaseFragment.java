/*
 * Base class for most fragments. onCreateView fetches the presenter, registers with EventBus,
 * prepares permissions and user actions, and inflates through the subclass's createView. It then
 * binds viewBinder to that view and calls initView and initData before creating the loading
 * dialog. onDestroyView unregisters from EventBus, so subscribers such as dialogDismiss get events
 * only while a view exists. The class also provides shared alert, confirm and settings dialogs and
 * a guest-token login check, and it forwards lifecycle and visibility changes to the analytics
 * agent.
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
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.ICronPresenter;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.TokenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vondear.rxtools.RxActivityTool;

import meldarix.user.UserActionAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Instrumented
public  abstract class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog;

    public ICronPresenter presenter;
    public RxPermissions permissionRequester;
    public views.ViewFinder viewBinder ;
    /**
     * Indexes 0 and 1 are the two location permissions that BaseMapFragment checks by position, so
     * reordering this array changes that check.
     */
    public String[] permissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_SETTINGS",
            "android.permission.CHANGE_CONFIGURATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public UserActionAdapter userAction;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter= ServiceRegistry.getProxyPresentClient().getProxy();
        EventBus.getDefault().register(this);
        permissionRequester = new RxPermissions(getActivity());
        if (userAction == null) {
            userAction = new UserActionAdapter(getActivity());
        }
        View v = createView(inflater, container);
        // Bound before initView so subclasses can call viewBinder.findView there.
        viewBinder = views.ViewFinder.from(v);
        initView(v);
        // initData runs before the loading dialog is created, so on a first creation loadingDialog
        // is still null inside it; dismissLoading and dialogDismiss both guard against null.
        initData();
        // The dialog is kept across view recreation, so one fragment instance makes only one.
        if (loadingDialog == null) {
          loadingDialog= new LoadingDialog(getActivity());
        }


        return v;
    }

    public void dismissLoading(){
        Logger.debug("dialogDismiss.......");
        if (loadingDialog!=null)
            loadingDialog.dismiss();
    }
    /**
     * Dismisses the loading dialog whenever an event tagged DIALOG_DISMISS is posted; ASYNC mode
     * delivers it on a background thread rather than the main thread.
     */
    @Subscriber(mode = ThreadMode.ASYNC,tag = "DIALOG_DISMISS")
    public void dialogDismiss(String itemId) {
        Logger.debug("dialogDismiss.......");
        if (loadingDialog!=null)
            loadingDialog.dismiss();
    }
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(View v);

    public abstract void initData();

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open this app's details screen; older releases target the settings app's
        // InstalledAppDetails activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }

    public void showAlert(String title) {
        // Shows nothing when detached, because the builder needs the activity.
        if (getActivity() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // Only reports the click to the analytics agent; the dialog closes as usual.
                VdsAgent.onClick(this, dialog, which);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Uses the supplied context rather than getActivity; confirm opens the system location
     * settings.
     */
    public final void showLocationDialog(final Context context, String text) {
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
     * The fragment must be attached, since the builder takes getActivity().
     */
    public void showConfirmDialog(String title, String message, String negativeText, String positiveText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(negativeText, null);
        builder.setPositiveButton(positiveText, listener);
        builder.show();
    }

    /**
     * Returns true when the user may continue; otherwise the phone login screen is already open
     * and the caller should stop. A token of type "T" gives false plus the login screen, and any
     * other type gives true.
     */
    public boolean  ensureLoggedIn(){
        // "T" marks a temporary (guest) token
        if ("T".equals( TokenUtils.getTokenBean().getType()))
        {
            RxActivityTool.skipActivity(getActivity(), UserLoginForPhoneActivity.class);
            return  false;
        }
        return  true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following overrides call super first and then report the same change to the
        // analytics agent, keeping page tracking in step with fragment visibility.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
