// Stand-in for GrowingIO SDK (com.growingio.android.sdk.collection.Configuration): analytics settings, not used.
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }
}
