/*
 * Runs the drawer header: it binds the header views, shows the user as a guest or as signed in,
 * and checks for app updates. initDrawerHeader must run before the other callbacks, because
 * showRegister, showUserInfo and refreshUserTypeView write to the views it assigns. The login
 * screen uses request code 18 and the profile editor uses 19. onActivityResult either fetches a
 * token or calls loginSuccess, which asks the presenter for user info that arrives in
 * showUserInfo. Update checks go from sysVersion into showUpdateInfo or an inner callback, then
 * through prepareUpdateDialog's filters to a dialog whose button downloads the package and calls
 * installApk. Subclasses supply refreshUserState, which runs after each change to the user state.
 */
package com.jallera.meldarix.ui.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.logging.core.DebugLog;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.AppUpdateDialogUtil;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.DownLoadAppUtil;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxAppTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxFileTool;

import meldarix.user.ModelUserInfo;
import meldarix.user.UserCenterInfoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * DrawLayout Business Handling
 */
public abstract class MapMainDrawBusinessHandlerActivity extends BaseActivity
        implements APPView.APP_UPDATE, APPView.USER_INFO, APPView.USER_REGISTER {
    String[] permissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE"
        };
    /**
     * The 4 is only an initial capacity, so the list still grows past four fragments.
     */
    List<Fragment> fragments = new ArrayList<>(4);

    TextView userNameText;
    TextView appInfoText;
    TextView loginText;
    TextView editText;
    View arrowRightView;
    ImageView newVersionTipsView;
    SimpleDraweeView userIconView;
    AppUpdateDialogUtil updateDialog;
    /**
     * Holds the id returned by DownLoadAppUtil.checkUpdate for the most recent non-forced
     * download, and is overwritten by each new download.
     */
    int downloadTaskId;
    /**
     * Hook for subclasses, called after showRegister stores a new token and at the end of every
     * showUserInfo call, whatever data came back.
     */
    public abstract void refreshUserState();


    /**
     * 登录返回 或者用户信息编辑返回的
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logf("onActivityResult: %s , %s", resultCode, requestCode);
        // Request code 18 marks every login-screen launch in this class, and on return the stored
        // token is checked whatever the resultCode is.
        if (requestCode == 18) {
            DebugLog.logf("first get token MapMainDrawBusinessHandlerActivity");
            boolean isTokenEmpty = TextUtils.isEmpty(SPUtils.getAccessToken());
            long expires = SPUtils.getExpires();//过期时间
            long timestamp = SPUtils.getTimestamp();//保存时间戳
            long nowTime = System.currentTimeMillis();
            long tempTime = nowTime - timestamp;//保存后经过的毫秒数
            DebugLog.logf("token is not empty but expired,then refresh new token");
            // The elapsed milliseconds are divided by 1000 to compare them with expires as
            // seconds. For example, a token saved 3,600,000 ms ago with expires 3600 gives 3600 >=
            // 3600, so a new token is fetched.
            if (isTokenEmpty || tempTime / 1000 >= expires) {
                getToken();
            } else {
                DebugLog.logf("登录成功返回...........");
                // A token that is still valid goes straight to loginSuccess, which requests user
                // info.
                loginSuccess("loginsuccess");
            }
        }

        //用户信息编辑返回的要显示最新的用户信息
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            DebugLog.logf("REQUEST_EDIT......");
            // A confirmed edit reloads through getTempUserInfo, which ignores its argument and
            // only calls getToken.
            getTempUserInfo("first_login");
        }
        //用户信息编辑退出
        if (requestCode == 19 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled edit restores the avatar and name from the values cached in SPUtils.
            ImageLoader.getInstance().frescoImageDisplay(userIconView, SPUtils.getAvatar());
            userNameText.setText(SPUtils.getUserName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Labels come from App.getLocaleContext(), so they follow the app's chosen locale rather than
     * this activity's resources. Each id must exist in the NavigationView, because findViewById
     * returns null for a missing id and setText would then throw.
     */
    public void setNavigationMenuTexts(NavigationView navigationView) {
        ((TextView) navigationView.findViewById(R.id.tv_down)).setText(App.getLocaleContext().getString(R.string.mydownload));
        ((TextView) navigationView.findViewById(R.id.tv_lang)).setText(App.getLocaleContext().getString(R.string.selectLanguage));
        ((TextView) navigationView.findViewById(R.id.tv_about_us)).setText(App.getLocaleContext().getString(R.string.about_us));
        ((TextView) navigationView.findViewById(R.id.tv_version)).setText(App.getLocaleContext().getString(R.string.version_info));
        ((TextView) navigationView.findViewById(R.id.tv_isclaimer)).setText(App.getLocaleContext().getString(R.string.isclaimer));
        ((TextView) navigationView.findViewById(R.id.tv_go_login)).setText(App.getLocaleContext().getString(R.string.login));
        ((TextView) navigationView.findViewById(R.id.tv_edit)).setText(App.getLocaleContext().getString(R.string.user_info_edit));
    }

    /**
     * The ResourceType suppression silences the lint check on getString being given a mipmap id
     * further down.
     */
    @SuppressLint("ResourceType")
    public void initDrawerHeader(NavigationView navigationView, DrawerLayout drawer) {
        // Each call inflates and adds another header, and the fields below are rebound to that
        // newest header.
        final View headerView = navigationView.inflateHeaderView(R.layout.draw_layout_header);
        userNameText = ButterKnife.findById(headerView, R.id.tv_id);
        appInfoText = ButterKnife.findById(headerView, R.id.tv_current_app_info);
        appInfoText.setText(RxDeviceTool.getAppVersionName(this));

        editText = ButterKnife.findById(headerView, R.id.tv_edit);
        loginText = ButterKnife.findById(headerView, R.id.tv_go_login);
        arrowRightView = ButterKnife.findById(headerView, R.id.iv_arrow_right_enter);
        newVersionTipsView = ButterKnife.findById(headerView, R.id.iv_new_version_tips);
        ImageView imgDrawClose = ButterKnife.findById(headerView, R.id.img_draw_close);
        userIconView = ButterKnife.findById(headerView, R.id.sdv_user_icon);

        // A null avatar falls back to the default icon resource.
        if (SPUtils.getAvatar() != null) {
            ImageLoader.getInstance().frescoImageDisplay(userIconView, SPUtils.getAvatar());
        } else {
            ImageLoader.getInstance().frescoImageDisplay(userIconView, getResources().getString(R.mipmap.default_icon));
        }
        imgDrawClose.setOnClickListener(v -> closeDrawer(drawer, v));
        ButterKnife.findById(headerView, R.id.tv_edit).setOnClickListener(this::onUserInfoClick);
        ButterKnife.findById(headerView, R.id.relay_down).setOnClickListener(this::onDownloadClick);
        ButterKnife.findById(headerView, R.id.relay_lang).setOnClickListener(this::onLangClick);
        ButterKnife.findById(headerView, R.id.about_us).setOnClickListener(this::onAboutUsClick);
        ButterKnife.findById(headerView, R.id.app_version_info).setOnClickListener(this::onVersionClick);
        ButterKnife.findById(headerView, R.id.relay_isclaimer).setOnClickListener(this::onDisclaimerClick);
        // The installed version code is sent as the request version and is reused by the
        // isVersionNewer filter below.
        int versionCode = RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());
        DebugLog.logf("appCode %s", versionCode);
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(versionCode))
                .create();
        // This is a silent startup check with an anonymous callback, so errors are dropped and no
        // loading dialog is touched. A newer version marks the tip icon and then goes through
        // checkAppUpdate, which filters again and opens the dialog.
        cronPresenter.sysVersion(body, new APPView.APP_UPDATE() {
            @Override
            public void showUpdateInfo(AppUpdateBean bean) {
                // Filtering runs on AppService.CACHE_THREAD_POOL and the subscriber runs on the
                // main thread because it changes views. A failed filter ends the stream without
                // output, and a thrown exception goes to ignoreError.
                Observable.just(bean)
                        .filter(this::isResponseOk)
                        .filter(this::hasData)
                        .filter(updateBean -> isVersionNewer(versionCode, updateBean))
                        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))  //后台线程过滤
                        .observeOn(AndroidSchedulers.mainThread())   //UI线程 消费
                        .subscribe(updateBean -> {
                            showUpdateTip(headerView, updateBean);
                        }, this::ignoreError);
            }

            private Boolean isResponseOk(AppUpdateBean bean) {
                // "00" is the success code checked on every response in this class.
                return bean != null && "00".equals(bean.getCode());
            }

            private Boolean hasData(AppUpdateBean bean) {
                return bean.getData() != null;
            }

            private Boolean isVersionNewer(int currentVersion, AppUpdateBean bean) {
                // Versions are compared as integers: a server "120" against installed 119 passes,
                // while "119" does not. A null or non-numeric version makes Integer.valueOf throw,
                // and the stream's error handler swallows it.
                return Integer.valueOf(bean.getData().getVersion()).intValue() > currentVersion;
            }

            //有新版本时显示提示图标
            private void showUpdateTip(View view, AppUpdateBean bean) {
                ButterKnife.findById(view, R.id.iv_new_version_tips).setVisibility(View.VISIBLE);
                MapMainDrawBusinessHandlerActivity.this.checkAppUpdate(bean);
            }

            private void ignoreError(Throwable throwable) {
            }

            @Override
            public void error(ErrorModel errorModel) {
            }
        });
        // On first launch the flag is cleared before the login screen opens, so it is forced only
        // once. After that, a missing token leads to a guest token through getTempUserInfo, while
        // a stored token posts EVENT_BUS_LOGIN_SUCCESS, which reaches loginSuccess.
        if (SPUtils.isFirstStart()) {
            DebugLog.logf("First Go UserLoginForPhoneActivity for LOGIN_RESULT ++++++>");
            SPUtils.updateOrSaveBoolean("isFirstStart", false);
            Intent intent = new Intent(this, UserLoginForPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("FIRST_ENTER", 16);
            intent.putExtras(bundle);
            startActivityForResult(intent, 18);
        } else if (TextUtils.isEmpty(SPUtils.getAccessToken())) {
            //游客身份，短暂注册
            getTempUserInfo("first_login");
        } else {
            //已经注册了，发送登录成功事件
            EventBus.getDefault().post("", "EVENT_BUS_LOGIN_SUCCESS");
        }
        arrowRightView.setOnClickListener(this::onUserInfoEditClick);
        loginText.setOnClickListener(this::onLoginClick);
    }


    /**
     * The clicked view is not used; the parameter only makes the method fit the listener lambda.
     */
    private static void closeDrawer(DrawerLayout drawer, View view) {
        drawer.closeDrawers();
    }

    /**
     * User type "T" gets the login screen (18), and any other type, null included, opens the
     * profile editor (19). onActivityResult handles both results.
     */
    private void onUserInfoClick(View view) {
        if (!"T".equals(SPUtils.getUserType())) {
            startActivityForResult(new Intent(this, UserCenterInfoActivity.class), 19);
        } else {
            startActivityForResult(new Intent(this, UserLoginForPhoneActivity.class), 18);
        }

    }

    private void onDownloadClick(View view) {
        this.startActivity(new Intent(this, DownListActivity.class));
    }

    private void onLangClick(View view) {
        this.startActivity(new Intent(this, LangActivity.class));
    }

    private void onAboutUsClick(View view) {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    /**
     * This is a manual check: a loading dialog shows first and this activity is the callback, so
     * showUpdateInfo or error dismisses it.
     */
    private void onVersionClick(View view) {
        //用户手动检查更新，先显示加载框
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show(getString(R.string.check_the_update));
        int versionCode = RxAppTool.getAppVersionCode(this);
        DebugLog.logf("appCode %s", versionCode);
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setPlatform("android")
                .setVersion(String.valueOf(versionCode))
                .create();
        cronPresenter.sysVersion(body, this);
    }

    private void onDisclaimerClick(View view) {
        startActivity(new Intent(this, IsclaimerActivity.class));
    }

    /**
     * Routes the same way as onUserInfoClick, by user type, to the login screen or the profile
     * editor.
     */
    private void onUserInfoEditClick(View view) {
        DebugLog.log("user info edit click");
        if (!"T".equals(SPUtils.getUserType())) {
            startActivityForResult(new Intent(this, UserCenterInfoActivity.class), 19);
        } else {
            startActivityForResult(new Intent(this, UserLoginForPhoneActivity.class), 18);
        }
    }

    private void onLoginClick(View view) {
        DebugLog.log("user login click");
        // Always opens login with code 18, so the return path rechecks the token.
        startActivityForResult(new Intent(this, UserLoginForPhoneActivity.class), 18);
    }


    /**
     * Runs on an EventBus async thread when FIRST_OPEN_REGISTER is posted, and is also called
     * directly; the hint is never read.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "FIRST_OPEN_REGISTER")
    public void getTempUserInfo(String hint) {
        getToken();
    }


    /**
     * 游客身份注册
     */
    @Override
    public void showRegister(TokenBean tokenBean) {
        // Needs code "00" and non-null data. The token is stored first, and the label then reads
        // the uid back from SPUtils. The header switches to the login entry with the name and edit
        // views hidden.
        if ("00".equals(tokenBean.getCode()) && tokenBean.getData() != null) {
            TokenUtils.updateToken(tokenBean.getData());
            userNameText.setText(String.format(getString(R.string.user_id_number), SPUtils.getUid()));
            ImageLoader.getInstance().frescoImageDisplay(userIconView, tokenBean.getData().getAvatar());
            arrowRightView.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);

            //通知 activity 刷新用户状态
            refreshUserState();
        } else {
            com.vondear.rxtools.view.RxToast.a(getString(R.string.user_info_retrieve_failed));
        }
    }

    @Override
    public void error(ErrorModel errorModel) {
        // This path handles errors from every presenter call that passes this activity, so the
        // loading dialog is closed only if it exists.
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(getString(R.string.txt_network_is_not_stable));
    }

    /**
     * 显示用户信息
     *
     * @param modelUserInfo
     */
    @Override
    public void showUserInfo(ModelUserInfo modelUserInfo) {
        DebugLog.logf("user info data callback %s", modelUserInfo.toString());
        // A type other than "T" shows the name, or "ID:" plus the uid when the name is null. Type
        // "T" or missing data shows the login entry instead. The cache calls write the text "null"
        // when a field is null, because "" + null yields "null".
        if (modelUserInfo != null && modelUserInfo.getData() != null) {
            CacheHelper.saveCache("USER_NAME", "" + modelUserInfo.getData().getUserName());
            CacheHelper.saveCache("email", "" + modelUserInfo.getData().getEmail());
            String type = modelUserInfo.getData().getType();
            DebugLog.logf("Current User Type : %s", type);
            if (!"T".equals(type)) {
                if (modelUserInfo.getData().getUserName() != null) {
                    userNameText.setText("" + modelUserInfo.getData().getUserName());
                } else {
                    userNameText.setText("ID:" + modelUserInfo.getData().getUid());
                }
                if (modelUserInfo.getData().getAvatar() != null) {
                    // The avatar is loaded from the SPUtils cache, and only when the response
                    // itself carries a non-null avatar.
                    ImageLoader.getInstance().frescoImageDisplay(userIconView, SPUtils.getAvatar());
                }
                arrowRightView.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.VISIBLE);
            } else {
                userNameText.setVisibility(View.GONE);
                arrowRightView.setVisibility(View.GONE);
                loginText.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
        } else {
            //数据为空
            arrowRightView.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
        }
        // Runs after every branch, so subclasses refresh even when the data is empty.
        refreshUserState();
    }

    /**
     * 版本更新
     *
     * @param bean
     */
    @Override
    public void showUpdateInfo(AppUpdateBean bean) {
        // Closes the loading dialog that onVersionClick opened before the result is filtered.
        if (dialog != null) {
            dialog.dismiss();
        }
        checkAppUpdate(bean);
    }

    /**
     * A null bean is ignored; any other bean goes through the filters in prepareUpdateDialog.
     */
    public void checkAppUpdate(AppUpdateBean bean) {
        if (null != bean) {
            prepareUpdateDialog(bean);
        }
    }

    public void refreshUserTypeView(String userType) {
        // The passed type is replaced by the type stored in SPUtils before it is used.
        userType = SPUtils.getUserType();
        DebugLog.logf("Current User Type : %s", userType);
        if (!"T".equals(userType)) {
            userNameText.setText(String.format("%s", SPUtils.getUserName()));
            arrowRightView.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else {
            userNameText.setText(String.format(getString(R.string.user_id_number), SPUtils.getUid()));
            arrowRightView.setVisibility(View.GONE);
            loginText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        }
    }

    private void prepareUpdateDialog(AppUpdateBean bean) {
        DebugLog.logf("下载更新：%s", bean.toString());
        // The filters match the startup check, except that isNewerVersion treats a null or
        // unparsable version as 0, so such a version is filtered out instead of raising an error.
        // Errors that reach handleUpdateError dismiss any open update dialog.
        Observable.just(bean)
                .filter(MapMainDrawBusinessHandlerActivity::isValidUpdateResponse)
                .filter(MapMainDrawBusinessHandlerActivity::hasUpdateData)
                .filter(MapMainDrawBusinessHandlerActivity::isNewerVersion)
                .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))  //后台线程过滤
                .observeOn(AndroidSchedulers.mainThread())   //UI线程 消费
                .subscribe(updateBean -> {
                    // The original bean is passed along; after filtering, updateBean is that same
                    // object.
                    showUpdateDialog(bean, updateBean);
                }, this::handleUpdateError);
    }

    //---------------------------------------------处理是否是有效更新数据
    private static Boolean isValidUpdateResponse(AppUpdateBean bean) {
        return null != bean && "00".equals(bean.getCode());
    }

    private static Boolean hasUpdateData(AppUpdateBean bean) {
        return bean.getData() != null;
    }

    private static Boolean isNewerVersion(AppUpdateBean bean) {
        // Example: a version of "abc" leaves 0, which never exceeds a positive installed version
        // code.
        int updateVersion = 0;
        try {
            updateVersion = Integer.valueOf(bean.getData().getVersion() == null ? "0" : bean.getData().getVersion());
        } catch (NumberFormatException ignored) {
        }
        boolean newerVersion = updateVersion > RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext());
        DebugLog.logf("update version %s ,  current version %s",updateVersion,RxAppTool.getAppVersionCode(App.getInstance().getApplicationContext()));
        return newerVersion;
    }
    //--------------------------------------------------------end

    private void showUpdateDialog(AppUpdateBean bean, AppUpdateBean updateBean) {
        // Each call replaces updateDialog. The dialog's callback supplies the progress bar, label,
        // force flag and target path, and forwards them to startAppDownload.
        updateDialog = new AppUpdateDialogUtil(MapMainDrawBusinessHandlerActivity.this, bean, (progress, tvLable, isForce, targetFilePath) -> {
            startAppDownload(bean, progress, tvLable, isForce, targetFilePath);
        });
        updateDialog.show();
    }

    private void startAppDownload(AppUpdateBean updateBean,
                                  ProgressBar progress,
                                  TextView tvLable,
                                  boolean isForce,
                                  String targetFilePath) {
        // A forced update starts no download here; it only wires the label to install from
        // targetFilePath.
        if (isForce) {
            //强制更新：点击直接安装
            tvLable.setOnClickListener(v -> onInstallClick(targetFilePath, v));
        } else {     //普通升级：下载安装包
            // Without an SD card the method shows a toast and returns before a download is
            // started.
            if (!RxFileTool.isSDCardEnable()) {
                com.vondear.rxtools.view.RxToast.a(this.getString(R.string.txt_can_not_update_without_sdcard));
                return;
            }
            // The download reports progress, completion and failure through this callback, and a
            // failure dismisses the whole update dialog.
            downloadTaskId = new DownLoadAppUtil().checkUpdate(new DownLoadAppUtil.DOWNLOAD_STATUS() {
                @Override
                public void showComplete(String targetFilePath) {
                    // On completion the label becomes an install button, and installation also
                    // starts at once.
                    StringBuilder builder = new StringBuilder(getString(R.string.txt_install));
                    tvLable.setText(builder.toString());
                    tvLable.setBackground(getResources().getDrawable(R.drawable.bg_btn_all_round_shape));
                    tvLable.setOnClickListener(v -> onInstallClick(targetFilePath, v));
                    //自动跳转到安装界面
                    installApk(targetFilePath);
                }

                private void onInstallClick(String targetFilePath, View v) {
                    installApk(targetFilePath);
                }

                @Override
                public void showError(Throwable e) {
                    ToastUtil.show(getString(R.string.txt_network_is_not_stable));
                    updateDialog.dismiss();
                }

                @Override
                public void showProgress(int current, int total, int percent) {
                    // Example: current 512, total 2048 and percent 25 set max 2048, progress 512
                    // and the label "25%".
                    progress.setMax(total);
                    progress.setProgress(current);
                    tvLable.setText(percent + "%");
                }
            }, updateBean);
        }
    }

    private void onInstallClick(String targetFilePath, View v) {
        installApk(targetFilePath);
    }

    //升级出现异常
    private void handleUpdateError(Throwable throwable) {
        // Logs the error and closes the update dialog if one was created.
        LoggerExceptionUtil.pringExceptionInfo(throwable);
        if (null != updateDialog) {
            updateDialog.dismiss();
        }
    }


    private void installApk(String downloadFile) {
        DebugLog.logf("targetFilePath %s",downloadFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(downloadFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, RxAppTool.getAppPackageName(this) + ".fileprovider", file);
            DebugLog.logf("contentUri %s",RxAppTool.getAppPackageName(this) + ".fileprovider");
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri uri2 = Uri.fromFile(file);                           //这里指定了磁盘上apk文件的路径
            // NEW_TASK is set only on the older-version branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri2, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * Runs on an EventBus async thread or when called directly. It requests user info with an
     * empty body and this activity as the callback, so the result lands in showUserInfo or error.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_LOGIN_SUCCESS")
    public void loginSuccess(String hint) {
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .create();
        cronPresenter.userInfo(body, this);
    }
}
