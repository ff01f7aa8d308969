/*
 * Helpers that a loader extends to map a file path to a StorageType and to turn a StorageType into
 * an SQL selection over MediaQueryConstants.MEDIA_COLUMNS[3]. Both methods read the local, SD card
 * and USB roots from StorageManager.getInstance(context) on each call, so they use whatever paths
 * it reports at that moment. AudioLoader extends this class and passes buildSelection's result to
 * its query. Matching is plain substring containment, not a prefix check.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.Context;

import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.utils.StorageManager;

public class BaseBucketLoader {

    /**
     * Roots are tested in the order local, SD card, then USB, and the first non-null root found
     * anywhere in filePath picks LOCAL, SD_CARD or USB. A path containing none of them falls
     * through to ALL. For example, with local root /storage/emulated/0, the path
     * /storage/emulated/0/Music/a.mp3 gives LOCAL. filePath must be non-null, since indexOf is
     * called on it.
     */
    public StorageType resolveStorageType(Context context, String filePath) {
        if (StorageManager
                .getInstance(context)
                .getLocalPath() != null
                && filePath.indexOf(StorageManager.getInstance(context).getLocalPath()) != -1) {
            return StorageType.LOCAL;
        } else if (StorageManager
                .getInstance(context)
                .getSdCardPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getSdCardPath()) != -1) {
            return StorageType.SD_CARD;
        } else if (StorageManager
                .getInstance(context)
                .getUsbPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getUsbPath()) != -1) {
            return StorageType.USB;
        } else if ((StorageManager
                .getInstance(context)
                .getUsbPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getUsbPath()) != -1)
                || (StorageManager
                .getInstance(context)
                .getSdCardPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getSdCardPath()) != -1)) {
            return StorageType.USB_AND_SD;
        } else if ((StorageManager.getInstance(context)
                .getLocalPath() != null
                && filePath.indexOf(StorageManager.getInstance(context)
                .getLocalPath()) != -1)
                || (StorageManager.getInstance(context).getSdCardPath() != null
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
     * Returns a WHERE fragment whose roots are pasted into the text rather than bound as
     * arguments. type must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public String buildSelection(Context context,
                                 StorageType type) {
        switch (type) {
            case ALL:
                // Excludes rows whose column contains EXCLUDED_PATH anywhere; the column NOT LIKE
                // form here behaves in SQL the same as the NOT column LIKE form in
                // BaseStorageLoader.
                return MediaQueryConstants.MEDIA_COLUMNS[3] + " NOT LIKE '%" +
                        MediaQueryConstants.EXCLUDED_PATH +
                        "%'";
            case LOCAL:
                // With a local root of /storage/emulated/0, this yields MEDIA_COLUMNS[3] LIKE
                // '%/storage/emulated/0%', which matches the root at any position in the column.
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
                // A row on either root matches: the two LIKE tests are joined by OR without
                // surrounding parentheses.
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getLocalPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getSdCardPath() + "%'";
            case LOCAL_AND_USB:
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getLocalPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getUsbPath() + "%'";
            case USB_AND_SD:
                return MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getSdCardPath()
                        + "%' OR " + MediaQueryConstants.MEDIA_COLUMNS[3]
                        + " LIKE '%" + StorageManager
                        .getInstance(context)
                        .getUsbPath() + "%'";
            default:
                // Used for any StorageType constant without a case above; it drops rows whose
                // column contains mnt.
                return "NOT " + MediaQueryConstants.MEDIA_COLUMNS[3] + " LIKE '%mnt%'";
        }
    }
}
