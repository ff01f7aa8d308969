/*
 * Unchecked exception carrying the code and message a server response reported as failure; the
 * message is kept for getErrorMessage and token checks.
 */
package com.evterio.zhaoqing.net.converter;

import com.evterio.zhaoqing.net.data.ResultCode;

/**
 * Api Exception
 */

public class ApiException extends RuntimeException{
    /**
     * 错误码
     */
    private int code;

    /**
     * 错误消息
     */
    private String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * Matches on exact message text rather than on the code, so it depends on the server's wording
     * equalling TOKEN_INVALID_MESSAGE.
     */
    public boolean isTokenExpired(){
        return message.equals(ResultCode.TOKEN_INVALID_MESSAGE);
    }
}
