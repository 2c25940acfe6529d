/*
 * Carries an operation response: a string code and a data part whose only value is an int status,
 * which is 0 until filled.
 */
package com.jallera.meldarix.ui.bean;

public class TripOperationBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
