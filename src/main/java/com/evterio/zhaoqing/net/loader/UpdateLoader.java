/*
 * Fetches Android update information: checkUpdate issues a GET to api/download/android with no
 * parameters and returns the call passed through the inherited applySchedulers.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.UpdateResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public class UpdateLoader extends BaseLoader {

    private final UpdateApi api;

    public UpdateLoader() {
        this.api = RetrofitClient.getInstance().createService(UpdateApi.class);
    }

    public Observable<UpdateResp> checkUpdate() {
        return applySchedulers(api.getAndroidUpdate());
    }

    public interface UpdateApi {
        @GET("api/download/android")
        Observable<UpdateResp> getAndroidUpdate();
    }

}
