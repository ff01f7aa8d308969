package com.melvovel.digital.media.android.tmediapicke.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageVolume;

import com.evterio.zhaoqing.utils.StoragePathUtils;

import java.io.File;
import java.util.Locale;

/**
 * Root paths of the storage volumes: the built-in one, a removable SD card and a USB drive. A
 * volume that is not mounted gives null.
 */
public class StorageManager {

    private static volatile StorageManager instance;

    private final Context context;

    private StorageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StorageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The built-in (primary) volume, e.g. /storage/emulated/0.
     */
    public String getLocalPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getSdCardPath() {
        return findRemovablePath(false);
    }

    public String getUsbPath() {
        return findRemovablePath(true);
    }

    /**
     * The folder downloads are saved in (no trailing separator); the system creates it when missing.
     * Without external storage it is the Download folder under the internal files directory.
     */
    public String getDownloadDir() {
        return StoragePathUtils.getDownloadsPath(context);
    }

    /**
     * Walks the app's folders on every mounted volume; a removable volume whose description names
     * USB is the USB drive, any other removable one the SD card. The volume root is the folder
     * path before /Android/.
     */
    private String findRemovablePath(boolean usb) {
        android.os.storage.StorageManager manager =
                (android.os.storage.StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (manager == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            return null;
        }
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) {
                continue;
            }
            StorageVolume volume = manager.getStorageVolume(dir);
            if (volume == null || !volume.isRemovable()) {
                continue;
            }
            String description = volume.getDescription(context);
            boolean isUsb = description != null && description.toUpperCase(Locale.ROOT).contains("USB");
            if (isUsb == usb) {
                String path = dir.getAbsolutePath();
                int index = path.indexOf("/Android/");
                return index > 0 ? path.substring(0, index) : path;
            }
        }
        return null;
    }
}
