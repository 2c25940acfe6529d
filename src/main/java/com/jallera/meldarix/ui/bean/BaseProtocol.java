/*
 * Keeps data as a raw Gson JsonElement so it can later be converted to whatever type a response
 * carries; @Expose marks all three fields for Gson setups that skip unmarked fields.
 */
package com.jallera.meldarix.ui.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.JsonElement;

public class BaseProtocol {
    /**  响应消息 */
    @Expose
    public String msg;
    /**  状态码  */
    @Expose
    public String code;
    /**  具体响应对象   */
    @Expose
    public JsonElement data;

    @Override
    public String toString() {
        return "BaseProtocol [ msg=" + msg + ", code=" + code + ", data=" + data + "]";
    }

}
