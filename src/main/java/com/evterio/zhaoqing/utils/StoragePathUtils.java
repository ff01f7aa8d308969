package com.evterio.zhaoqing.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePathUtils {
    /**
     * App-specific directory. getExternalFilesDir returns null when storage is unavailable, and
     * the internal files directory is used instead.
     */
    public static String getPicturesPath(Context context) {
        return getAppFilesPath(context, Environment.DIRECTORY_PICTURES);
    }

    public static String getDownloadsPath(Context context) {
        return getAppFilesPath(context, Environment.DIRECTORY_DOWNLOADS);
    }

    private static String getAppFilesPath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
