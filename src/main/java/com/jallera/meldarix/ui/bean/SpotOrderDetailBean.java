/*
 * Holds one order's details as text: every field of the nested DataBean, including price and both
 * times, is a String returned unchanged. No setter exists, so values arrive only by
 * reflection-based mapping.
 */
package com.jallera.meldarix.ui.bean;

public class SpotOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNumber;
        private String orderStatus;
        private String spotName;
        private String touristName;
        /**
         * price is text here, unlike the BigDecimal prices in SpotListBean, so sums or comparisons
         * need parsing first, for example new BigDecimal("12.50").
         */
        private String price;
        private String payChennal;
        private String payTime;
        private String createTime;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getSpotName() {
            return spotName;
        }

        public String getTouristName() {
            return touristName;
        }

        public String getPrice() {
            return price;
        }

        public String getPayChennal() {
            return payChennal;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
