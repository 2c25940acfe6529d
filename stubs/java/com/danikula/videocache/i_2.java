// Stand-in for AndroidVideoCache (com.danikula.videocache): the cache server under its short name.
package com.danikula.videocache;

import android.content.Context;

public class i_2 extends HttpProxyCacheServer {

    public i_2(Context context) {
        super(context);
    }
}
