/*
 * Status codes and messages the converters compare with BaseResp; SUCCESS and both CODE_SUCCESS
 * values count as success.
 */
package com.evterio.zhaoqing.net.data;

/**
 * 请求接口返回的自定义状态码
 */

public class ResultCode {

    /**
     * 成功
     */
    public static final int SUCCESS = 1;

    /**
     * 服务器内部错误
     */
    public static final int SERVER_ERROR = -100;

    public static final int CODE_SUCCESS_PRIMARY = 20000;
    public static final int CODE_SUCCESS_SECONDARY = 20001;

    /**
     * token 不存在
     */
    public static final String TOKEN_INVALID_MESSAGE = "token不存在";
}
