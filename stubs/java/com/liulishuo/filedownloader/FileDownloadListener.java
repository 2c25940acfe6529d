// Stand-in for FileDownloader (com.liulishuo.filedownloader.FileDownloadListener): download callbacks, called on the main thread.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void completed(BaseDownloadTask task) {
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void error(BaseDownloadTask task, Throwable e) {
    }

    /** The same download (URL and path) is already running. */
    protected void warn(BaseDownloadTask task) {
    }
}
