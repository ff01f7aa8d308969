/*
 * ResponseBody wrapper that reports read progress. On construction it calls onStart with the
 * wrapped body's content length. Its source then counts bytes as they are read and sends a
 * percentage after each read that returns data. contentLength and contentType delegate to the
 * wrapped body.
 */
package com.evterio.zhaoqing.net.download;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 带进度的响应体
 */

public class ProgressResponseBody extends ResponseBody  {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private FileDownloader.ProgressCallback listener;

    public ProgressResponseBody(ResponseBody responseBody, FileDownloader.ProgressCallback progressCallback){
        this.responseBody = responseBody;
        listener = progressCallback;
        // onStart fires when the interceptor builds the response, before any byte has been read.
        listener.onStart(responseBody.contentLength());
    }

    private Source wrapSource(Source source){
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1L ? bytesRead : 0;
                // Example: with contentLength 4000 and 1000 bytes read so far this gives 25. The
                // value is computed on every read but reported only when bytesRead is not -1,
                // which marks the end of the stream.
                int progress = (int)((totalBytesRead * 100) / contentLength());
                if (bytesRead != -1L) {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }

                return bytesRead;
            }
        };

    }

    @NonNull
    @Override
    public BufferedSource source() {
        // The wrapped source is created once and cached, so each byte is counted once however
        // often source() is called.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }
}
