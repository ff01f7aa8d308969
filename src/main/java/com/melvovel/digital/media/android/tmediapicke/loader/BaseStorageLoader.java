/*
 * Base class for storage-scoped loaders. AudioAlbumLoader and VideoAlbumLoader extend it to get a
 * selection string limited to the chosen StorageType. resolveStorageType goes the other way,
 * classifying one file path by the storage root it contains. Both methods read the local, SD card
 * and USB roots from StorageManager.getInstance(context) each time they run, and both match by
 * substring rather than by prefix.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.Context;

import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.utils.StorageManager;

/**
 * Base loader
 */
public class BaseStorageLoader {

    /**
     * @param context the context
     * @param filePath  the file path
     * @return StorageType
     */
    public StorageType resolveStorageType(Context context, String filePath) {
        // Order matters: local is tested before SD card and SD card before USB, so a path
        // containing more than one root is classified by the first. A null root is skipped, and a
        // path containing no root ends at ALL. For example, /storage/sdcard1/Movies/a.mp4 with SD
        // root /storage/sdcard1, and no local match, gives SD_CARD. filePath must be non-null,
        // since indexOf is called on it.
        if (StorageManager
                .getInstance(context)
                .getLocalPath() != null
                && filePath.indexOf(StorageManager.getInstance(context).getLocalPath()) != -1) {
            return StorageType.LOCAL;
        } else if (StorageManager.getInstance(context)
                .getSdCardPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getSdCardPath()) != -1) {
            return StorageType.SD_CARD;
        } else if (StorageManager.getInstance(context)
                .getUsbPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getUsbPath()) != -1) {
            return StorageType.USB;
        } else if ((StorageManager.getInstance(context)
                .getUsbPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getUsbPath()) != -1)
                || (StorageManager.getInstance(context)
                .getSdCardPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getSdCardPath()) != -1)) {
            return StorageType.USB_AND_SD;
        } else if ((StorageManager.getInstance(context)
                .getLocalPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getLocalPath()) != -1)
                || (StorageManager.getInstance(context)
                .getSdCardPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getSdCardPath()) != -1)) {
            return StorageType.LOCAL_AND_SD;
        } else if ((StorageManager.getInstance(context)
                .getLocalPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getLocalPath()) != -1)
                || (StorageManager.getInstance(context)
                .getUsbPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getUsbPath()) != -1)) {
            return StorageType.LOCAL_AND_SD;
        } else {
            return StorageType.ALL;
        }
    }

    /**
     * @param context the context
     * @param type    the type
     * @return the selection for the given storage type
     */
    public String buildSelection(Context context,
                                 StorageType type) {
        // type must be non-null, since switching on a null enum throws NullPointerException.
        switch (type) {
            case ALL:
                // Excludes every row whose column contains EXCLUDED_PATH as a substring.
                return "NOT " + MediaQueryConstants.MEDIA_COLUMNS[3] + " LIKE '%" +
                        MediaQueryConstants.EXCLUDED_PATH + "%'";

            case LOCAL:
                // Roots are concatenated straight into the pattern, and % or _ in a root act as
                // wildcards. For example, local root /storage/emulated/0 gives MEDIA_COLUMNS[3]
                // LIKE '%/storage/emulated/0%'.
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getLocalPath() + "%'";
            case SD_CARD:
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getSdCardPath()
                        + "%'";
            case USB:
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getUsbPath() + "%'";
            case LOCAL_AND_SD:
                // Two substring tests joined by OR, so rows on either the local or the SD card
                // root match.
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager.getInstance(context).getLocalPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%"
                        + StorageManager.getInstance(context)
                        .getSdCardPath() + "%'";
            case LOCAL_AND_USB:
                // Local or USB root, joined the same way with OR.
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager.getInstance(context).getLocalPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%"
                        + StorageManager.getInstance(context)
                        .getUsbPath() + "%'";
            case USB_AND_SD:
                // SD card or USB root, joined with OR.
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager.getInstance(context)
                        .getSdCardPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%"
                        + StorageManager.getInstance(context)
                        .getUsbPath() + "%'";
            default:
                // Fallback for any constant without its own case; it drops rows whose column
                // contains mnt.
                return "NOT " + MediaQueryConstants.MEDIA_COLUMNS[3] + " LIKE '%mnt%'";
        }
    }
}
