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

    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;

    private final String tag = getClass().getSimpleName();

    private Retrofit retrofit;


    public static RetrofitClient getInstance(){
        return InstanceHolder.getInstance();
    }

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
        builder.k(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .j0(READ_TIMEOUT,TimeUnit.SECONDS);

        CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor.Builder()
                .build();
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.c(commonParamsInterceptor)
                .c(headerInterceptor)
                .c(httpLoggingInterceptor);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.d())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .baseUrl(BASE_URL)
                .build();
    }


    /**
     * 创建请求服务
     */
    public <T> T createService(Class<T> service){
        return retrofit.create(service);
    }

    public void init(){
        setupRetrofit();
    }
}
