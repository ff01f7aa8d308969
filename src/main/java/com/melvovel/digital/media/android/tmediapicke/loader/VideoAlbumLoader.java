/*
 * Builds the list of video albums on a background thread and delivers it to a VideoAlbumCallback
 * through a Handler. run queries MediaQueryConstants.VIDEO_URI with the storage selection from
 * BaseStorageLoader, walks the rows newest first and groups them by the VIDEO_ALBUM_PROJECTION[2]
 * value. The first row of each group, which is its newest, creates the VideoAlbum and sets its
 * preview Uri; later rows only raise the count. Rows with no path or a missing file are skipped.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.VideoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoAlbumLoader extends BaseStorageLoader implements Runnable {

    private Handler handler;
    private Context context;
    private ContentResolver contentResolver;
    private VideoAlbumCallback callbacks;
    private StorageType storageType;
    /**
     * This list is handed to onVideoAlbumsLoaded by reference, and each run clears and refills the
     * same list.
     */
    private List<VideoAlbum> items;

    public VideoAlbumLoader(Context context,
                             StorageType loaderStorageType,
                             VideoAlbumCallback callbacks,
                             Handler handler) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        this.storageType = loaderStorageType;
        this.callbacks = callbacks;
        this.handler = handler;
        this.items = new ArrayList<>();
    }

    private Uri buildVideoUri(String video_id){
        // Appends the id as a path segment; for example, id 42 gives VIDEO_URI followed by /42.
        return Uri.withAppendedPath(MediaQueryConstants.VIDEO_URI, video_id);
    }

    @Override
    public void run() {

        Cursor cursor = null;
        final String selection = buildSelection(context, storageType);

        // Rows come in ascending date-added order; reading from the last row backwards gives
        // newest first.
        cursor = contentResolver.query(MediaQueryConstants.VIDEO_URI, MediaQueryConstants.VIDEO_ALBUM_PROJECTION, selection, null, MediaStore.Video.Media.DATE_ADDED);

        // On a null cursor, the error is posted and items keeps its previous contents.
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

        Collection<VideoAlbum> temp = new ArrayList<>(cursor.getCount());
        // Grouping keys in insertion order, parallel to temp: index i here is the album at index i
        // there.
        List<String> mBucketIds = new ArrayList<>();

        boolean state = cursor.moveToLast();

        if(state){
            do {
                VideoAlbum album = null;
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[2]));
                String id = cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[0]));
                String path = cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[3]));
                // continue inside a do-while jumps to the moveToPrevious condition, so skipped
                // rows still advance the cursor.
                if(path == null || !new File(path).exists())
                    continue;
                if(!mBucketIds.contains(bucketId)){
                    album = new VideoAlbum();
                    // The album's bucket id comes from projection column 1, while the grouping key
                    // from column 2 is stored as its bucket name.
                    album.setBucketId(cursor.getString(cursor.getColumnIndex(MediaQueryConstants.VIDEO_ALBUM_PROJECTION[1])));
                    album.setBucketName(bucketId);
                    // The preview points at the newest video in the group, because rows are read
                    // newest first.
                    album.setPreviewUri(buildVideoUri(id).toString());
                    temp.add(album);
                    mBucketIds.add(bucketId);
                }else{
                    // temp is an ArrayList, so toArray keeps insertion order and the index from
                    // mBucketIds lands on the matching album; the array is rebuilt for every
                    // repeat row.
                    album = ((VideoAlbum) temp.toArray()[mBucketIds.indexOf(bucketId)]);
                    album.setCount(album.getCount() + 1);
                }
                // 102: 视频相册类型
                album.setType(102);
            } while (cursor.moveToPrevious());
        }
        // The cursor is closed on the worker thread before the list is handed to the Handler.
        cursor.close();

        items.clear();
        items.addAll(temp);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null)
                    callbacks.onVideoAlbumsLoaded(items, storageType);
            }
        });
    }
}
