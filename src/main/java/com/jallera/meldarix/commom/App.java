/*
 * Sets up the whole app process: attachBaseContext runs first, wrapping the base context in the
 * saved language and installing MultiDex, and then onCreate starts each library and app service in
 * a fixed order inside one try block. The database, preferences, service registry, session
 * manager, downloader, crash reporting, analytics, image picker and WeChat API all start there.
 * Static fields (appContext, sInstance, density, videoProxyCache) hold what onCreate produces so
 * any class can reach it through the static helpers. The remaining methods give version info, open
 * the login screen and close all activities or the whole process.
 */
package com.jallera.meldarix.commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jallera.meldarix.R;
import com.jallera.meldarix.greendao.DaoMaster;
import com.jallera.meldarix.greendao.DaoSession;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.AppUtils;
import com.jallera.meldarix.utils.GreendaoUtils;
import com.jallera.meldarix.utils.LangUtil;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.Okhttp3FileDownloadUrlConnection;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.imnjh.imagepicker.SImagePicker;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.smartrefresh.layout.SmartRefreshLayout;
import com.smartrefresh.layout.constant.SpinnerStyle;
import com.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.RxTool;

import audio.image.cache.ImagePickerImageCache;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import popup.GuideEntity;
import popup.GuideStorage;

/**
 * @Description : application
 */

public class App extends MultiDexApplication {

    /**
     * Assigned only in onCreate, so every static helper that reads it (getAppResources,
     * getLocaleContext, getStringById, getVideoProxyCache) throws NullPointerException if called
     * before onCreate.
     */
    public static Context appContext;
    private String tag = App.class.getSimpleName();
    /**
     * Stays 0 until onCreate reaches the ScreenUtils step, and stays 0 if an earlier step throws.
     */
    private int statusBarHeight = 0;
    /**
     * Weak references so this list does not keep closed activities in memory; nothing in this
     * class adds to it, it is only handed out by getActivityRefs.
     */
    private List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    /**
     * Set in attachBaseContext and again in onCreate, so getInstance is non-null from the earliest
     * application callback.
     */
    public static App sInstance;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public IWXAPI wxApi;




    public static App getInstance() {
        return sInstance;
    }

    /**
     * 获取DaoSession实例对象以便后来对数据库进行操作
     */
    public DaoSession getDaoSession2() {
        // Null until initGreenDao2 has run in onCreate.
        return daoSession;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * 视频缓存代理
     */
    public static HttpProxyCacheServer videoProxyCache;

    /**
     * 2.0 is only the value before onCreate reads the real display density; it stays 2.0 if
     * onCreate fails before that step.
     */
    public static float density = 2.0f;

    /**
     * Creates a proxy lazily when none exists; onCreate already builds one eagerly, so normally
     * the one from onCreate is returned.
     */
    public static HttpProxyCacheServer getVideoProxyCache() {
        if (videoProxyCache == null) {
            videoProxyCache = new HttpProxyCacheServer(appContext);
        }
        return videoProxyCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One try covers every step, so an exception in any step is only printed and all later
        // steps are skipped; wxApi, for example, would then stay null.
        try {
            // 得到上下文
            appContext = getApplicationContext();
            sInstance = this;

            // Runs first so getDaoSession2 has a session before any later step or screen needs the
            // database.
            initGreenDao2();
            Fresco.initialize(this);


            // 同步调试状态
            AppUtils.syncIsDebug(appContext);

            // 视频缓存代理
            videoProxyCache = new HttpProxyCacheServer(appContext);
            // 初始化LogUtils
            LogUtils.init(true);
            // 使用CRLV作为配置文件名
            SPUtils.init(getSharedPreferences("CRLV", Context.MODE_PRIVATE));
            // 初始化Vondear的RxTools
            RxTool.init(sInstance);
            //初始化服务注册器，把将要使用的服务注册进去
            ServiceRegistry.init();
            // 初始化会话管理
            SessionManager.getInstance().init(this);
            // 初始化下载器
            initDownloader();
            // Replaces the 2.0 default with the real display density.
            density = getResources().getDisplayMetrics().density;

            // 初始化刷新头、腾讯bugly和GrowingIO
            initSdks();

            statusBarHeight = ScreenUtils.getStatusBarHeight(sInstance);

            // 初始化图片选择器
            SImagePicker.init(new com.imnjh.imagepicker.PickerConfig.Builder()
                    // 设置上下文
                    .setAppContext(this)
                    // 设置图片缓存引擎
                    .setImageLoader(new ImagePickerImageCache())
                    // 设置选择图片的主题颜色
                    .a(getResources().getColor(R.color.black))
                    .build());

            // Runs after SPUtils.init above, because it reads the saved language through SPUtils.
            applyLanguage();

            //重置引导弹窗时间
            GuideEntity guideEntity = GuideStorage.load();
            // Every cold start sets the saved popupTime back to 0 and writes the entity straight
            // back.
            guideEntity.popupTime = 0;
            GuideStorage.save(guideEntity);

            // The third argument true asks the WeChat SDK to check the app signature; the same
            // WX_APP_ID is used here and for registerApp.
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            // 将该app注册到微信
            wxApi.registerApp(WX_APP_ID);

            OssUploader.getInstance().init(appContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so it can be called again after the user picks another language; it reads the saved
     * code and passes it to LangUtil.
     */
    public void applyLanguage() {
        String lang = SPUtils.getLang();
        LogUtils.show("App", " ChangeLanguate");
        LangUtil.setLang(lang);

    }

    private DaoMaster daoMaster;


    private DaoSession daoSession;

    //   集成GreenDao 数据库
    private void initGreenDao2() {
        // GreendaoUtils must be initialised before its master and session getters are read, hence
        // this order.
        GreendaoUtils.getInstance().initGreenDao(this);
        daoMaster = GreendaoUtils.getInstance().getDaoMaster();
        daoSession = GreendaoUtils.getInstance().getDaoSession();
    }


    /**
     * 初始化所有的sdks
     */
    public void initSdks() {

        /** 设置全局默认刷新头 */
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new com.smartrefresh.layout.a.DefaultRefreshHeaderCreater() {
            // SmartRefreshLayout calls this for each layout that has no header of its own; each
            // call sets white and refresh_color as that layout's colours and returns a new classic
            // header that moves with the content (Translate).
            @Override
            @NonNull
            public com.smartrefresh.layout.a.RefreshHeader createRefreshHeader(Context context, com.smartrefresh.layout.a.RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.refresh_color);
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        // Crash reporting starts before GrowingIO, so a crash during analytics setup can still be
        // reported.
        initCrashReport();

        //初始化第三方统计工具，这里使用growing sdk
        GrowingIO.startWithConfiguration(this,
                new Configuration()
                        .useID()
                        .trackAllFragments()
                        .setChannel("google store")
        );
    }

    /**
     * 初始化腾讯的crash 错误收集工具
     */
    private void initCrashReport() {

        // 获取应用上下文
        Context context = getApplicationContext();
        // On API 28 and up only the main process uploads: the one whose name equals the package
        // name, or any process whose name cannot be read (null). On older versions the strategy
        // keeps its default.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = getProcessName(android.os.Process.myPid());
            // 设置是否为上报进程
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
        }
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it; trim also strips the trailing NUL
     * characters that cmdline holds, so "com.pkg" followed by NULs comes back as "com.pkg". Any
     * failure is printed and null is returned; an empty line is returned as it is.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Formats Logger output without thread info or method stack lines, under one fixed tag.
     */
    private void initLogger() {
        // 配置日志输出格式
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("meldaRixTest")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    /**
     * 初始化下载器
     */
    private void initDownloader() {
        // Downloads use a 30 s connect timeout, a 60 s read timeout and never a proxy;
        // setupOnApplicationOnCreate below expects this to run in Application.onCreate.
        Okhttp3FileDownloadUrlConnection.Configuration configuration =
                new Okhttp3FileDownloadUrlConnection.Configuration()
                        .connectTimeout(30000).readTimeout(60000)
                        .proxy(Proxy.NO_PROXY);

        Okhttp3FileDownloadUrlConnection.Creator creator = new Okhttp3FileDownloadUrlConnection.Creator(configuration);

        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(creator)
                .commit();
    }

    /**
     * 获取应用资源
     */
    public static Resources getAppResources() {
        return appContext.getResources();
    }

    /** The app context in the language chosen in the app. */
    public static Context getLocaleContext() {
        // Builds a new locale-wrapped context on every call from the currently saved language, so
        // a language change shows up on the next call.
        return LocaleContextWrapper.wrapWithLocale(appContext, SPUtils.getLang());
    }

    public static String getStringById(int strId) {
        return appContext.getResources().getString(strId);
    }

    /**
     * Runs before onCreate, so SPUtils.init has not happened yet; the language is therefore read
     * through the base context passed in.
     */
    @Override
    protected void attachBaseContext(Context base) {
        sInstance = this;
        //重点在于需要重载attachBaseContext，让下级的attachbaseContext来hook动态的multidex
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, SPUtils.getLang(base)));
        } else {
            super.attachBaseContext(base);
        }
        try {
            MultiDex.install(this);
        } catch (RuntimeException runtimeException) {
            // A RuntimeException from MultiDex.install is swallowed only when the Robolectric
            // class can be loaded (a unit-test run); otherwise it is rethrown.
            boolean haha = false;
            try {
                Class<?> output = Class.forName("org.robolectric.Robolectric");
                haha = (output != null);
            } catch (ClassNotFoundException classNotLookupError) {
                //ignore
            }
            if (!haha) {
                throw runtimeException;
            }
        }

    }

    private void noop() {
    }

    public void onExit() {
    }

    /**
     * Closes every activity through AppManager; only with exitProc true does it also call into the
     * video manager and then kill the process, so nothing after this call runs.
     */
    public void exitApp(boolean exitProc) {
        AppManager.getAppManager().finishAllActivity();
        if (exitProc) {
            //释放视频播放所使用的资源
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().j();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public List<WeakReference<Activity>> getActivityRefs() {
        return activityRefs;
    }

    /**
     * app版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package cannot be found.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * app版本名 versionName
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Returns an empty string when the package cannot be found.
        String versionName = "";
        try {

            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void goToLogin() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context, which has no task of its own.
        Intent intent = new Intent(App.this, UserLoginForPhoneActivity.class); // 想要现实到登陆界面的模块
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
