/*
 * Static helpers for media files: resolving an Android Uri to a file-system path, taking names and
 * extensions from paths, classifying a path by extension, and searching MediaInfo groups for an
 * item id. getFilePathFromUri picks a content Uri and selection according to the kind of Uri and
 * hands them to queryDataColumn, which reads the DATA column of the first matching row. The two
 * search methods walk groups and their urls in list order and stop at the first match. No state is
 * kept between calls.
 */
package com.pelnemex.dlnasender.api.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MediaFileUtil {


    /**
     * 查询字段
     *
     * @param context
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        // Returns null when the cursor is null or empty, when the column is missing, or when the
        // query throws; the cursor is closed in every case.
        String path = null;
        Cursor cursor = null;
        // The Images DATA constant is also used for video, audio and download Uris because it
        // names the same shared media column.
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(index);
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    /**
     * 获取文件名
     *
     * @param path
     * @return
     */
    public static String getFileName(String path) {
        // Takes the last path segment, so a name with no separator comes back unchanged; a null
        // path makes the File constructor throw.
        return new File(path).getName();
    }

    /**
     * 获取文件后缀名
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        String ext = "";
        if (fileName != null) {
            // The result keeps the dot and uses the last one: "clip.MP4" gives ".MP4", "a.tar.gz"
            // gives ".gz", and a name with no dot or a null name gives "".
            int lastIndex = fileName.lastIndexOf(".");
            if (-1 != lastIndex) {
                ext = fileName.substring(lastIndex);
            }
        }

        return ext;
    }

    /**
     * Returns the group holding the first MediaUrl whose media id equals itemId; an empty id, a
     * null or empty list, or no match gives null.
     */
    public static MediaInfo findGroupByItemId(List<MediaInfo> groups, String itemId) {
        if (TextUtils.isEmpty(itemId))
            return null;
        if (groups != null && groups.size() != 0) {
            for (MediaInfo group : groups) {
                if (group != null && group.getMediaUrls() != null) {
                    if (group.getMediaUrls().size() > 0) {
                        for (MediaInfo.MediaUrl items : group.getMediaUrls()) {
                            // itemId is the receiver, so a MediaUrl with a null media id is simply
                            // a non-match.
                            if (itemId.equals(items.getMediaId())) {
                                return group;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as findGroupByItemId, but returns the matching MediaUrl itself instead of its
     * group.
     */
    public static MediaInfo.MediaUrl findItemById(List<MediaInfo> groups, String itemId) {
        if (TextUtils.isEmpty(itemId))
            return null;
        if (groups != null && groups.size() != 0) {
            for (MediaInfo group : groups) {
                if (group != null && group.getMediaUrls() != null) {
                    if (group.getMediaUrls().size() > 0) {
                        for (MediaInfo.MediaUrl items : group.getMediaUrls()) {
                            if (itemId.equals(items.getMediaId())) {
                                return items;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * get real file path according to uri
     *
     * @param context
     * @param uri
     * @return
     * path
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;

        // Document Uris from the media or downloads providers, plain content Uris and file Uris
        // are handled; any other scheme, or a document Uri from another provider, leaves the path
        // null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) { // MediaProvider

                // Media document ids have the form "type:id"; for example "video:42" selects the
                // video table and queries _ID = 42, and any type other than video or audio falls
                // back to the images table.
                String[] split = documentId.split(":");
                String type = split[0];
                String id = split[1];
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The _ID column name is the same in the images, video and audio tables, so one
                // selection serves all three.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = queryDataColumn(context,
                        contentUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // Long.valueOf throws NumberFormatException for a non-numeric document id; the
                // path is then left null.
                try {
                    // The numeric document id is appended as the row id to the public downloads
                    // Uri, and the first row's DATA value becomes the path.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried as is, with no selection.
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // For a file Uri, the path part is returned directly without any lookup.
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * 判断是否为MediaProvider
     *
     * @param uri
     * @return
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 判断是否为DownloadsProvider
     *
     * @param uri
     * @return
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 判断文件类型
     *
     * @param uri
     * @return
     */
    public static DlnaConstants.MediaType getMediaType(String uri) {
        // Only the text after the last dot counts, so anything following the name changes the
        // result: "a.mp4?x=1" gives ".mp4?x=1" and UNKNOWN.
        String suffix = getFileExtension(uri);
        WXCastLog.d("Util", "getType suffix:" + suffix);
        // Matching ignores case, so ".MP4" is treated as ".mp4". A null uri yields "" and
        // UNKNOWN.
        switch (suffix.toLowerCase(Locale.ROOT)) {
            case ".m4v":
            case ".avi":
            case ".mp4":
            case ".rmvb":
            case ".qt":
            case ".mov":
            // Stream playlists and segments (.m3u8, .ts) are classed as video.
            case ".m3u8":
            case ".ts":
                return DlnaConstants.MediaType.VIDEO;

            case ".mp3":
            case ".wav":
            case ".flac":
            case ".aac":
                return DlnaConstants.MediaType.AUDIO;

            case ".gif":
            case ".png":
            case ".jpg":
            case ".jpeg":
            case ".bmp":
            case ".webp":
                return DlnaConstants.MediaType.PIC;

            default:
                return DlnaConstants.MediaType.UNKNOWN;
        }
    }
}
