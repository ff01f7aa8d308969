/*
 * Keeps one process-wide CompositeDisposable that every caller shares through static methods.
 */
package com.evterio.zhaoqing.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一保存总线订阅，取消订阅时释放。
 */
public class DisposableManager {

    private static final CompositeDisposable disposables = new CompositeDisposable();

    public static void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 取消订阅并移出。
     */
    public static void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the item it removes. A disposable that was
        // never added is left undisposed.
        disposables.remove(disposable);
    }
}
