/*
 * Each screen instance stays registered with AppManager and EventBus for its lifetime. Each one
 * gets shared helpers: the presenter proxy, a loading dialog, a UserActionAdapter, RxPermissions
 * and a ViewFinder over the window. Subclasses give the layout through getLayoutId and fill the
 * empty hooks, and can use the login check, the phone number check and the dialog helpers.
 * onDestroy undoes the registrations: EventBus first, then the dialog, the ButterKnife binding and
 * AppManager.
 */
package com.jallera.meldarix.ui.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.AppManager;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.presenter.ICronPresenter;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.LoadingDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import meldarix.user.UserActionAdapter;
import views.ViewFinder;

/**
 * Base for screens. onCreate runs init: presenter, helpers and EventBus registration, then
 * beforeSetView, the layout of getLayoutId, the ButterKnife binding, initMap, initView, initData
 * and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the simple name of the concrete subclass, not of BaseActivity.
     */
    public String TAG = getClass().getSimpleName();
    public ICronPresenter cronPresenter;
    public ViewFinder viewHolderBuilder;
    public LoadingDialog dialog;
    public UserActionAdapter userActionAdapter;
    public RxPermissions rxPermissions;
    /** Indexes 0 and 1 are the location permissions (HomeActivity checks them). */
    public String[] permissionArray = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppManager keeps the activity until onDestroy removes it.
        AppManager.getAppManager().addActivity(this);
        init(savedInstanceState);
    }

    protected void init(@Nullable Bundle savedInstanceState) {
        cronPresenter = ServiceRegistry.getProxyPresentClient().getProxy();
        dialog = new LoadingDialog(this);
        userActionAdapter = new UserActionAdapter(this);
        rxPermissions = new RxPermissions(this);
        // The registration is undone only in onDestroy, so a subclass overriding onDestroy must
        // call super.
        EventBus.getDefault().register(this);
        beforeSetView();
        // beforeSetView is the only hook that runs before the content view exists.
        setContentView(getLayoutId());
        // Binding needs the content view, so @BindView fields are valid only from initMap on.
        unbinder = ButterKnife.bind(this);
        // The lookup covers the whole decor view, not only the layout of getLayoutId.
        viewHolderBuilder = ViewFinder.from(getWindow().getDecorView());
        initMap(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void beforeSetView() {
    }

    /** A map needs the saved state, so it is set up here, once the views are bound. */
    protected void initMap(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showLoadingDialog() {
        // dialog is null only when init has not run.
        if (dialog != null) dialog.show();
    }

    public void dialogDismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** The presenter posts "DIALOG_DISMISS" when a request ends. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "DIALOG_DISMISS")
    public void dialogDismiss(String event) {
        dialogDismiss();
    }

    /** Screens subscribe this to their own event tag ("cityChoose", "tripClose", ...). */
    public void onMoonEvent(String event) {
    }

    /** Opens phone login for a guest and returns false; true for a registered (F/P) user. */
    public boolean isLogin() {
        SessionManager session = SessionManager.getInstance();
        // The session's user type decides. For a guest the login screen is started, and the caller
        // should stop on false.
        boolean registered = session.isRegisteredType(session.getUserType());
        if (!registered) {
            startActivity(new Intent(this, UserLoginForPhoneActivity.class));
        }
        return registered;
    }

    /** Registers a guest user when no session exists. */
    public void getToken() {
        userActionAdapter.getToken();
    }

    public boolean isMobileNO(String mobile) {
        // Accepts exactly 11 digits whose first digit is 1 and second is 3 to 9. Other lengths,
        // other prefixes and null give false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public void showDialog(String message) {
        // No title, and both buttons only close the dialog.
        showDialog(null, message, getString(R.string.cancel), getString(R.string.confirm), null);
    }

    public void showDialog(String title, String message, String negativeText, String positiveText,
                           DialogInterface.OnClickListener listener) {
        // A null listener makes the positive button only close the dialog; the negative button
        // always just closes it.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, listener)
                .show();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        dialogDismiss();
        // unbinder is null if onCreate failed before the binding step.
        if (unbinder != null) unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
