/*
 * Holds a balance response with getters only. All amounts are strings, so any arithmetic needs
 * parsing first.
 */
package com.jallera.meldarix.ui.bean;

public class AssetBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The amounts stay as text exactly as they were set, with no rounding or formatting applied
     * here.
     */
    public static class DataBean {
        private String balance;
        private String accetAll;
        private String auctionRevenue;

        public String getBalance() {
            return balance;
        }

        public String getAccetAll() {
            return accetAll;
        }

        public String getAuctionRevenue() {
            return auctionRevenue;
        }
    }
}
