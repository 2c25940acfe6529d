/*
 * Keeps only the resultStatus entry of a raw payment result map; a null map leaves the status
 * null.
 */
package com.jallera.meldarix.ui.bean;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
