/*
 * Sends video requests through VideoLoader. One request publishes a video with its name, image,
 * URL, duration, size and linked product, and the other fetches goods by page. Both methods
 * compose the caller's LifecycleTransformer so the request follows that lifecycle. They then pass
 * the ApiObserver's error code and message, or its response, on to the ResultCallback.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class RongHeHaoVideoModel {
    public ObservableField<String> messageField = new ObservableField<>();

    /**
     * All values are passed as strings, in this order, straight to publishVideo; none are checked
     * or converted here.
     */
    public void submitVideo(String name, String image, String videoUrl, String videoDuration, String videoSize,
                            String productId, String productName,
                            LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {

        new VideoLoader().publishVideo(name, image, videoUrl, videoDuration, videoSize, productId, productName)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int httpCode, @NonNull String errMessage) {
                        callback.onError(httpCode, errMessage);
                    }//onError

                    @Override
                    public void onSuccess(@NonNull BaseResp videoGoodResp) {
                        callback.onSuccess(videoGoodResp);
                    }//onSuccess
                });
    }


    /**
     * The page number goes unchanged to getGoods, and the whole VideoGoodResp is forwarded.
     */
    public void getVideoGoods(int page,LifecycleTransformer<VideoGoodResp> transformer, ResultCallback<VideoGoodResp> callback) {
        new VideoLoader().getGoods(page)
                .compose(transformer)
                .subscribe(new ApiObserver<VideoGoodResp>() {
                    @Override
                    public void onError(int httpCode, @NonNull String errMessage) {
                        callback.onError(httpCode, errMessage);
                    }//onError

                    @Override
                    public void onSuccess(@NonNull VideoGoodResp videoGoodResp) {
                        callback.onSuccess(videoGoodResp);
                    }//onSuccess
                });
    }
}
