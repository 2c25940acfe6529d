/*
 * Failure payload for APPView.ERROR.error: the HttpResultData fields plus an int requestTag.
 * toString reports requestTag alone, not the inherited fields.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.ui.bean.HttpResultData;

import java.io.Serializable;

/***
 * error modelBean
 */
public class ErrorModel extends HttpResultData implements Serializable {

    /**
     * Stays 0 until setRequestTag is called.
     */
    public int requestTag;


    @Override
    public String toString() {
        return "ErrorModel{" +
                "requestTag=" + requestTag +
                '}';
    }

    public int getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }
}
