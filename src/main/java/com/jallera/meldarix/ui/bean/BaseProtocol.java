package com.jallera.meldarix.ui.bean;

import com.google.gson.a.a_2;
import com.google.gson.k;

/**
 * code is a String, so compare it with equals rather than ==.
 */
public class BaseProtocol {
    /**  响应消息 */
    @a_2
    public String msg;
    /**  状态码  */
    @a_2
    public String code;
    /**  具体响应对象   */
    @a_2
    public k data;

    @Override
    public String toString() {
        return "BaseProtocol [ msg=" + msg + ", code=" + code + ", data=" + data + "]";
    }

}
