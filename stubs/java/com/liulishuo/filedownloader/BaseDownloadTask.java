// Stand-in for FileDownloader (com.liulishuo.filedownloader.BaseDownloadTask): one download, configured then started; runs on a worker thread.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseDownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private String path;
    private FileDownloadListener listener;
    private boolean forceReDownload;
    private int autoRetryTimes;
    private int callbackProgressTimes = 100;
    private int minIntervalUpdateSpeed;
    int id;
    volatile byte status;
    volatile boolean pauseRequested;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    /** The target file, or a directory to put the URL's last segment in. */
    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = pathAsDirectory ? new File(path, url.substring(url.lastIndexOf('/') + 1)).getPath() : path;
        return this;
    }

    /** At most this many progress callbacks per download. */
    public BaseDownloadTask setCallbackProgressTimes(int times) {
        this.callbackProgressTimes = times;
        return this;
    }

    /** Progress callbacks come at least this many ms apart. */
    public BaseDownloadTask setMinIntervalUpdateSpeed(int ms) {
        this.minIntervalUpdateSpeed = ms;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** setForceReDownload: fetch again even when the target file exists. */
    public BaseDownloadTask c(boolean force) {
        this.forceReDownload = force;
        return this;
    }

    /** setAutoRetryTimes. */
    public BaseDownloadTask d(int times) {
        this.autoRetryTimes = times;
        return this;
    }

    /** setCallbackProgressTimes. */
    public BaseDownloadTask b(int times) {
        return setCallbackProgressTimes(times);
    }

    /** setMinIntervalUpdateSpeed. */
    public BaseDownloadTask a(int ms) {
        return setMinIntervalUpdateSpeed(ms);
    }

    /** Starts the download; returns its id. */
    public int start() {
        return FileDownloader.getImpl().start(this);
    }

    /** start. */
    public int h() {
        return start();
    }

    /** getTargetFilePath. */
    public String s() {
        return path;
    }

    String key() {
        return url + '\n' + path;
    }

    void warn() {
        MAIN.post(() -> {
            if (listener != null) {
                listener.warn(this);
            }
        });
    }

    private void post(Runnable r) {
        MAIN.post(() -> {
            if (listener != null) {
                r.run();
            }
        });
    }

    @Override
    public void run() {
        File target = new File(path);
        post(() -> listener.pending(this, 0, 0));
        if (target.exists() && !forceReDownload) {
            status = FileDownloader.COMPLETED;
            post(() -> listener.completed(this));
            return;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                if (download(target)) {
                    status = FileDownloader.COMPLETED;
                    post(() -> listener.completed(this));
                }
                return;
            } catch (IOException | RuntimeException e) {
                if (attempt >= autoRetryTimes || pauseRequested) {
                    status = FileDownloader.ERROR;
                    post(() -> listener.error(this, e));
                    return;
                }
            }
        }
    }

    /** Returns false when paused before the end. */
    private boolean download(File target) throws IOException {
        FileDownloadConnection connection = FileDownloader.getImpl().connect(url);
        File temp = new File(path + ".temp");
        try {
            connection.execute();
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            String length = connection.getResponseHeaderField("Content-Length");
            int total = length == null ? -1 : Integer.parseInt(length.trim());
            String etag = connection.getResponseHeaderField("ETag");
            // isContinue is always false and soFar always 0 here, since nothing is resumed;
            // FileDownloader passes true and the resumed offset when it continues a partial file.
            post(() -> listener.connected(this, etag, false, 0, total));
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long step = total > 0 ? Math.max(1, total / Math.max(1, callbackProgressTimes)) : 8192;
            int soFar = 0;
            long nextAt = step;
            long lastCallback = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (pauseRequested) {
                        int done = soFar;
                        status = FileDownloader.PAUSED;
                        post(() -> listener.paused(this, done, total));
                        return false;
                    }
                    out.write(buf, 0, n);
                    soFar += n;
                    long now = System.currentTimeMillis();
                    if (soFar >= nextAt && now - lastCallback >= minIntervalUpdateSpeed) {
                        nextAt = soFar + step;
                        lastCallback = now;
                        int done = soFar;
                        post(() -> listener.progress(this, done, total));
                    }
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move the download to " + path);
            }
            return true;
        } finally {
            connection.ending();
            // The partial file is deleted here, so a paused or failed download starts again from
            // byte 0, unlike FileDownloader, which resumes it.
            temp.delete();
        }
    }
}
