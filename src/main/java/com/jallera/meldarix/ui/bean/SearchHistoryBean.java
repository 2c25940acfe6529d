/*
 * Stores one search-history entry as five strings: an id, the shown label, spot and city codes,
 * and a pinyin code for the label. It is Serializable, so entries can be written with Java
 * serialization.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {
    /**
     * 历史id
     */
    private String historyId;
    /**
     *展示内容
     */
    private String historyLabel="";
    /**
     *景区code
     */
    private String spotCode="";
    /**
     *城市code
     */
    private String cityCode="";
    /**
     *拼音码
     */
    private String labelPY="";
    /**
     * Fixed, so serialized entries stay readable after the class changes, as long as this value
     * stays the same.
     */
    public static final long serialVersionUID = 70791698;

    /**
     * Leaves historyId null while the other four fields keep their empty-string defaults.
     */
    public SearchHistoryBean() {
    }

    /**
     * Assigns every argument as given, so passing null replaces the empty-string defaults with
     * null.
     */
    public SearchHistoryBean(String historyId, String historyLabel, String spotCode, String cityCode, String labelPY) {
        this.historyId = historyId;
        this.historyLabel = historyLabel;
        this.spotCode = spotCode;
        this.cityCode = cityCode;
        this.labelPY = labelPY;
    }

    public String getLabelPY() {
        return labelPY;
    }

    public void setLabelPY(String labelPY) {
        this.labelPY = labelPY;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getHistoryLabel() {
        return historyLabel;
    }

    public void setHistoryLabel(String historyLabel) {
        this.historyLabel = historyLabel;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

}
