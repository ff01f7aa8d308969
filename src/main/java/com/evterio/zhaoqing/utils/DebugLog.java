/*
 * Logs any object at error level under one fixed tag; string concatenation turns a null argument
 * into the text "null".
 */
package com.evterio.zhaoqing.utils;

import android.util.Log;

public class DebugLog {
    public static final String LOG_TAG = "zxd";

    public static void logError(Object o) {
        Log.e(LOG_TAG, o + "");
    }
}
