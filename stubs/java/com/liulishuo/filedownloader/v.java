// Stand-in for FileDownloader (com.liulishuo.filedownloader, obfuscated setup maker): FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(creator).commit() installs the creator.
package com.liulishuo.filedownloader;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class v {
    private FileDownloadHelper.ConnectionCreator creator;

    v() {
    }

    /** The connection creator downloads will use. */
    public v connectionCreator(FileDownloadHelper.ConnectionCreator creator) {
        this.creator = creator;
        return this;
    }

    /** Commits the setup. */
    public void commit() {
        FileDownloader.getImpl().connectionCreator = creator;
    }
}
