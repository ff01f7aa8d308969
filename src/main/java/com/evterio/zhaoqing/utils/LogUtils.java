/*
 * Logs a message at info, debug, warn or error level and splits text longer than 3500 characters
 * into consecutive pieces, because the Android log cuts off long single entries. Each public
 * method only picks a numeric level and passes the message to printChunked.
 */
package com.evterio.zhaoqing.utils;

import android.util.Log;

/**
 * 日志输出工具类
 */
public class LogUtils {


    public static void logDebug(String tag, String info) {
        printChunked(2, tag, info);
    }

    public static void logError(String tag, String info) {
        printChunked(4, tag, info);
    }

    public static void logInfo(String tag, String info) {
        printChunked(1, tag, info);
    }

    public static void logWarn(String tag, String info) {
        printChunked(3, tag, info);
    }

    // logType: 1 info, 2 debug, 3 warn, 4 error
    private static void printChunked(int logType, String TAG, String msg) {

        // A message of up to 3500 characters is logged in one call. A null message throws at the
        // length check, and a level outside 1 to 4 logs nothing.
        int segmentSize = 3500;

        if (msg.length() > segmentSize) {
            // The zero-based index of each piece is appended to its tag. For example, an
            // 8000-character message with tag "T" is logged as T0 (characters 0 to 3499), T1 (3500
            // to 6999) and T2 (7000 to 7999, through the shorter final branch).
            for (int i = 0; i < msg.length(); i += segmentSize) {
                if ((i + segmentSize) < msg.length()) {
                    if (logType == 1) {
                        Log.i(TAG + i / segmentSize, msg.substring(i, i + segmentSize));
                    } else if (logType == 2) {
                        Log.d(TAG + i / segmentSize, msg.substring(i, i + segmentSize));
                    } else if (logType == 3) {
                        Log.w(TAG + i / segmentSize, msg.substring(i, i + segmentSize));
                    } else if (logType == 4) {
                        Log.e(TAG + i / segmentSize, msg.substring(i, i + segmentSize));
                    }
                } else {
                    if (logType == 1) {
                        Log.i(TAG + i / segmentSize, msg.substring(i, msg.length()));
                    } else if (logType == 2) {
                        Log.d(TAG + i / segmentSize, msg.substring(i, msg.length()));
                    } else if (logType == 3) {
                        Log.w(TAG + i / segmentSize, msg.substring(i, msg.length()));
                    } else if (logType == 4) {
                        Log.e(TAG + i / segmentSize, msg.substring(i, msg.length()));
                    }
                }
            }
        } else {
            if (logType == 1) {
                Log.i(TAG, msg);
            } else if (logType == 2) {
                Log.d(TAG, msg);
            } else if (logType == 3) {
                Log.w(TAG, msg);
            } else if (logType == 4) {
                Log.e(TAG, msg);
            }
        }
    }
}
