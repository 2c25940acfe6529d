/*
 * Holds one cache record: a key, a JSON string, the time it was cached and the cached data, read
 * and written through plain getters and setters.
 */
package com.jallera.meldarix.ui.bean;

/**
 * 主要用于数据的缓存读取
 */
public class CacheBean {
    private String key;
    private String json;
    // 缓存时间
    private long cacheTime;
    // 缓存数据
    private String cacheData;

    @Override
    public String toString() {
        return "CacheBean{" +
                "key='" + key + '\'' +
                ", json='" + json + '\'' +
                ", cacheTime=" + cacheTime +
                ", cacheData='" + cacheData + '\'' +
                '}';
    }

    /**
     * Full constructor; the no-argument one below leaves the strings null and cacheTime at 0, so a
     * record built that way must be filled through the setters.
     */
    public CacheBean(String key, String json, long cacheTime, String cacheData) {
        this.key = key;
        this.json = json;
        this.cacheTime = cacheTime;
        this.cacheData = cacheData;
    }

    public CacheBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getCacheData() {
        return cacheData;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
