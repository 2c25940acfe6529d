/*
 * Starts a FileDownloader task that fetches the update file named in an AppUpdateBean into the
 * public Downloads directory. The task's progress, error and completion events go to a
 * DOWNLOAD_STATUS callback. checkUpdate builds the target path and the task, and
 * FileDownloadStatus translates the listener events. downloadId holds the id of the last task
 * started.
 */
package com.jallera.meldarix.utils;

import android.os.Environment;

import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * @Description: 下载App工具类
 */
public class DownLoadAppUtil {
    int downloadId;

    public int checkUpdate(DOWNLOAD_STATUS downloadStatus, AppUpdateBean bigAppUpdateBean) {
        if (null == bigAppUpdateBean || null == bigAppUpdateBean.getData() || null == bigAppUpdateBean.getData()
                .getResource()) {
            // Without a resource URL no task starts, and the id of the previous task is returned,
            // or 0 if none was started.
            return downloadId;
        }
        String url = bigAppUpdateBean.getData().getResource();

        // The file name is everything after the last slash, so a URL ending in /files/update.apk
        // saves as update.apk; with no slash, lastIndexOf gives -1 and the whole URL is used.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

        Logger.d("download file => %s", fileName);

        final String targetFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath
                () + File.separator + fileName;
        // Passing false to setPath treats targetFilePath as a full file path rather than a
        // directory.
        downloadId = FileDownloader.getImpl().create(url)
                .c(true)
                .d(3)
                .setPath(targetFilePath, false)
                .b(500)
                .a(500)
                .setListener(new FileDownloadStatus(downloadStatus))//下载监听
                .h();
        return downloadId;
    }

    /**
     * Only progress, error and completed reach the callback; pending, connected, paused and warn
     * are only logged.
     */
    class FileDownloadStatus extends FileDownloadSampleListener {
        DOWNLOAD_STATUS callback;

        public FileDownloadStatus(DOWNLOAD_STATUS callback) {
            this.callback = callback;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.d("新的下载器=pending " + soFarBytes + "  " + totalBytes);
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            Logger.d("新的下载器=onProgress " + soFarBytes + "  " + totalBytes);
            // The long cast keeps soFarBytes * 100 from overflowing int: 30,000,000 of 60,000,000
            // bytes multiplies to 3,000,000,000, above the int limit, and yields 50.
            int progress = (int) ((long) soFarBytes * 100 / totalBytes);
            callback.showProgress(soFarBytes, totalBytes, progress);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Logger.d("新的下载器=error ");
            super.error(task, e);
            LoggerExceptionUtil.pringExceptionInfo(e);
            // The exception is logged and then passed unchanged to showError.
            callback.showError(e);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int
                soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Logger.d("新的下载器=connected ");
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            Logger.d("新的下载器=paused ");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            task.s();
            Logger.d("新的下载器=completed ");
            // The value returned by task.s() is what showComplete receives.
            callback.showComplete(task.s());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
            Logger.d("新的下载器=warn ");
        }
    }

    public interface DOWNLOAD_STATUS {
        void showProgress(int soFarBytes, int totalBytes, int progress);

        void showComplete(String mTargetFilePath);

        void showError(Throwable e);
    }

}
