/*
 * Reads and writes strings in one private SharedPreferences file, which is opened on first use and
 * cached in a static field. clearPrefs opens it with the caller's context and the other methods
 * with the application context; whichever opens it first, later calls reuse the same cached
 * instance.
 */
package com.evterio.zhaoqing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evterio.zhaoqing.QyApplication;

public class PrefsUtils {
    private static SharedPreferences prefs;

    private static String PREFS_NAME = "zqy";

    public static void clearPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public static String getString(String key) {
        if (prefs == null) {
            prefs = QyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key returns an empty string rather than null, so callers cannot tell an absent
        // key from a stored empty value.
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        if (prefs == null) {
            prefs = QyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // commit blocks the calling thread until the write finishes.
        prefs.edit().putString(key, value).commit();
    }
}
