// Stand-in for GrowingIO SDK (com.growingio.android.sdk.collection.GrowingIO): analytics service, starts nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return new GrowingIO();
    }
}
