// Stand-in for FileDownloader (com.liulishuo.filedownloader, obfuscated setup maker): v.a(app).a(connectionCreator).a() installs the creator.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class v {
    private FileDownloadHelper.ConnectionCreator creator;

    private v() {
    }

    /** Starts the setup for the application. */
    public static v a(Context application) {
        return new v();
    }

    /** The connection creator downloads will use. */
    public v a(FileDownloadHelper.ConnectionCreator creator) {
        this.creator = creator;
        return this;
    }

    /** Commits the setup. */
    public void a() {
        FileDownloader.getImpl().connectionCreator = creator;
    }
}
