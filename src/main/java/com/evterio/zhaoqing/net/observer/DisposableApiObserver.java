/*
 * Passes each subscription's Disposable to onDisposable from CallbackWithDisposable while keeping
 * ApiObserver's success and error routing. Any exception thrown by onDisposable is printed and
 * swallowed, so the subscription proceeds.
 */
package com.evterio.zhaoqing.net.observer;

import com.evterio.zhaoqing.net.callback.CallbackWithDisposable;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposableApiObserver<T extends BaseResp> extends ApiObserver<T> implements CallbackWithDisposable<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        try {
            this.onDisposable(d);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
