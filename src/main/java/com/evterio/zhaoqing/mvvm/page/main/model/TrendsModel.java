package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;

import java.util.List;

/**
 * 动态
 */
public class TrendsModel {

    /**
     * fetchTrends never fills this list. The caller has to store the response data here, or
     * observers see nothing.
     */
    public q<List<TrendsPageResp.DataBean>> trendsList = new q<>();

    /**
     * No page or filter is sent, so each call requests the whole trends page again.
     */
    public void fetchTrends(com.trello.rxlifecycle4.c<TrendsPageResp> lifecycle,
                            ApiResultListener<TrendsPageResp> apiResultListener){
        new HomeLoader().getTrendsPage().r0(lifecycle)
                .a(new BaseObserver<TrendsPageResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 TrendsPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }
}
