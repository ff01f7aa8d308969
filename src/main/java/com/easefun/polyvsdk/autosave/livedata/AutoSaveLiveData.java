/*
 * LiveData that writes each main-thread value through to an AutoSavePreference, so getValue can
 * return a persisted value while the in-memory one is null. The subclass's type argument is read
 * by reflection and passed to the store so it can deserialize.
 */
package com.easefun.polyvsdk.autosave.livedata;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyvsdk.autosave.prefs.AutoSavePreference;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AutoSaveLiveData<T> extends MutableLiveData<T> {
    private static final String DEFAULT_LIVE_FILE = "plv_auto_save_live_data";
    private final Type valueType;
    private final AutoSavePreference<T> store;

    public AutoSaveLiveData(String key) {
        // Resolves only when the instantiated class directly names T, such as new
        // AutoSaveLiveData<String>("k"){}; otherwise valueType is null.
        valueType = resolveValueType(getClass());
        store = new AutoSavePreference<T>(DEFAULT_LIVE_FILE, key, valueType) {
        };
    }

    private static Type resolveValueType(Class<?> cls) {
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }

    @Override
    @Nullable
    public T getValue() {
        T value = super.getValue();
        if (value != null) {
            return value;
        }
        // Falls back to the store, which loads once and then serves its cache.
        return store.get();
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // postValue later runs setValue on the main thread, where the else branch persists the
            // value.
            postValue(value);  // 子线程强制post
        } else {
            // Persisted before super.setValue, so the stored copy is already current while
            // super.setValue runs.
            store.set(value);
            super.setValue(value);
        }
    }

    public final AutoSavePreference<T> getStore() {
        return store;
    }
}
