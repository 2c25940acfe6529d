/*
 * Pairs a bank short code with a display name, with a getter and setter for each; the str constant
 * carries a fixed list of such pairs as JSON text.
 */
package com.jallera.meldarix.ui.bean;

public class BankBean {
    /**
     * A JSON array of objects whose keys, shortName and bankName, match this class's two field
     * names, so each object lines up with one BankBean.
     */
    public static final String str = "[{\"shortName\":\"CMB\",\"bankName\":\"招商银行\"},{\"shortName\":\"CCB\",\"bankName\":\"建设银行\"},{\"shortName\":\"BOCOM\",\"bankName\":\"交通银行\"},{\"shortName\":\"PSBC\",\"bankName\":\"邮储银行\"},{\"shortName\":\"ICBC\",\"bankName\":\"工商银行\"},{\"shortName\":\"ABC\",\"bankName\":\"农业银行\"},{\"shortName\":\"BOC\",\"bankName\":\"中国银行\"},{\"shortName\":\"CITIC\",\"bankName\":\"中信银行\"},{\"shortName\":\"CEB\",\"bankName\":\"光大银行\"},{\"shortName\":\"HXB\",\"bankName\":\"华夏银行\"},{\"shortName\":\"CMSB\",\"bankName\":\"民生银行\"},{\"shortName\":\"CGB\",\"bankName\":\"广发银行\"},{\"shortName\":\"SZD\",\"bankName\":\"平安银行\"},{\"shortName\":\"DBS\",\"bankName\":\"星展银行\"},{\"shortName\":\"HSBC\",\"bankName\":\"恒生银行\"},{\"shortName\":\"SCBFF\",\"bankName\":\"渣打银行\"},{\"shortName\":\"HSBC\",\"bankName\":\"汇丰银行\"},{\"shortName\":\"HKBEA\",\"bankName\":\"东亚银行\"}]";
    private String shortName;
    private String bankName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
