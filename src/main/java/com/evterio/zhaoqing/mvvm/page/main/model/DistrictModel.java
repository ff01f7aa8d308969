/*
 * Fetches the district list through HomeLoader and passes the outcome to a caller-supplied
 * callback, with a LiveData holder for the list kept beside it. The request is bound to the
 * caller's lifecycle transformer, and the fetch itself stores nothing: it neither caches the
 * response nor posts it to districtList.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.DistrictResp;

import java.util.List;

public class DistrictModel {

    /**
     * Holds DistrictResp.DataBean entries for observers; fetchDistricts hands its whole response
     * to the callback, so filling this holder is left to the caller.
     */
    public MutableLiveData<List<DistrictResp.DataBean>> districtList = new MutableLiveData<>();

    /**
     * Returns nothing, so a running request can only be cut short through the lifecycle
     * transformer; error code and message reach the callback unchanged.
     */
    public void fetchDistricts(com.trello.rxlifecycle4.LifecycleTransformer<DistrictResp> lifecycle,
                               ResultCallback<DistrictResp> apiResultListener){
        new HomeLoader().getDistricts().compose(lifecycle)
                .subscribe(new ApiObserver<DistrictResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull DistrictResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

}
