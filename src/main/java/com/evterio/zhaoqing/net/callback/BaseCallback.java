/*
 * Receives either the parsed BaseResp subtype on success or an error code and message.
 */
package com.evterio.zhaoqing.net.callback;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 基础请求回调
 */

public interface BaseCallback<T extends BaseResp> {

    void onSuccess(@NonNull T t);

    void onError(int code, @NonNull String message);
}
