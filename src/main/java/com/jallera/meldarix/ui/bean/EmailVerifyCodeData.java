/*
 * Adds an email verification-code payload to HttpResultData: data carries a sequence, a code and
 * an expiry, all kept as strings.
 */
package com.jallera.meldarix.ui.bean;

/**
 * 邮箱验证码Bean
 */
public class EmailVerifyCodeData extends HttpResultData {

    public DataBean data;

    public static class DataBean {

        public String sequence;
        public String code;
        public String expires;

        @Override
        public String toString() {
            return "DataBean{" +
                    "sequence='" + sequence + '\'' +
                    ", code='" + code + '\'' +
                    ", expires='" + expires + '\'' +
                    '}';
        }
    }
}
