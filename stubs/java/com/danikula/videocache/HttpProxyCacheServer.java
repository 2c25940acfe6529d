// Stand-in for AndroidVideoCache (com.danikula.videocache): no local caching proxy runs here, so media URLs are handed on unchanged.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
