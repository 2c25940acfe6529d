/*
 * Holds an order list response. It has no code field, only the data list, which stays null until
 * filled from outside.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class UserOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each order keeps its price and its three times as Strings, so formatting or parsing them is
     * up to the caller. No field has a setter.
     */
    public static class DataBean {
        private String orderNumber;
        private String orderName;
        private String orderType;
        private String price;
        private String beginTime;
        private String endTime;
        private String createTime;
        private String status;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrice() {
            return price;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
