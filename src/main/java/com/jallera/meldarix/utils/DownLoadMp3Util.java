/*
 * Downloads a scenic spot's encrypted resource package, checks it against an expected MD5,
 * decrypts it with AES into <spotCode>.zip under the work path and unpacks it into a <spotCode>
 * directory. A single shared instance holds the current Builder, whose spot and resource fields
 * come from a SpotListBean. startDownLoad hands the file to FileDownloader, and its completion
 * runs JieMIAsyncTask, which decrypts in the background and then unzips on the main thread.
 * Download, decryption and unzip outcomes funnel through the internal onDownListener, which
 * updates up to two DownsView widgets and forwards to an optional external callback; on finish it
 * also posts DOWNLOAD_FINISHED on EventBus. The static checkFileDir inspects an already unpacked
 * directory to decide whether the spot counts as downloaded.
 */
package com.jallera.meldarix.utils;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.widget.DownsView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.simple.eventbus.EventBus;

public class DownLoadMp3Util {
    public static String FILE_TYPE_TZ = "TZ_";
    public static String FILE_TYPE_Z = "Z_";
    /**
     * The shared instance returned by both newInstance methods; destoryDown sets it back to null.
     */
    private static DownLoadMp3Util downLoadMp3Util;
    private String TAG = DownLoadMp3Util.class.getSimpleName();
    /**
     * Spot and resource description used by the next startDownLoad; replaced by
     * newInstance(SpotListBean) and startDownLoad(Builder), nulled by destoryDown.
     */
    private Builder builder;
    /**
     * Id returned by FileDownloader when a download starts; it stays 0 until then, and destoryDown
     * uses that to decide whether there is a task to pause.
     */
    private int downloadId;
    /**
     * Two optional widgets that show the same download; every listener event updates both.
     */
    private DownsView down;
    private DownsView down2;
    private int progress = -1;
    /**
     * Internal listener built in the constructor; download, decrypt and unzip results all report
     * through it.
     */
    private OnDownListener onDownListener;
    /**
     * External callback that receives each event after the widgets have been updated.
     */
    private OnDownListener onDownListenerCallBack;

    public void setOnDownListenerCallBack(OnDownListener onDownListenerCallBack) {
        this.onDownListenerCallBack = onDownListenerCallBack;
    }

    /**
     * Shortcut for the Builder overload with no state listener, taking the spot id and code from
     * the bean.
     */
    public static void checkFileDir(SpotListBean spotListBean, DownsView down) {

        Builder builder = new Builder();
        builder.setSpotId(spotListBean.getData().getSpot().getId());
        builder.setSpotCode(spotListBean.getData().getSpot().getCode());
        builder.setZipTyp(FILE_TYPE_Z);
        checkFileDir(builder, down, null);
    }

    public static void checkFileDir(SpotListBean spotListBean, DownsView down, UiCallbacks.DownloadStateListener downloadStateListener) {

        Builder builder = new Builder();
        builder.setSpotId(spotListBean.getData().getSpot().getId());
        builder.setSpotCode(spotListBean.getData().getSpot().getCode());
        builder.setZipTyp(FILE_TYPE_Z);

        checkFileDir(builder, down, downloadStateListener);
    }

    /**
     * 检查是否存该景区的目录
     * 检查是否存在
     * 存在就检查json文件
     */
    public static void checkFileDir(Builder builder, DownsView down, UiCallbacks.DownloadStateListener downloadStateListener) {
        // Looks for the unpacked directory <workPath>/<spotCode> that unZip produces. If it is a
        // directory containing info.json, that file is parsed off the main thread and its id is
        // compared with the builder's spot id. A match sets state 2 on the widget and the
        // listener; a mismatch deletes the directory and reports 3 to the widget and 0 to the
        // listener. A plain file at that path is deleted, and a directory without info.json is
        // left alone with no state reported.
        String fileName = GlobVars.newInstance().getWorkPath() + File.separator + builder.getSpotCode();
        LogUtils.show("DownLoad", "fileName=" + fileName);
        File zipFile = new File(fileName);
        LogUtils.show("DownLoad", "zipFile=" + zipFile.getAbsoluteFile().exists());
        boolean exists = zipFile.exists();
        LogUtils.show("DownLoad", "exists=" + exists);
        if (exists && zipFile.isDirectory()) {

            File[] files = zipFile.listFiles();
            for (File file : files) {
                if ("info.json".equals(file.getName())) {
                    String path = file.getAbsolutePath();
                    new FileJsonTask(bean -> {
                        int id = bean.getId();
                        if (builder.getSpotId() == id) {
                            if (down != null) {
                                down.setState(2);
                            }
                            if (downloadStateListener != null) {
                                downloadStateListener.downloadState(2);
                            }
                        } else {
                            FileDeleteUtil.delete(zipFile);
                            LogUtils.show("DownLoadMap3", "id不同文件删除了！");
                            if (down != null) {
                                down.setState(3);
                            }
                            if (downloadStateListener != null) {
                                downloadStateListener.downloadState(0);
                            }
                        }
                    }).execute(path);

                    // Only the first info.json counts. The result arrives later through the
                    // callback, so this method returns before any state is set.
                    return;
                }
            }


        } else {

            // Reached when the path is missing or is not a directory; only an existing
            // non-directory is deleted.
            if (zipFile.exists()) {
                FileDeleteUtil.delete(zipFile);
                LogUtils.show("DownLoad", "文件删除了！");
            }
        }


    }

    /**
     * Builds the internal listener once per instance. It reads down, down2 and
     * onDownListenerCallBack each time an event fires, so widgets or callbacks set later still
     * receive updates.
     */
    private DownLoadMp3Util(@NonNull Builder builder) {
        this.builder = builder;

        onDownListener = new OnDownListener() {
            @Override
            public void onProgress(int prog) {
                if (down != null) {
                    down.setProgress(prog);
                }
                if (down2 != null) {
                    down2.setProgress(prog);
                }

                if (onDownListenerCallBack != null) {
                    onDownListenerCallBack.onProgress(prog);
                }

            }

            @Override
            public void onError() {
                if (down != null) {
                    down.setState(0);
                }
                if (down2 != null) {
                    down2.setState(0);
                }
                if (onDownListenerCallBack != null) {
                    onDownListenerCallBack.onError();
                }

            }

            @Override
            public void onFinish() {
                if (down != null) {
                    down.setState(2);
                }
                if (down2 != null) {
                    down2.setState(2);
                }
                if (onDownListenerCallBack != null) {
                    onDownListenerCallBack.onFinish();
                }
                // Broadcast with an empty payload under the DOWNLOAD_FINISHED tag, so subscribers
                // can react without holding this instance.
                EventBus.getDefault().post("", "DOWNLOAD_FINISHED");

            }

            // A pause resets the widgets to state 0, the same state used for errors.
            @Override
            public void onPaush() {
                if (down != null) {
                    down.setState(0);
                }
                if (down2 != null) {
                    down2.setState(0);
                }
                if (onDownListenerCallBack != null) {
                    onDownListenerCallBack.onPaush();
                }


            }
        };
    }

    /**
     * Returns the shared instance. If one already exists, only its builder is replaced with one
     * built from the bean; widgets, listeners and downloadId stay as they were.
     */
    public static DownLoadMp3Util newInstance(SpotListBean bean) {
        if (downLoadMp3Util == null) {
            downLoadMp3Util = new DownLoadMp3Util(newBuilder(bean));
        } else {

            downLoadMp3Util.builder = newBuilder(bean);
        }

        return downLoadMp3Util;
    }

    /**
     * Copies the spot code, id and name, the resource path, its checksum and its token into a
     * Builder; jiemiFile needs the checksum and token to verify and decrypt.
     */
    private static Builder newBuilder(SpotListBean bean) {
        Builder builder = new Builder();
        builder.setSpotCode(bean.getData().getSpot().getCode());
        builder.setSpotId(bean.getData().getSpot().getId());
        builder.setSpotListBeanCode(bean.getCode());
        builder.setUrlPath(bean.getData().getResource().getPath());
        builder.setMeaageName(bean.getData().getSpot().getName());
        builder.setResMd5(bean.getData().getResource().getCheckCode());
        builder.setToken(bean.getData().getResource().getToken());
        builder.setZipTyp(FILE_TYPE_Z);

        return builder;
    }

    /**
     * Unlike the SpotListBean overload, the given builder is used only when no instance exists
     * yet; an existing instance keeps its current builder.
     */
    public static DownLoadMp3Util newInstance(Builder builder) {
        if (downLoadMp3Util == null) {
            downLoadMp3Util = new DownLoadMp3Util(builder);
        }

        return downLoadMp3Util;
    }

    /**
     * Copies down2's state and progress onto the new widget so both show the same download;
     * setDown2 does the same in the other direction.
     */
    public void setDown(DownsView down) {
        this.down = down;
        if (this.down2 != null) {
            down.setState(this.down2.getState());
            down.setProgress(this.down2.getProgress());
        }

    }

    public void setDown2(DownsView down2) {
        this.down2 = down2;

        if (this.down != null) {
            this.down2.setState(this.down.getState());

            this.down2.setProgress(this.down.getProgress());
        }
    }

    /**
     * Pauses the task if one was started, then clears the shared instance's listener and builder
     * and drops the instance. Later callbacks of that instance find onDownListener null and update
     * nothing, and the next newInstance creates a fresh object.
     */
    public void destoryDown() {
        if (downloadId != 0 && builder != null) {
            FileDownloader.getImpl().pause(downloadId);

        }
        if (downLoadMp3Util != null) {
            downLoadMp3Util.onDownListener = null;
            downLoadMp3Util.builder = null;
            downLoadMp3Util = null;

        }
    }

    /**
     * Replaces the current builder and starts downloading immediately.
     */
    public void startDownLoad(@NonNull Builder builder) {
        this.builder = builder;
        startDownLoad();
    }

    /**
     * Asks FileDownloader for the state of the task keyed by this URL and the save path
     * startDownLoad would derive from it, creating the download directory if needed. Returns -1
     * when the URL or the download path is empty. The key matches only when urlPath is the same
     * resolved URL that startDownLoad passed to FileDownloader.
     */
    public byte getStatus(String urlPath) {
        String downPath = GlobVars.newInstance().getDownPath();
        if (!TextUtils.isEmpty(urlPath) && !TextUtils.isEmpty(downPath)) {

            File saveFile = new File(downPath);

            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            String path = saveFile.getAbsolutePath() + File.separator + getFileName(urlPath, "");
            byte status = FileDownloader.getImpl().getStatus(urlPath, path);
            return status;

        } else {
            return -1;
        }

    }

    /**
     * Reports a download count when a city is selected. It then resolves the builder's resource
     * path to a URL through OssUploader and returns with no callback if that URL is empty. The
     * file is saved under the download path, named after the URL's last segment. FileDownloader
     * callbacks drive the internal listener, and completion starts decryption.
     */
    public void startDownLoad() {
        CityClassBean cityClassBean = GlobVars.newInstance().getCityClassBean();
        if (cityClassBean != null && cityClassBean.getData() != null) {//上传下载次数
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .setCityCode(cityClassBean.getData().getCode())
                    .setSpotCode(this.builder.getSpotCode())
                    .create();
            ServiceRegistry.getProxyPresentClient().getProxy().countDownLoad(builder);
        }

        String url = OssUploader.getInstance().getPath(builder.getUrlPath());
        LogUtils.show(TAG, "下载的离线包url=  " + url);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        File saveFile = new File(GlobVars.newInstance().getDownPath());

        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        final String path = saveFile.getAbsolutePath() + File.separator + getFileName(url, "");
        // Captured so decryption uses the builder from this start, even if newInstance replaces
        // the field while the download runs.
        final Builder downBuilder = this.builder;
        LogUtils.show(TAG, "下载保存路径path=" + path);
        // setPath with false treats path as a file rather than a directory. Progress is reported
        // at most 300 times and speed is recalculated at most every 400 ms. The returned id is
        // kept for destoryDown.
        downloadId = FileDownloader.getImpl().create(url)
                .setPath(path, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        LogUtils.show(TAG, "新的下载器=pending " + soFarBytes + "  " + totalBytes);
                        // Pending reports 0 so the widgets switch to progress display before any
                        // bytes arrive.
                        if (onDownListener != null) {
                            onDownListener.onProgress(0);
                        }


                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);

                        LogUtils.show(TAG, "新的下载器=onProgress " + soFarBytes + "  " + totalBytes);
                        // Widened to long before multiplying, so large files don't overflow int;
                        // for example, 1,536,000 of 6,144,000 bytes gives 25. The value 100 is
                        // held back because the spot is only ready after decryption and unzipping,
                        // and onFinish comes from unZip.
                        int progress = (int) (soFarBytes * 100L / totalBytes);
                        if (onDownListener != null) {
                            if (progress != 100) {
                                onDownListener.onProgress(progress);
                            }

                        }

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        LoggerExceptionUtil.pringExceptionInfo(e);
                        LogUtils.show(TAG, "新的下载器=error ");

                        // A download error reaches the widgets and callback as onError, and a
                        // network toast is shown as well.
                        if (onDownListener != null) {
                            onDownListener.onError();
                        }

                        ToastUtil.show("网络不稳定，下载中断，请稍后再试!");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);

                        LogUtils.show(TAG, "新的下载器=connected ");

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        LogUtils.show(TAG, "新的下载器=paused ");
                        if (onDownListener != null) {
                            onDownListener.onPaush();
                        }


                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        LogUtils.show(TAG, "新的下载器=completed " + "线程名称= " + Thread.currentThread().getName());


                        //上传消息记录
                        if (DownLoadMp3Util.this.builder != null) {
                            // Reads the current builder field, which may differ from downBuilder
                            // if newInstance replaced it; the success result is only logged.
                            TourismBodyBuilder createBuilder = TourismBodyBuilder.newBuilder()
                                    .setType("0")
                                    .setMessage(DownLoadMp3Util.this.builder.getMeaageName())
                                    .create();
                            ServiceRegistry.getProxyPresentClient().getProxy().msgRecord(createBuilder, new TourView<HttpResultData>() {

                                @Override
                                public void success(HttpResultData o) {
                                    Log.e("post msg record = %s", o.toString());
                                }

                                @Override
                                public void error(String error) {

                                }
                            });


                        }

                        //开启异步任务
                        new JieMIAsyncTask(downBuilder).execute(path);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        LogUtils.show(TAG, "新的下载器=warn ");
                    }
                }).start();
    }


    public interface OnDownListener {
        void onProgress(int progress);

        void onError();

        void onFinish();

        void onPaush();
    }

    /**
     * Runs jiemiFile on a worker thread, then onPostExecute calls unZip on the main thread with
     * the derived zip path and the original download path. Unzipping is attempted even when
     * jiemiFile stopped early, and unZip then reports an error if no zip was produced.
     */
    private class JieMIAsyncTask extends AsyncTask<String, Void, String> {
        private final Builder builder;

        JieMIAsyncTask(Builder builder) {
            this.builder = builder;
        }

        @Override
        protected String doInBackground(String... params) {
            String path = params[0];
            jiemiFile(path, builder);
            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // Must match the target path that jiemiFile decrypts into.
            String absoluteDirName = GlobVars.newInstance().getWorkPath() + File.separator + builder.getSpotCode() + ".zip";

            unZip(absoluteDirName, path);

        }
    }

    /**
     * 解密
     */
    private void jiemiFile(String downloadFilePath, Builder builder) {
        // Runs on the AsyncTask worker thread. A missing checksum or token, or a download that is
        // missing or is a directory, reports an error and deletes the download if it exists.
        LogUtils.show(TAG, "开始揭秘压缩包--------------------------" + "filePath-" + downloadFilePath);

        String resMd5 = builder.getResMd5();
        String token = builder.getToken();

        File md5FFile = new File(downloadFilePath);
        if (TextUtils.isEmpty(resMd5) || TextUtils.isEmpty(token) || !md5FFile.exists() || md5FFile.isDirectory()) {//有任何一样不满足就是下载失败

            if (onDownListener != null) {
                onDownListener.onError();
            }

            if (md5FFile.exists()) {
                FileDeleteUtil.delete(md5FFile);
                LogUtils.show("FileDeleteUtil", "md5F=文件删除了！");
            }
            return;
        }


        LogUtils.show(TAG, "md5F=存在= " + md5FFile.exists());


        // The computed MD5 is compared below with the server-supplied checksum, and decryption
        // only proceeds on an exact, case-sensitive match.
        String md5 = MD5Utils.md5(md5FFile);

        LogUtils.show(TAG, "md5对比= " + "resMd5=" + resMd5 + "\r\nmd5= " + md5);
        // These returns raise no error themselves; a checksum mismatch also deletes the downloaded
        // file. The failure surfaces in unZip when <spotCode>.zip is absent.
        if (TextUtils.isEmpty(downloadFilePath) || TextUtils.isEmpty(token) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(resMd5)) {
            return;
        }


        if (!resMd5.equals(md5)) {
            FileDeleteUtil.delete(md5FFile);
            return;
        }
        //解密
        File encryptFile = new File(downloadFilePath);
        // Makes sure the AES directory exists; the variable is then reused for the real target,
        // <workPath>/<spotCode>.zip.
        File decryptFile = new File(GlobVars.newInstance().getAESPath());
        if (!decryptFile.exists()) {
            decryptFile.mkdirs();
        }

        decryptFile = new File(GlobVars.newInstance().getWorkPath() + File.separator + builder.getSpotCode() + ".zip");
        // AESUtil derives the key from the download path, a fixed salt string and the resource
        // token.
        String secretKey = AESUtil.getKey(downloadFilePath, "AES_KEY_SALT_PLACEHOLDER", token);
        LogUtils.show(TAG, "生成key--");
        AESUtil.decryptFile(secretKey, encryptFile, decryptFile);

        LogUtils.show(TAG, "揭秘压缩包结束--------------------------" + "线程名称= -" + Thread.currentThread().getName());


    }

    /**
     * Extracts <spotCode>.zip into the sibling directory with .zip removed, for example
     * work/A12.zip into work/A12, which is the directory checkFileDir inspects. On success it
     * deletes both the zip and the encrypted download, shows a toast and fires onFinish. An unpack
     * error or a missing zip fires onError.
     */
    private void unZip(String absoluteDirName, String filePath) {
        final File zipFile = new File(absoluteDirName);

        final boolean fileExists = zipFile.exists();

        LogUtils.show(TAG, "开始解压" + "= path=" + absoluteDirName + "   filePath= " + filePath);
        if (fileExists && zipFile.getAbsolutePath().endsWith(".zip")) {
            UnZipWithProgressUtil unZip = new UnZipWithProgressUtil();
            unZip.setOnUnpackListener(new UnZipWithProgressUtil.OnUnpackListener() {
                @Override
                public void onZipUnpackStart(int id, int total) {
                    LogUtils.show(TAG, "开始解压，初始大小" + total + "  目标目录=" + zipFile.getParentFile().getAbsolutePath());
                }

                @Override
                public void onZipUnpackHandling(int id, int curSize) {
                }

                @Override
                public void onZipUnpackFinish(int id) {
                    LogUtils.show(TAG, Thread.currentThread().getName() + "解压完成" + "path=" + absoluteDirName);
                    File zipFile = new File(absoluteDirName);
                    if (zipFile.exists() && zipFile.isFile()) {
                        zipFile.delete();
                    }

                    File aesFile = new File(filePath);
                    if (aesFile.exists() && aesFile.isFile()) {
                        aesFile.delete();
                    }


                    // replace removes every occurrence of .zip in the path, not only the suffix;
                    // the result is only logged.
                    String playPath = absoluteDirName.replace(".zip", "");
                    LogUtils.show(TAG, "playPath=" + playPath);
                    ToastUtil.show(App.getStringById(R.string.download_finished));

                    if (onDownListener != null) {
                        onDownListener.onFinish();
                    }


                }

                @Override
                public void onZipUnpackError(int id) {
                    LogUtils.show(TAG, "解压错误");

                    if (onDownListener != null) {
                        onDownListener.onError();
                    }
                }
            });
            unZip.upZipFileListen(absoluteDirName, zipFile.getAbsolutePath().replace(".zip", ""));
        } else {
            ToastUtil.show("zip文件不存在");
            if (onDownListener != null) {
                onDownListener.onError();
            }
        }
    }

    /**
     * Takes the text after the last '/': a/b/pack.bin gives pack.bin, or TZ_pack.bin with prefix
     * TZ_. A string with no '/' is returned whole, because lastIndexOf returns -1.
     */
    private String getFileName(String urlPath, String fileType) {
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);


        if (TextUtils.isEmpty(fileType)) {
            return fileName;
        } else {
            return fileType + fileName;
        }

    }

    /**
     * Plain holder for spot and resource fields; zipTyp defaults to an empty string, and the other
     * fields to null or 0.
     */
    public static class Builder {
        String spotCode;
        int spotId;
        String spotListBeanCode;
        String fileName;
        String urlPath;
        String saveFile;
        String zipTyp = "";
        String meaageName;
        String resMd5;
        String token;

        public String getSpotListBeanCode() {
            return spotListBeanCode;
        }

        public void setSpotListBeanCode(String spotListBeanCode) {
            this.spotListBeanCode = spotListBeanCode;
        }

        public String getSpotCode() {
            return spotCode;
        }

        public void setSpotCode(String spotCode) {
            this.spotCode = spotCode;
        }

        public int getSpotId() {
            return spotId;
        }

        public void setSpotId(int spotId) {
            this.spotId = spotId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }

        public String getSaveFile() {
            return saveFile;
        }

        public void setSaveFile(String saveFile) {
            this.saveFile = saveFile;
        }

        public String getZipTyp() {
            return zipTyp;
        }

        public void setZipTyp(String zipTyp) {
            this.zipTyp = zipTyp;
        }

        public String getMeaageName() {
            return meaageName;
        }

        public void setMeaageName(String meaageName) {
            this.meaageName = meaageName;
        }

        public String getResMd5() {
            return resMd5;
        }

        public void setResMd5(String resMd5) {
            this.resMd5 = resMd5;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
