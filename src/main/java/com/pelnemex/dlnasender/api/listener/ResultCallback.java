package com.pelnemex.dlnasender.api.listener;

/**
 * Outcome of one operation: success, or an error code with a message.
 */
public interface ResultCallback {

    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败/异常
     *
     * @param errorCode
     * @param errorMsg
     */
    void onError(int errorCode, String errorMsg);
}
