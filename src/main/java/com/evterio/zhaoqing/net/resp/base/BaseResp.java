/*
 * Holds the code and message shared by the response classes that extend it; code reads 0 and
 * message null when the reply lacks them.
 */
package com.evterio.zhaoqing.net.resp.base;

/**
 * 接口响应的公共部分：{code, message, data}
 */

public class BaseResp {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
