/*
 * Holds one share screen's data and wraps three PosterLoader requests. Each load method builds a
 * new PosterLoader, applies the caller's lifecycle transformer and forwards ApiObserver's onError
 * and onSuccess unchanged to the ResultCallback. The caller then decides how to use the response.
 * After a request succeeds, the view model writes posterLiveData and shareUrl, and reads them
 * again when sharing or saving.
 */
package com.evterio.zhaoqing.mvvm.page.share.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.PosterLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.PosterResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class ShareModel {
    /**
     * Whether this is empty decides which request the view model sends.
     */
    public String posterId;
    public String title;//新闻标题 分享url 分享描述 分享图标 的 数据
    public String desc;
    public String icon;
    public String url;
    /**
     * Holds the poster image url. It stays null until a request succeeds, so the download button
     * does nothing before then.
     */
    public final MutableLiveData<String> posterLiveData = new MutableLiveData<>();
    /**
     * Share link taken from the response. It is null until a request succeeds.
     */
    public String shareUrl;

    /**
     * Sends getPoster with both id and url. The transformer ends the subscription at the lifecycle
     * event the caller picks, which is DESTROY in the view model.
     */
    public void loadPoster(String sourceId, String sourceUrl, LifecycleTransformer<PosterResp> transformer,
                           final ResultCallback<PosterResp> callback) {
        (new PosterLoader()).getPoster(sourceId, sourceUrl).compose(transformer)
                .subscribe(new ApiObserver<PosterResp>() {
                    @Override
                    public void onError(int code, @NonNull String message) {
                        // The code and message pass through unchanged, and the callback owns any
                        // error handling.
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@NonNull PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }

    /**
     * Follows the same flow as loadPoster but sends PosterLoader.getShare.
     */
    public void loadPosterByUrl(String sourceId, String sourceUrl, LifecycleTransformer<PosterResp> transformer,
                           final ResultCallback<PosterResp> callback) {
        (new PosterLoader()).getShare(sourceId,sourceUrl).compose(transformer)
                .subscribe(new ApiObserver<PosterResp>() {
                    @Override
                    public void onError(int code, @NonNull String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@NonNull PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }


    /**
     * 请求海报url
     * @param sourceId 融合号id
     */
    public void loadRonghehaoPoster(String sourceId,LifecycleTransformer<PosterResp> transformer,
                                    final ResultCallback<PosterResp> callback){
        (new PosterLoader()).generateRongHeHaoPoster(sourceId).compose(transformer)
                .subscribe(new ApiObserver<PosterResp>() {
                    // This request sends only the id, with no url.
                    @Override
                    public void onError(int code, @NonNull String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@NonNull PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }
}
