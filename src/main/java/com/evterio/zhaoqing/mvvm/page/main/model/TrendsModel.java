/*
 * Fetches the trends page from HomeLoader and passes the response to a callback. A LiveData holder
 * for the TrendsPageResp.DataBean list sits beside it, and the fetch itself never fills that
 * holder.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;

import java.util.List;

/**
 * 动态
 */
public class TrendsModel {

    public MutableLiveData<List<TrendsPageResp.DataBean>> trendsList = new MutableLiveData<>();

    /**
     * Sends no arguments, so each call requests the same page. Since nothing is returned, the
     * lifecycle transformer is the only way to stop a request in flight.
     */
    public void fetchTrends(com.trello.rxlifecycle4.LifecycleTransformer<TrendsPageResp> lifecycle,
                            ResultCallback<TrendsPageResp> apiResultListener){
        new HomeLoader().getTrendsPage().compose(lifecycle)
                .subscribe(new ApiObserver<TrendsPageResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull TrendsPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }
}
