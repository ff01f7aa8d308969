/*
 * Keeps one value per group and key in a pluggable Storage, by default Gson JSON in private
 * SharedPreferences named by the group. get loads lazily once and caches the result, including
 * null; set updates the cache and writes through. The value Type comes either from the subclass's
 * type argument or from the three-argument constructor.
 */
package com.easefun.polyvsdk.autosave.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 自动保存的KV
 * <p>
 * 支持类泛型参数或手动构造函数传递泛型类型（适用于内部类/局部类无法获取类泛型的情况）
 */
public abstract class AutoSavePreference<T> {
    private static final String DEFAULT_FILE = "plv_auto_save_kv";

    /**
     * Storage backend; load receives the Type so generic values can be rebuilt from their saved
     * form.
     */
    public interface Storage<T> {
        void save(String group, String key, T value);

        T load(String group, String key, Type type);
    }

    private final String group;
    private final String key;

    private final Type valueType;

    private T cachedValue;
    /**
     * Set true before loading, so a failed or empty load is not retried and get keeps returning
     * the cached null.
     */
    private boolean loaded = false;

    private void save(T value) {
        store.save(group, key, value);
    }

    public AutoSavePreference(String key) {
        this(DEFAULT_FILE, key);
    }

    public AutoSavePreference(String group, String key) {
        this.group = group;
        this.key = key;
        // Only resolves when the instantiated class directly parameterizes AutoSavePreference,
        // such as an anonymous subclass new AutoSavePreference<Integer>("k"){}; otherwise
        // valueType is null.
        valueType = resolveValueType(getClass());
    }

    public AutoSavePreference(String group, String key, Type valueType) {
        this.group = group;
        this.key = key;
        this.valueType = valueType;
    }

    private Storage<T> store = new SharedPrefsStorage<>();

    /**
     * Swapping storage does not reset loaded or the cache, so after a get the old value is served
     * until set is called.
     */
    public void setStorage(Storage<T> store) {
        this.store = store;
    }

    // SharedPreferences
    public static class SharedPrefsStorage<T> implements Storage<T> {

        /**
         * Private, so only the enclosing class creates instances, as the default store initializer
         * does.
         */
        private SharedPrefsStorage() {
        }

        // 应用上下文不可用时返回null
        @Nullable
        private static SharedPreferences getPrefs(String group) {
            if (PolyvSDKClient.getApplicationContext() == null) {
                return null;
            }
            return PolyvSDKClient.getApplicationContext()
                    .getSharedPreferences(group, Context.MODE_PRIVATE);
        }

        @Override
        public void save(String group, String key, T value) {
            // Gson writes a null value as the JSON text null.
            String jsonData = new Gson().toJson(value);
            SharedPreferences prefs = getPrefs(group);
            if (prefs == null) {
                return;
            }
            prefs.edit().putString(key, jsonData).apply();
        }

        @Override
        public T load(String group, String key, Type type) {
            SharedPreferences prefs = getPrefs(group);
            if (prefs == null) {
                return null;
            }
            // A missing key yields the empty string, which Gson turns into null.
            String jsonData = prefs.getString(key, "");
            try {
                return new Gson().fromJson(jsonData, type);
            } catch (Exception e) {
                PolyvCommonLog.exception(e);
                return null;
            }
        }
    }

    private static Type resolveValueType(Class<?> cls) {
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }

    @Nullable
    public T get() {
        if (!loaded) {
            loaded = true;
            cachedValue = store.load(group, key, valueType);
        }
        return cachedValue;
    }

    public void set(@Nullable T value) {
        loaded = true;
        cachedValue = value;
        save(value);
    }
}
