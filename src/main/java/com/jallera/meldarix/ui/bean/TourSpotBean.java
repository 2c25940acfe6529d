/*
 * Wraps a list of spot entries, each with four strings read only through getters. data stays null,
 * not empty, when nothing fills it, so callers must check it before iterating.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class TourSpotBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String spotCode;
        private String lclName;
        private String destCode;
        private String status;

        public String getSpotCode() {
            return spotCode;
        }

        public String getLclName() {
            return lclName;
        }

        public String getDestCode() {
            return destCode;
        }

        public String getStatus() {
            return status;
        }
    }
}
