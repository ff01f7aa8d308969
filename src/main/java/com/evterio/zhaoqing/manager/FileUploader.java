/*
 * Uploads a local file in pieces, one request at a time. upload works out the piece count.
 * uploadChunk then has writeSlice copy one piece into a temporary cache file and sends that file.
 * On success uploadChunk calls itself for the next piece, passing on the upload_id, key and parts
 * values the server just returned. The last piece's response supplies the URL and cover handed to
 * onComplete. A write failure or request error ends the chain in onError. The single instance
 * keeps no per-upload fields.
 */
package com.evterio.zhaoqing.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.net.loader.MultiUploadLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.MultiUploadResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件上传：按CHUNK_SIZE切片，通过MultiUploadLoader（v3/upload/sliceUpload）逐片上传，
 * 服务端在第一片时返回upload_id/key，之后每片带回；最后一片返回文件地址和视频封面。
 */
public class FileUploader {

    /**
     * Piece size in bytes (1 MiB). Every piece except the last is exactly this long.
     */
    private static final int CHUNK_SIZE = 1024 * 1024;

    public static FileUploader getInstance() {
        return SingleHolder.instance;
    }

    /**
     * 上传path指向的本地文件，mime如"video/mp4"、"image/png"。回调都在主线程。
     */
    public void upload(Context context, String path, String mime, UploadListener listener) {
        File file = new File(path);
        listener.onStart();
        long size = file.length();
        // This is ceiling division with a minimum of one piece. A 2,500,000-byte file gives
        // (2500000 + 1048575) / 1048576 = 3 pieces. A file of length 0 still gives 1 piece.
        int chunks = (int) Math.max(1, (size + CHUNK_SIZE - 1) / CHUNK_SIZE);
        // The first piece goes out with empty upload id, key and parts, since the server has not
        // issued them yet.
        uploadChunk(context, file, mime, 0, chunks, "", "", "", listener);
    }

    private void uploadChunk(Context context, File file, String mime, int chunk, int chunks,
                             String uploadId, String key, String parts, UploadListener listener) {
        File slice;
        try {
            slice = writeSlice(context, file, chunk);
        } catch (IOException e) {
            listener.onError(-1, e.getMessage());
            return;
        }
        new MultiUploadLoader()
                .uploadChunk(slice.getPath(), file.getName(), String.valueOf(chunk), String.valueOf(chunks),
                        uploadId, key, parts, String.valueOf(file.length()), mime)
                .subscribe(new ApiObserver<MultiUploadResp>() {
                    @Override
                    public void onSuccess(@NonNull MultiUploadResp resp) {
                        // The temporary piece file is deleted on both success and error, so at
                        // most one piece per upload sits in the cache.
                        slice.delete();
                        MultiUploadResp.DataBean data = resp.getData();
                        // With chunks = 3, pieces 0 and 1 recurse to the next piece, and piece 2
                        // ends the upload.
                        if (chunk + 1 < chunks) {
                            uploadChunk(context, file, mime, chunk + 1, chunks,
                                    data.getUpload_id(), data.getKey(), data.getParts(), listener);
                        } else {
                            listener.onComplete(data.getUrl(), data.getCover());
                        }
                    }

                    @Override
                    public void onError(int code, @NonNull String msg) {
                        slice.delete();
                        listener.onError(code, msg);
                    }
                });
    }

    /**
     * 把第chunk片写到缓存目录的临时文件里。
     */
    private File writeSlice(Context context, File file, int chunk) throws IOException {
        // The name holds the piece index and the file name, so consecutive pieces of one file get
        // different temporary files.
        File slice = new File(context.getCacheDir(), "upload_" + chunk + "_" + file.getName());
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             FileOutputStream out = new FileOutputStream(slice)) {
            long offset = (long) chunk * CHUNK_SIZE;
            // The last piece is shorter. For 2,500,000 bytes, piece 2 starts at offset 2,097,152
            // and is 402,848 bytes long. For an empty file the length is 0 and an empty piece is
            // written.
            int length = (int) Math.min(CHUNK_SIZE, file.length() - offset);
            byte[] buffer = new byte[length];
            in.seek(offset);
            in.readFully(buffer);
            out.write(buffer);
        }
        return slice;
    }

    public interface UploadListener {
        void onStart();

        void onError(int code, String msg);

        /**
         * @param url   上传后的文件地址
         * @param cover 视频封面地址（图片为空）
         */
        void onComplete(String url, String cover);
    }

    private static class SingleHolder {
        private static final FileUploader instance = new FileUploader();
    }
}
