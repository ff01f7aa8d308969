/*
 * Singleton wrapper around one private SharedPreferences file that stores strings such as the
 * order number and user info. init must run before pushString or getString, or those calls throw
 * NullPointerException; QyApplication calls it in onCreate.
 */
package com.evterio.zhaoqing.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public class PreferenceManager {

    private final String USER_DATA = "order_data";
    public static final String ORDER_NO = "order_no";
    public static final String USER_INFO = "user_info";
    private WeakReference<Context> mRef;
    private SharedPreferences sharedPreferences;

    public static PreferenceManager getInstance() {
        return SingleHolder.instance;
    }

    /**
     * The constructor is public, so instances other than the singleton can exist, and each one
     * needs its own init.
     */
    public PreferenceManager() {
    }

    public void init(Context context) {
        mRef = new WeakReference<>(context);
        sharedPreferences = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
    }

    public void pushString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, but getString sees the new value immediately in
        // memory.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    private static class SingleHolder {
        private static final PreferenceManager instance = new PreferenceManager();
    }
}
