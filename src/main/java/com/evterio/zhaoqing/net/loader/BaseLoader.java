/*
 * Base for loaders that put network calls on background threads and deliver results on the main
 * thread.
 */
package com.evterio.zhaoqing.net.loader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 加载器基类：请求在 io 线程执行，结果回到主线程
 */

public class BaseLoader {

    /**
     * Subscription and disposal run on the io scheduler, while every emission reaches subscribers
     * on the Android main thread, so they may touch views.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
