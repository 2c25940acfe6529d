// Stand-in for FileDownloader (com.liulishuo.filedownloader.util.FileDownloadHelper): the connection factory type.
package com.liulishuo.filedownloader.util;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;

public class FileDownloadHelper {
    /** Makes the connection for a download URL (set with FileDownloader.setupOnApplicationOnCreate(app).connectionCreator(creator).commit()). */
    public interface ConnectionCreator {
        FileDownloadConnection create(String url) throws IOException;
    }
}
