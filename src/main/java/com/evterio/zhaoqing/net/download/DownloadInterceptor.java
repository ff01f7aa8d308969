package com.evterio.zhaoqing.net.download;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that swaps each response body for a ProgressResponseBody, so reading the body
 * reports start and progress to the given callback.
 */
public class DownloadInterceptor implements Interceptor{
    private FileDownloader.ProgressCallback listener;

    public DownloadInterceptor(FileDownloader.ProgressCallback listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request passes through unchanged; only the body of the response returned by the rest
        // of the chain is wrapped.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
