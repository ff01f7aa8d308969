/*
 * Queries the image table with the album column set and the storage selection, then folds every
 * row whose file still exists into one ImageAlbum per bucket name, newest first. run() does the
 * query, walks the cursor backwards and posts either an error or the album list through the
 * handler, so the callback runs on the handler's thread.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups image rows into albums by bucket name and posts the list through the handler.
 */
public class PhotoAlbumLoader
        extends BaseStorageLoader implements Runnable {

    private Context context;
    private ContentResolver resolver;
    private StorageType storageType;
    private PhotoAlbumCallback callback;
    private Handler handler;
    /**
     * Holds the latest result; each run clears and refills it, and the callback gets this same
     * list.
     */
    private List<ImageAlbum> videos;

    public PhotoAlbumLoader(Context context,
                            StorageType storageType,
                            PhotoAlbumCallback callback,
                            Handler handler) {
        this.context = context;
        resolver = context.getContentResolver();
        this.storageType = storageType;
        this.callback = callback;
        this.handler = handler;
        videos = new ArrayList<>();
    }

    @Override
    public void run() {
        // The selection from BaseStorageLoader limits rows to the chosen storage; no selection
        // args are passed, so it must stand on its own.
        String selection = buildSelection(context, storageType);

        // Index 1 of VIDEO_ALBUM_PROJECTION is the bucket id, 2 the bucket name and 3 the path,
        // read below by column name.
        Cursor cursor = resolver.query(
                MediaQueryConstants.IMAGE_URI,
                MediaQueryConstants.VIDEO_ALBUM_PROJECTION,
                selection,
                null,
                MediaStore.Video.Media.DATE_ADDED
        );

        // A null cursor is reported through onError, and onPhotoAlbumsLoaded is not called.
        if (cursor == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null)
                        callback.onError(new Throwable("cursor is null !"));
                }
            });
            return;
        }

        // These two lists run in parallel: the album at index i belongs to the name at index i,
        // which is how indexOf finds an existing album.
        List<ImageAlbum> data = new ArrayList<>(cursor.getCount());
        List<String> knownNames = new ArrayList<>();

        // The sort is DATE_ADDED ascending, so walking from the last row visits the newest images
        // first.
        if (cursor.moveToLast()) {
            do {
                String bucketName;
                bucketName = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[2]));
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[3]));
                // Rows whose file is gone from disk neither start an album nor add to a count.
                if (path != null && new File(path).exists()) {
                    ImageAlbum video;
                    // Grouping is by name, so two buckets sharing a name merge under the first id.
                    // The newest row starts the album and gives its preview; e.g. three images in
                    // one bucket give one album whose count was raised twice.
                    if (!knownNames.contains(bucketName)) {
                        video = new ImageAlbum();
                        video.setBucketId(cursor.getString(cursor
                                .getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[1])));
                        video.setBucketName(cursor.getString(cursor
                                .getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[2])));
                        video.setPreviewPath(cursor.getString(cursor
                                .getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[3])));
                        data.add(video);
                        knownNames.add(bucketName);
                    } else {
                        video = data.get(knownNames.indexOf(bucketName));
                        video.setCount(video.getCount() + 1);
                    }
                    video.setType(101);
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        videos.clear();
        videos.addAll(data);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPhotoAlbumsLoaded(videos, storageType);
                }
            }
        });
    }
}
