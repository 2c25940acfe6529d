/*
 * Holds a payment reply as an outer data object with a result string and an inner object with an
 * app id, partner id, prepay id, nonce string, signature and timestamp. All values are read-only,
 * and each level is Serializable, so the reply can be passed whole.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String result;
        private DataBeanX data;

        public String getResult() {
            return result;
        }

        public DataBeanX getData() {
            return data;
        }

        /**
         * Named DataBeanX so it differs from the enclosing DataBean, whose getData returns it.
         */
        public static class DataBeanX implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String sign;
            /**
             * The only non-string value, stored as a long so that numbers past 2147483647 still
             * fit.
             */
            private long timestamp;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getSign() {
                return sign;
            }

            public long getTimestamp() {
                return timestamp;
            }
        }
    }
}
