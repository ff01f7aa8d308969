/*
 * Builds one shared Retrofit instance whose OkHttp client has 15-second connect and read timeouts
 * and runs the common-params, header and logging interceptors. getInstance returns a lazily
 * created singleton. The holder class creates INSTANCE on first access, and the constructor builds
 * Retrofit at once, so createService works as soon as getInstance returns. The base URL is read
 * from a system property when Retrofit is built, so tests can point requests at a local server.
 * init rebuilds Retrofit so that a property set afterwards takes effect.
 */
package com.evterio.zhaoqing.net;

import com.evterio.zhaoqing.net.converter.GsonConverterFactory;
import com.evterio.zhaoqing.net.interceptor.CommonParamsInterceptor;
import com.evterio.zhaoqing.net.interceptor.HeaderInterceptor;
import com.evterio.zhaoqing.net.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 客户端
 */

public class RetrofitClient {

    public static final String BASE_URL = "https://api.example/";//地址

    /**
     * 系统属性 zhaoqing.api.url 设置时替换 BASE_URL（运行与测试指向本机的接口服务）
     */
    public static final String BASE_URL_PROPERTY = "zhaoqing.api.url";

    /**
     * Both timeouts are in seconds, matching TimeUnit.SECONDS in setupRetrofit.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;

    private final String tag = getClass().getSimpleName();

    private Retrofit retrofit;


    public static RetrofitClient getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initialises this holder only when getInstance first touches it, so the client is
     * created once, lazily, without explicit locking.
     */
    public static class InstanceHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();

        private InstanceHolder(){}

        public static RetrofitClient getInstance(){
            return INSTANCE;
        }
    }

    private RetrofitClient(){
        setupRetrofit();
    }


    /**
     * 设置Retrofit
     */
    private void setupRetrofit(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT,TimeUnit.SECONDS);

        CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor.Builder()
                .build();
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the request after common parameters and headers have been applied.
        builder.addInterceptor(commonParamsInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor);

        // Scalars is registered before Gson, so String and primitive types are converted by it and
        // all other types fall through to the Gson factory.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .baseUrl(getBaseUrl())
                .build();
    }


    /**
     * 接口地址：系统属性 zhaoqing.api.url，未设置时为 BASE_URL
     */
    public static String getBaseUrl(){
        // The property is read on every call, so it must be set before the first getInstance, or
        // before init, to change where requests go.
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }

    /**
     * 创建请求服务
     */
    public <T> T createService(Class<T> service){
        return retrofit.create(service);
    }

    /**
     * Replaces the retrofit field with a fresh instance; service proxies created earlier stay
     * bound to the old one.
     */
    public void init(){
        setupRetrofit();
    }
}
