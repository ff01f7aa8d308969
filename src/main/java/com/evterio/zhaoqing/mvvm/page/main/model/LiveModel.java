/*
 * Wraps the live-related network calls. Each method creates a new loader, applies the caller's
 * RxLifecycle transformer to the returned stream, and subscribes an ApiObserver. That observer
 * forwards the error code and message, or the response object, unchanged to the caller's
 * ResultCallback. Nothing is returned or cached, so results reach the caller only through that
 * callback. LiveListListener reports changes by list position while these calls take string ids,
 * so the caller has to keep track of which position an id belongs to.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.LiveLoader;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class LiveModel {

    /**
     * Holds a live list for observers. It has no value (getValue() returns null) until one is set
     * or posted.
     */
    public MutableLiveData<List<LiveListResp.DataBean>> liveList = new MutableLiveData<>();

    /**
     * A separate holder, so a recommended list can change without notifying observers of liveList.
     */
    public MutableLiveData<List<LiveListResp.DataBean>> recommendedLiveList = new MutableLiveData<>();

    /**
     * A plain public string that is null until the owner assigns it.
     */
    public String videoId;

    /**
     * Null until assigned, like videoId.
     */
    public String liveId;

    /**
     * Requests one page through LiveLoader.getLiveListType2. pageIndex is passed on unchanged, so
     * its base is whatever that loader expects.
     */
    public void loadLiveList(int pageIndex, LifecycleTransformer<LiveListResp> transformer, final ResultCallback<LiveListResp> callback) {
        // The transformer is composed before subscribing, so the whole stream ends with the
        // lifecycle it was bound to, and neither callback method is forwarded after that event.
        new LiveLoader().getLiveListType2(pageIndex)
                .compose(transformer)
                .subscribe(new ApiObserver<LiveListResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        // The code and message go to the caller untouched; this class adds no
                        // retry or fallback.
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull LiveListResp liveListResp) {
                        // The whole response is forwarded, and unpacking its DataBean list is left
                        // to the caller.
                        callback.onSuccess(liveListResp);
                    }
                });
    }

    /**
     * Fetches goods for one item by infoId through HomeLoader. The other calls in this class use
     * LiveLoader or VideoLoader.
     */
    public void loadVideoGoods(String infoId,  LifecycleTransformer<VideoGoodsResp> transformer, final ResultCallback<VideoGoodsResp> callback) {
        new HomeLoader().getVideoGoods(infoId)
                .compose(transformer)
                .subscribe(new ApiObserver<VideoGoodsResp>() {


                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull VideoGoodsResp menuPageResp) {
                        callback.onSuccess(menuPageResp);
                    }
                });
    }

    /**
     * Takes no page argument and calls getLiveListType1, so the caller gets the single response
     * that endpoint returns, not a page chosen here.
     */
    public void loadAllLives(LifecycleTransformer<LiveListResp> transformer, final ResultCallback<LiveListResp> callback) {
        new LiveLoader().getLiveListType1()
                .compose(transformer)
                .subscribe(new ApiObserver<LiveListResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull LiveListResp liveListResp) {
                        callback.onSuccess(liveListResp);
                    }
                });
    }

    /**
     * Uses its own response type, SmallLiveListResp. The page number is forwarded unchanged.
     */
    public void loadSmallLiveList(int page,LifecycleTransformer<SmallLiveListResp> transformer, final ResultCallback<SmallLiveListResp> callback) {
        new LiveLoader().getSmallLiveList(page)
                .compose(transformer)
                .subscribe(new ApiObserver<SmallLiveListResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull SmallLiveListResp liveListResp) {
                        callback.onSuccess(liveListResp);
                    }
                });
    }

    /**
     * Like, collect and follow each have an undo call further down. All six go through VideoLoader
     * and report only a BaseResp, so the caller learns success or failure but gets no list data
     * back.
     */
    public void likeLive(String infoId, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().like(infoId)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * The id is passed straight to VideoLoader.addCollect; uncollectLive sends its infoId to
     * cancelCollect the same way.
     */
    public void collectLive(String id, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().addCollect(id)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * Following goes through subscribeRonghehao, so the id here is the one that endpoint takes;
     * unfollowLive calls the same id ronghehaoId.
     */
    public void followLive(String id, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().subscribeRonghehao(id)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * Undoes collectLive through cancelCollect and forwards the outcome unchanged.
     */
    public void uncollectLive(String infoId, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().cancelCollect(infoId)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * Undoes followLive through cancelRonghehao.
     */
    public void unfollowLive(String ronghehaoId, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().cancelRonghehao(ronghehaoId)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * Undoes likeLive through cancelLike and forwards the outcome unchanged.
     */
    public void unlikeLive(String infoId, LifecycleTransformer<BaseResp> transformer, final ResultCallback<BaseResp> callback) {
        new VideoLoader().cancelLike(infoId)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }
}
