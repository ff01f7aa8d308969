package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.DistrictResp;

import java.util.List;

/**
 * This class holds the district list for the main page and wraps the request that loads it.
 */
public class DistrictModel {

    /**
     * fetchDistricts does not write this field. Fill it from the response in the listener, or it
     * stays unset.
     */
    public q<List<DistrictResp.DataBean>> districtList = new q<>();

    public void fetchDistricts(com.trello.rxlifecycle4.c<DistrictResp> lifecycle,
                               ApiResultListener<DistrictResp> apiResultListener){
        new HomeLoader().getDistricts().r0(lifecycle)
                .a(new BaseObserver<DistrictResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 DistrictResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

}
