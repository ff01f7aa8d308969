/*
 * Keeps one shared instance, reached through the nested holder, that holds a weakly referenced
 * Context and an Application.
 */
package com.pelnemex.dlnasender;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 持有全局 Context 的类
 */
public final class AppContextHolder {

    public WeakReference<Context> contextRef;
    public Application application;

    public final Context getContext() {
        // Returns null once the referenced context has been garbage-collected.
        return contextRef.get();
    }

    public static final class SingletonHolder {
        public static final AppContextHolder instance = new AppContextHolder();
    }
}
