/*
 * Holds a code and a list of entries that each carry only a point code; the list is returned
 * exactly as stored.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class LoveBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pointCode;

        public String getPointCode() {
            return pointCode;
        }
    }
}
