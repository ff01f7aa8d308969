/*
 * Success-or-error callback like BaseCallback, but without non-null annotations.
 */
package com.evterio.zhaoqing.net.callback;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 请求结果回调
 */

public interface ResultCallback<T extends BaseResp> {

     void onSuccess(T t);

    void onError(int code,String message);
}
