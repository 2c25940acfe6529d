// Stand-in for FileDownloader (com.liulishuo.filedownloader.connection.FileDownloadConnection): one HTTP GET made for a download.
package com.liulishuo.filedownloader.connection;

import java.io.IOException;
import java.io.InputStream;

public interface FileDownloadConnection {
    /** Sends the request. */
    void execute() throws IOException;

    int getResponseCode() throws IOException;

    /** A response header, null when absent. */
    String getResponseHeaderField(String name);

    InputStream getInputStream() throws IOException;

    /** Releases the connection. */
    void ending();
}
