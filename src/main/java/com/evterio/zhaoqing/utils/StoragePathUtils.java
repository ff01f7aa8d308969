package com.evterio.zhaoqing.utils;

import android.content.Context;
import android.os.Environment;

public class StoragePathUtils {
    /**
     * App-specific directory. getExternalFilesDir returns null when storage is unavailable, and
     * this line then throws.
     */
    public static String getPicturesPath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String getDownloadsPath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
