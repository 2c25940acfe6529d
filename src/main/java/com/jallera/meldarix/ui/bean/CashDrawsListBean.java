/*
 * Models a response made of a code, a message and a list of groups, each group pairing a time
 * string with its list of entries. Entries carry time, type, money and creation time as strings
 * plus an int showType. Only time and showType can be changed after loading, so callers can
 * restamp or re-flag entries for display.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class CashDrawsListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private List<CashDrawModelListBean> cashDrawModelList;

        public String getTime() {
            return time;
        }

        public List<CashDrawModelListBean> getCashDrawModelList() {
            return cashDrawModelList;
        }

        public static class CashDrawModelListBean {
            private String time;
            private String type;
            private String money;
            private String createTime;
            /**
             * Stays 0, the Java default for int, until the loaded data or setShowType sets it.
             */
            private int showType;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }
        }
    }
}
