// Stand-in for FileDownloader (com.liulishuo.filedownloader.FileDownloadSampleListener): a listener with every callback empty.
package com.liulishuo.filedownloader;

public class FileDownloadSampleListener extends FileDownloadListener {
}
