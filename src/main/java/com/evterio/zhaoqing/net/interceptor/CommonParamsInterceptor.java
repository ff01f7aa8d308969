/*
 * OkHttp interceptor that appends a fixed set of query parameters, assembled by Builder, to every
 * request URL before passing the request on.
 */
package com.evterio.zhaoqing.net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器：给每个请求的地址加上公共参数（客户端平台）
 */

public class CommonParamsInterceptor implements Interceptor {

    private final Map<String, String> queryParams;

    private CommonParamsInterceptor(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            // addQueryParameter appends rather than replaces, so a URL that already carries
            // platform ends up with two platform values.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }

    public static class Builder {
        /**
         * A LinkedHashMap keeps insertion order, so parameters are appended to the URL in the
         * order they were put.
         */
        private final Map<String, String> queryParams = new LinkedHashMap<>();

        public Builder() {
            queryParams.put("platform", "android");
        }

        public CommonParamsInterceptor build() {
            return new CommonParamsInterceptor(queryParams);
        }
    }
}
