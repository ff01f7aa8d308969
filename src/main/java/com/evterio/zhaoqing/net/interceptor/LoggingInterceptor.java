/*
 * Logs the method and URL before sending, then the status, URL and elapsed time once the response
 * arrives.
 */
package com.evterio.zhaoqing.net.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日志拦截器：打印请求地址、响应码、耗时和响应内容
 */

public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";
    private static final long MAX_BODY_LOG = 4096;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.i(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Converts nanoseconds to whole milliseconds, rounding down.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        // peekBody copies up to 4096 bytes without consuming the body, so the returned response
        // can still be read in full. Longer bodies are logged cut at that length.
        Log.i(TAG, response.peekBody(MAX_BODY_LOG).string());
        return response;
    }
}
