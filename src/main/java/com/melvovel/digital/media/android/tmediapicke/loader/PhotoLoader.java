/*
 * Queries the device's image media store and hands the matching images, newest first, to a
 * PhotoAlbumCallback through a Handler. The constructor only captures what the query needs. run()
 * builds a selection from the base class's storage filter plus an optional bucket-name match, and
 * turns each row whose file still exists into an ImageItem2. It then posts either onPhotosLoaded
 * or onError. Because run() does blocking I/O, MediaCollectionManager submits it to its thread
 * pool rather than running it on the handler's thread.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoLoader extends BaseBucketLoader implements Runnable{

    /**
     * Results and errors are posted here, so callbacks run on this handler's looper and never on
     * the thread executing run().
     */
    private Handler handler;
    private ContentResolver contentResolver;
    private Context context;
    private PhotoAlbumCallback callbacks;
    private StorageType storageType;
    private String bucketName;
    /**
     * Filled by run() and cleared at the start of each run. This same list instance is passed to
     * onPhotosLoaded, not a copy.
     */
    private List<ImageItem2> items;



    /**
     * Nothing is queried here. The resolver is taken from the context once and reused by run(),
     * and a null or empty bucketName means all images.
     */
    public PhotoLoader(Context context,
                               StorageType loaderStorageType,
                               String bucketName,
                               PhotoAlbumCallback callbacks,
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
        String[] selectionArgs = null;
        // With no bucket name only the storage-type selection applies and selectionArgs stays
        // null, so no argument is bound.
        if (TextUtils.isEmpty(bucketName)) {
            selection = buildSelection(context, storageType);
        } else {
            // Column 5 is the bucket display name, as the setter below shows. The name is bound as
            // an argument rather than spliced into the SQL, and %, _ and \ in it are escaped so they
            // match literally.
            selection = MediaQueryConstants.IMAGE_PROJECTION[5] + " LIKE ? ESCAPE '\\' AND " + buildSelection(context, storageType);
            // The backslash must be escaped first, or the backslashes added for % and _ would
            // themselves be doubled. Example: my_pics% becomes my\_pics\%, which LIKE with ESCAPE
            // '\' matches only as that exact name.
            selectionArgs = new String[]{bucketName.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")};
        }
        // DATE_ADDED with no direction sorts ascending, so the oldest image is the first row.
        cursor = contentResolver.query(MediaQueryConstants.IMAGE_URI, MediaQueryConstants.IMAGE_PROJECTION,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED);
        // A null cursor is reported once through onError on the handler. onPhotosLoaded is not
        // called and items is left as it was.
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

        // Walking from the last row backwards reverses the ascending sort, which gives
        // newest-first order. On an empty result moveToLast returns false, the loop is skipped,
        // and an empty list is still delivered.
        boolean state = cursor.moveToLast();

        if(state){
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[3]));
                // Rows with no path, or whose file is no longer on disk, are skipped. The
                // delivered list can therefore be shorter than the cursor's row count.
                if(path == null || !new File(path).exists())
                    continue;
                ImageItem2 item = new ImageItem2();
                item.setId(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[0])));
                item.setTitle(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[1])));
                item.setDisplayName(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[2])));
                item.setData(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[3])));
                item.setSize(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[4])));
                item.setBucketDisplayName(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[5])));
                item.setBucketId(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[6])));
                item.setDateAdded(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[7])));
                item.setDateModified(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[8])));
                item.setDateTaken(cursor.getLong(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[9])));
                item.setHeight(cursor.getInt(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[10])));
                item.setWidth(cursor.getInt(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[11])));
                item.setMimeType(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[12])));
                item.setDescription(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[13])));
                item.setMiniThumbMagic(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[14])));
                item.setThumbnailsData(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.IMAGE_PROJECTION[15])));
                // 101: 图片条目类型
                item.setType(101);
                items.add(item);
            } while (cursor.moveToPrevious());
        }
        // Closed before posting, so the callback only sees the ImageItem2 objects built from the
        // rows, never the cursor.
        cursor.close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is checked when the post runs on the handler's thread. If it is
                // null, the loaded list is simply dropped.
                if (callbacks != null)
                    callbacks.onPhotosLoaded(items, storageType);
            }
        });
    }

}
