/*
 * Loads the audio tracks of one folder on a background thread, or of every folder when bucketName
 * is empty, and delivers them as AudioItem2 objects through a Handler. run combines an optional
 * LIKE filter on AUDIO_COLUMNS[5], the column read as the file path, with the storage filter from
 * BaseBucketLoader.buildSelection. It then walks the rows newest first. A row is kept only if its
 * file exists and, when bucketName is set, its derived folder name equals bucketName exactly. Each
 * kept row is copied field by field from AUDIO_COLUMNS into a new item, and both the result and a
 * null-cursor error are posted to the Handler.
 */
package com.melvovel.digital.media.android.tmediapicke.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioLoader
        extends BaseBucketLoader
        implements Runnable{

    private Context context;
    private ContentResolver resolver;
    private StorageType storageType;
    private AudioAlbumCallback callback;
    private Handler handler;
    /**
     * This list is passed to onAudioInfoLoaded by reference, and the next run clears and refills
     * the same instance.
     */
    private List<AudioItem2> images;
    private String basePath;
    /**
     * Folder name to match; null or empty means no folder filter is applied.
     */
    private String bucketName;

    public AudioLoader(Context context,
                             StorageType storageType,
                             String bucketName,
                             AudioAlbumCallback callback,
                             Handler handler) {
        this.context = context;
        resolver = context.getContentResolver();
        this.storageType = storageType;
        this.callback = callback;
        this.bucketName = bucketName;
        this.handler = handler;
        images = new ArrayList<>();
    }

    // Strips the file name from the path and returns the name of the parent folder
    private String extractName(String path, String name) {
        // For path /a/Music/x.mp3 and name x.mp3, every /x.mp3 is removed, basePath becomes
        // /a/Music, and Music is returned. A name that does not occur leaves the path whole, so
        // its last segment comes back.
        path = path.replace(File.separator + name, "");
        basePath = path;
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    @Override
    public void run() {
        // bucketName goes in as a bound argument wrapped in %, so it matches as a substring, and
        // any % or _ inside it also act as LIKE wildcards.
        String[] selectionArgs = TextUtils.isEmpty(bucketName) ?
                null
                : new String[]{"%" + bucketName + "%"};
        // The LIKE clause only narrows the rows; the exact folder comparison in the loop makes the
        // final match.
        String selection = TextUtils.isEmpty(bucketName) ?
                buildSelection(context, storageType)
                : MediaQueryConstants.AUDIO_COLUMNS[5] + " LIKE ? AND " + buildSelection(context, storageType);

        // A null projection returns all columns, which the getColumnIndex lookups below read from.
        // Rows come in ascending date-added order and are read backwards, so the newest come
        // first.
        Cursor cursor = resolver.query(MediaQueryConstants.AUDIO_URI, null, selection, selectionArgs, MediaStore.Audio.Media.DATE_ADDED);

        // On a null cursor, onError is posted and images keeps its previous contents.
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

        images.clear();

        if (cursor.moveToLast()) {
            do {
                File file;
                AudioItem2 item;
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[5]));
                // This reads the same column as path, so extractName below works on the full file
                // path.
                String displayName = cursor.getString(cursor
                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[5]));
                file = new File(path);
                String bucket = cursor
                        .getString(cursor
                                .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[2]));
                // Strips the AUDIO_COLUMNS[2] value from the path to get the folder name; for
                // example, path /a/MusicOld/x.mp3 with x.mp3 gives MusicOld.
                String name = extractName(displayName, bucket);
                // With bucketName Music, the LIKE filter also lets /a/MusicOld/x.mp3 through, but
                // MusicOld is not equal to Music, so the row is skipped.
                if (TextUtils.isEmpty(bucketName) || name.equals(bucketName)) {
                    // A row whose file is gone from disk is skipped even when its folder matches.
                    if (file.exists()) {
                        item = new AudioItem2();
                        // Each setter takes the AUDIO_COLUMNS entry at the matching position;
                        // duration, size and the two dates are read with getLong, and the rest as
                        // strings.
                        item.setId(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[0])));
                        item.setTitle(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[1])));
                        item.setDisplayName(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[2])));
                        item.setArtist(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[3])));
                        item.setDuration(cursor
                                .getLong(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[4])));
                        item.setData(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[5])));
                        item.setSize(cursor
                                .getLong(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[6])));
                        item.setAlbum(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[7])));
                        item.setAlbumId(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[8])));
                        item.setTrack(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[9])));
                        item.setBookmark(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[10])));
                        item.setDateAdded(cursor
                                .getLong(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[11])));
                        item.setDateModified(cursor
                                .getLong(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[12])));
                        item.setMimeType(cursor
                                .getString(cursor
                                        .getColumnIndex(MediaQueryConstants.AUDIO_COLUMNS[13])));
                        // This is the same type code that AudioAlbumLoader sets on its albums.
                        item.setType(103);
                        images.add(item);
                    }
                }
            } while (cursor.moveToPrevious());
        }
        // The cursor is closed on the worker thread before the list is handed over.
        cursor.close();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // callback is checked when the posted task runs on the Handler thread.
                if (callback != null) {
                    callback.onAudioInfoLoaded(images, storageType);
                }
            }
        });
    }
}
