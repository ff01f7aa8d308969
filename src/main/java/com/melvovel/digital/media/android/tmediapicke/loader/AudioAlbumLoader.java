/*
 * Groups audio files into folder-based albums on a background thread and hands the result to a
 * callback through a Handler. run builds a storage filter with the inherited buildSelection and
 * queries MediaQueryConstants.AUDIO_URI. It then walks the rows newest first and derives each
 * row's folder name with extractName. Rows whose file no longer exists are dropped; the first row
 * seen for a folder creates a PlainAlbum, and later rows raise its count. The finished list and a
 * cursor failure are both posted to the Handler, so the callback runs on that Handler's thread.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.PlainAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioAlbumLoader
        extends BaseStorageLoader
        implements Runnable {

    private Context context;
    private ContentResolver resolver;
    private StorageType storageType;
    private AudioAlbumCallback callback;
    private Handler handler;
    /**
     * The callback receives this list by reference, and a later run on this loader clears and
     * refills the same instance the callback already holds.
     */
    private List<PlainAlbum> albums;
    /**
     * Holds the stripped path from the most recent extractName call and is overwritten on every
     * row.
     */
    private String basePath;

    public AudioAlbumLoader(Context context,
                            StorageType storageType,
                            AudioAlbumCallback callback,
                            Handler handler) {
        this.context = context;
        resolver = context.getContentResolver();
        this.storageType = storageType;
        this.callback = callback;
        this.handler = handler;
        albums = new ArrayList<>();
    }

    // Strips the file name from the path and returns the name of the parent folder
    private String extractName(String path, String name) {
        // Every occurrence of separator plus name is removed. For path /a/Music/x.mp3 and name
        // x.mp3 this leaves /a/Music, which becomes basePath, and Music, the text after the last
        // separator, is returned. If name does not occur, the path is unchanged and its last
        // segment comes back. With no separator at all, lastIndexOf gives -1 and the whole string
        // is returned.
        path = path.replace(File.separator + name, "");
        basePath = path;
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }


    @Override
    public void run() {
        // storageType must be non-null, because buildSelection switches on it.
        String selection = buildSelection(context, storageType);
        // Rows are sorted ascending by date added; the loop below reads from the last row
        // backwards, so albums are created newest first.
        Cursor cursor = resolver.query(
                MediaQueryConstants.AUDIO_URI,
                MediaQueryConstants.AUDIO_ALBUM_PROJECTION,
                selection,
                null,
                MediaStore.Images.Media.DATE_ADDED
        );

        // A null cursor is reported through onError on the Handler thread, and albums keeps
        // whatever the previous run left in it.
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
        albums.clear();
        List<PlainAlbum> data = new ArrayList<>(cursor.getCount());
        // This list runs parallel to data: the name at index i belongs to the album at index i, so
        // indexOf on the names finds the album to update.
        List<String> knownNames = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                File file;
                String bucketName;
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.AUDIO_ALBUM_PROJECTION[0]));
                bucketName = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.AUDIO_ALBUM_PROJECTION[1]));
                // The folder name is derived from the full path and the projection's second
                // column; for example, /a/Music/x.mp3 with x.mp3 gives Music.
                bucketName = extractName(path, bucketName);

                file = new File(path);

                // Only rows whose file is present on disk count towards an album.
                if (file.exists()) {
                    PlainAlbum album;
                    if (!knownNames.contains(bucketName)) {
                        album = new PlainAlbum();
                        album.setBucketName(bucketName);
                        data.add(album);
                        knownNames.add(bucketName);
                    } else {
                        album = data.get(knownNames.indexOf(bucketName));
                        // For a repeat folder name, the album created for it earlier has its count
                        // raised by one.
                        album.setCount(album.getCount() + 1);
                    }
                    album.setType(103);
                }
            } while (cursor.moveToPrevious());
        }
        // The cursor is closed on the worker thread before posting, so only the built list crosses
        // to the Handler thread.
        cursor.close();
        albums.clear();
        albums.addAll(data);

        // callback is checked when the posted task runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onAudioAlbumLoaded(albums, storageType);
            }
        });
    }
}
