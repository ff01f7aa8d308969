/*
 * Adds onDisposable to BaseCallback, handing over the RxJava subscription so the request can be
 * disposed before a result arrives.
 */
package com.evterio.zhaoqing.net.callback;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 带取消订阅的请求回调
 */

public interface CallbackWithDisposable<T extends BaseResp> extends BaseCallback<T> {
    void onDisposable(@NonNull Disposable disposable);
}
