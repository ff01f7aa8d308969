/*
 * Issues the two requests a live page needs, one for a menu page by id and one for a paged video
 * detail, and forwards each result to a ResultCallback. Neither request touches the class's
 * fields. The public fields page, id and liveBean are plain holders for callers, because both
 * fetch methods take their own id and page arguments, which shadow those fields. Each call builds
 * a fresh loader, so separate calls share no state.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.ContentLoader;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;

/**
 * 直播页面数据
 */
public class LiveVideoModel {
    public int page;

    public int id;
    public LiveListResp.DataBean liveBean;

    /**
     * Sends the same HomeLoader.getMenuPage request as MainPageModel2.fetchMenuPage. A null
     * callback does not fail here at the call; it fails only when a result arrives and a callback
     * method is invoked on it.
     */
    public void fetchMenuPageById(int id, com.trello.rxlifecycle4.LifecycleTransformer<MenuPageResp> lifecycle,
                                  ResultCallback<MenuPageResp> apiResultListener){
        new HomeLoader().getMenuPage(id).compose(lifecycle)
                .subscribe(new ApiObserver<MenuPageResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The int id is sent as text, so an id of 42 goes out as "42", while page passes through
     * untouched. This is the same request MainPageModel2.fetchVideoDetail makes, except that page
     * comes from the argument rather than from a field.
     */
    public void fetchVideoDetailByPage(int id, int page,
                                  com.trello.rxlifecycle4.LifecycleTransformer<VideoDetailResp> lifecycle,
                                  ResultCallback<VideoDetailResp> apiResultListener){
        new ContentLoader().getVideoDetail(String.valueOf(id), page).compose(lifecycle)
                .subscribe(new ApiObserver<VideoDetailResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull VideoDetailResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

}
