/*
 * Sends a GET to the spot download endpoint for a city, spot code and the current language. The
 * only effect seen here is a log line on success or failure. Cache and login-invalid callbacks do
 * nothing, and the caller gets no result back.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;

public class SpotDownloader {

    private String tag = SpotDownloader.class.getSimpleName();

    public void loadSpotDownload(String city, String spotCode) {
        // The URL is built the same way as in SpotDataLoader.downloadSpot, with values appended
        // unencoded.
        String loadUrl = CONTACT.NetWork.SPOTLDOWNLOAD + city + "&spot=" + spotCode + "&lang=" + SPUtils.getLang();
        LogUtils.show(tag, "loadUrl= " + loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl, null, new ValidateCallback() {
            @Override
            public void getCache(String cache, long time) {
            }

            @Override
            public void success(String dataBean) {
                LogUtils.show(tag, "success= " );
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                LogUtils.show(tag, "failure= " );
            }

        });
    }
}
