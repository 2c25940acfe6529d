/*
 * Holds a code and a saved order's number and price. Both of those are strings, so the price must
 * be parsed before any arithmetic.
 */
package com.jallera.meldarix.ui.bean;

public class SaveOrderBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returned as stored by getData, so it is null when the reply carried no order.
     */
    public static class DataBean {
        private String orderNumber;
        private String price;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPrice() {
            return price;
        }
    }
}
