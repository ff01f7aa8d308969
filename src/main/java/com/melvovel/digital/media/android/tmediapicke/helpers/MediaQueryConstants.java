package com.melvovel.digital.media.android.tmediapicke.helpers;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Content URIs and column sets of the MediaStore queries. The loaders read columns by the index
 * noted beside each array, so the order of every array matters.
 */
public class MediaQueryConstants {

    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public static final Uri AUDIO_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    /**
     * Rows whose file path contains this part (app-private folders) are left out of ALL queries.
     */
    public static final String EXCLUDED_PATH = "/Android/data/";

    /**
     * Columns shared by every media table: [3] is the file path the storage selections filter on.
     */
    public static final String[] MEDIA_COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE
    };

    /**
     * [0] path, [1] display name: the folder of an audio file is its path without the name.
     */
    public static final String[] AUDIO_ALBUM_PROJECTION = {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME
    };

    /**
     * [0] id, [1] title, [2] display name, [3] artist, [4] duration, [5] path, [6] size,
     * [7] album, [8] album id, [9] track, [10] bookmark, [11] added, [12] modified, [13] mime type.
     */
    public static final String[] AUDIO_COLUMNS = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.BOOKMARK,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.MIME_TYPE
    };

    /**
     * [0] id, [1] title, [2] display name, [3] path, [4] size, [5] bucket name, [6] bucket id,
     * [7] added, [8] modified, [9] taken, [10] height, [11] width, [12] mime type,
     * [13] description, [14] mini thumb magic, [15] thumbnail (the file itself).
     */
    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DESCRIPTION,
            MediaStore.Images.Media.MINI_THUMB_MAGIC,
            MediaStore.Images.Media.DATA
    };

    /**
     * [0] id, [1] title, [2] display name, [3] artist, [4] duration, [5] path, [6] size,
     * [7] bucket name, [8] bucket id, [9] bookmark, [10] added, [11] modified, [12] taken,
     * [13] height, [14] width, [15] mime type, [16] description, [17] mini thumb magic,
     * [18] thumbnail (the file itself; Glide draws a frame of it).
     */
    public static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BOOKMARK,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DESCRIPTION,
            MediaStore.Video.Media.MINI_THUMB_MAGIC,
            MediaStore.Video.Media.DATA
    };

    /**
     * [0] id, [1] bucket id, [2] bucket name, [3] path (the album loaders group rows by bucket).
     */
    public static final String[] VIDEO_ALBUM_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA
    };
}
