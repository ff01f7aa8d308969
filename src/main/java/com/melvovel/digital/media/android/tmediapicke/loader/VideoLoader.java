/*
 * Queries the device's video media store and hands the matching videos, newest first, to a
 * VideoAlbumCallback through a Handler. The constructor stores the storage type, an optional
 * bucket name, the callback and the handler. run() combines the base class's storage filter with
 * an optional literal bucket-name match, then reads every row whose file exists into a VideoItem2.
 * It posts onVideosLoaded, or onError when the query yields no cursor. MediaCollectionManager runs
 * it on its thread pool, so the query never blocks the handler's thread.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoLoader extends BaseBucketLoader implements Runnable{

    /**
     * Both the result and the error are posted to this handler, so callbacks run on its looper
     * rather than on the worker thread.
     */
    private Handler handler;
    private ContentResolver contentResolver;
    private Context context;
    private VideoAlbumCallback callbacks;
    private StorageType storageType;
    private String bucketName;
    /**
     * Cleared at the start of each run and passed directly to onVideosLoaded, so the callback
     * holds this loader's own list.
     */
    private List<VideoItem2> items;


    /**
     * Only stores its arguments and fetches the content resolver. No query happens until run(),
     * and a null or empty bucketName loads every video.
     */
    public VideoLoader(Context context,
                               StorageType loaderStorageType,
                               String bucketName,
                               VideoAlbumCallback callbacks,
                               Handler handler){
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.storageType = loaderStorageType;
        this.callbacks = callbacks;
        this.bucketName = bucketName;
        this.handler = handler;
        this.items = new ArrayList<>();
    }

    @Override
    public void run() {
        Cursor cursor;
        final String selection;
        final String[] selectionArgs;
        // No bucket name means no LIKE clause and no bound arguments, only the storage-type
        // selection.
        if (TextUtils.isEmpty(bucketName)) {
            selection = buildSelection(context, storageType);
            selectionArgs = null;
        } else {
            // Column 7 is the bucket display name, matching setBucketDisplayName below. %, _ and \
            // in the bound name are escaped so they match literally.
            selection = MediaQueryConstants.VIDEO_PROJECTION[7] + " LIKE ? ESCAPE '\\' AND " + buildSelection(context, storageType);
            // Backslash is replaced before % and _ so the escapes added for those two are not
            // escaped again. Example: a_b becomes a\_b, so the underscore no longer matches any
            // single character.
            selectionArgs = new String[]{bucketName.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")};
        }

        // DATE_ADDED without a direction sorts oldest first; the loop below walks the rows in
        // reverse.
        cursor = contentResolver.query(MediaQueryConstants.VIDEO_URI, MediaQueryConstants.VIDEO_PROJECTION, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED);

        // With no cursor nothing is loaded. onError is posted once and the method returns before
        // items is cleared.
        if(cursor == null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null)
                        callbacks.onError(new Throwable("cursor is null !"));
                }
            });
            return;
        }
        items.clear();

        // The finally block closes the cursor even if reading a column throws. In that case no
        // result is posted at all.
        try {
        // moveToLast is false on an empty result, so an empty list is still delivered.
        boolean state = cursor.moveToLast();

        if(state){
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[5]));
                // stat is false for a row with no path or a missing file. Such a row leaves its
                // VideoItem2 empty and it is never added.
                boolean stat = path != null && new File(path).exists();
                VideoItem2 item = new VideoItem2();
                if(stat) {
                    item.setId(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[0])));
                    item.setTitle(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[1])));
                    item.setDisplayName(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[2])));
                    item.setArtist(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[3])));
                    item.setDuration(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[4])));
                    item.setData(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[5])));
                    item.setSize(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[6])));
                    item.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[7])));
                    item.setBucketId(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[8])));
                    item.setBookmark(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[9])));
                    item.setDateAdded(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[10])));
                    item.setDateModified(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[11])));
                    item.setDateTaken(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[12])));
                    item.setHeight(cursor.getInt(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[13])));
                    item.setWidth(cursor.getInt(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[14])));
                    item.setMimeType(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[15])));
                    item.setDescription(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[16])));
                    item.setMiniThumbMagic(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[17])));
                    item.setThumbnailsData(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_PROJECTION[18])));
                    // 102: 视频条目类型
                    item.setType(102);
                    items.add(item);
                }

            } while (cursor.moveToPrevious());
        }
        } finally {
            cursor.close();
        }
        // Posted only after the cursor is closed. The callback is checked on the handler's thread,
        // and a null callback drops the list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null)
                    callbacks.onVideosLoaded(items, storageType);
            }
        });
    }

}
