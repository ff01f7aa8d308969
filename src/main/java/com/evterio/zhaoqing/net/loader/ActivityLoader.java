/*
 * Creates the Retrofit service for the activity list and returns its calls through BaseLoader's
 * thread switching. Each call posts the form fields page and size to v3/activity/index.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.ActivityListResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 活动列表
 */
public class ActivityLoader extends BaseLoader {

    private final ActivityApi api;

    public ActivityLoader() {
        this.api = RetrofitClient.getInstance().createService(ActivityApi.class);
    }

    public Observable<ActivityListResp> getActivityList(int page) {
        // The page size is fixed at 10 per request.
        return applySchedulers(api.getActivityList(page, 10));
    }

    public interface ActivityApi {
        @FormUrlEncoded
        @POST("v3/activity/index")
        Observable<ActivityListResp> getActivityList(@Field("page") int page, @Field("size") int size);
    }
}
