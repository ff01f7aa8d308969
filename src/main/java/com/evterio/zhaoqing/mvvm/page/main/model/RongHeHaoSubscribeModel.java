/*
 * Wraps the subscription screen's requests: the header and paged subscription list, the
 * recommendation check and paged recommendation list, reading and subscribing to a RongHeHao, and
 * collect and like with their cancellations. The RongHeHao calls go through RongHeHaoLoader, while
 * collect, like and their undo calls go through ContentLoader. Every method builds a fresh loader,
 * composes the caller's lifecycle transformer and forwards onError and onSuccess to the callback
 * unchanged. The class keeps no request state beyond recommendList, and no method here writes
 * that. Nothing orders or merges calls, so a quick collect followed by cancelCollect is two
 * independent requests.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.ContentLoader;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.CheckNeedRecommendResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import java.util.List;

/**
 * 融合号订阅数据
 */
public class RongHeHaoSubscribeModel {

    /**
     * Typed to the rows of one recommendation page. fetchRecommendList delivers the whole
     * RongHeHaoRecommendListResp to its callback, so picking out the rows and posting them here is
     * the caller's job.
     */
    public MutableLiveData<List<RongHeHaoRecommendListResp.DataBean.ListRowsBean>> recommendList = new MutableLiveData<>();

    /**
     * Takes only the lifecycle and callback, so every call asks for the same header. The header
     * and the list from fetchSubscribeList are separate requests with separate callbacks, and
     * neither waits for the other.
     */
    public void fetchSubscribeHeader(com.trello.rxlifecycle4.LifecycleTransformer<RongHeHaoSubscribeHeaderResp> lifecycle,
                                     ResultCallback<RongHeHaoSubscribeHeaderResp> apiResultListener){
        new RongHeHaoLoader().getSubscribeHeader().compose(lifecycle)
                .subscribe(new ApiObserver<RongHeHaoSubscribeHeaderResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull RongHeHaoSubscribeHeaderResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * page and readorder are passed to getSubscribeList unchanged. Nothing here checks their
     * range, so a page of 0 or any readorder value reaches the loader as is.
     */
    public void fetchSubscribeList(int page, int readorder,
                                   com.trello.rxlifecycle4.LifecycleTransformer<RongHeHaoSubscribeResp> lifecycle,
                                   ResultCallback<RongHeHaoSubscribeResp> apiResultListener){
        new RongHeHaoLoader().getSubscribeList(page, readorder).compose(lifecycle)
                .subscribe(new ApiObserver<RongHeHaoSubscribeResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull RongHeHaoSubscribeResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }
    /**
     * Undoes collect through ContentLoader with the same String id. Calling it twice sends two
     * requests, since this class does not track whether an item is collected.
     */
    public void cancelCollect(String id, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                     ResultCallback<BaseResp> apiResultListener){
        new ContentLoader().cancelCollect(id).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This uses the same String id form as cancelCollect. Its result is also only a
     * BaseResp, so success carries no typed body.
     */
    public void cancelLike(String id, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                     ResultCallback<BaseResp> apiResultListener){
        // Pairs with like below. As with the collect pair, this class keeps no liked flag, so any
        // such state lives with the caller.
        new ContentLoader().cancelLike(id).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }
    /**
     * Calls RongHeHaoLoader.checkNeedRecommend and forwards the CheckNeedRecommendResp. It does
     * not start fetchRecommendList itself, so acting on the answer is up to the caller.
     */
    public void fetchRecommendCheck(com.trello.rxlifecycle4.LifecycleTransformer<CheckNeedRecommendResp> lifecycle,
                                    ResultCallback<CheckNeedRecommendResp> apiResultListener){
        new RongHeHaoLoader().checkNeedRecommend().compose(lifecycle)
                .subscribe(new ApiObserver<CheckNeedRecommendResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull CheckNeedRecommendResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Only a page number is sent, with no section or key, unlike the list requests in
     * MainPageModel2.
     */
    public void fetchRecommendList(int page,
                                   com.trello.rxlifecycle4.LifecycleTransformer<RongHeHaoRecommendListResp> lifecycle,
                                   ResultCallback<RongHeHaoRecommendListResp> apiResultListener){
        new RongHeHaoLoader().getRecommendList(page).compose(lifecycle)
                .subscribe(new ApiObserver<RongHeHaoRecommendListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull RongHeHaoRecommendListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * ContentLoader.collect takes the id as a String, as do like and both cancel calls, while
     * subscribeRongHeHao takes an int.
     */
    public void collect(String id, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                   ResultCallback<BaseResp> apiResultListener){
        new ContentLoader().collect(id).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This is the same request as MainPageModel2.readRongHeHao, using the same String id.
     */
    public void readRongHeHao(String ronghehaoId, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                     ResultCallback<BaseResp> apiResultListener){
        // A fresh RongHeHaoLoader is built on each call, so repeated reads share nothing and each
        // one is sent.
        new RongHeHaoLoader().readRongHeHao(ronghehaoId).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * like, collect and their cancels all come back as BaseResp. The callback gets the same
     * response type whichever of the four actions was sent, so the caller must remember which one
     * it issued.
     */
    public void like(String id, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                     ResultCallback<BaseResp> apiResultListener){
        new ContentLoader().like(id).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Unlike readRongHeHao, this takes the id as an int, so a caller holding the String form must
     * convert it first, for example "15" to 15. A non-numeric string cannot be passed at all.
     */
    public void subscribeRongHeHao(int ronghehaoId, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                                    ResultCallback<BaseResp> apiResultListener){
        new RongHeHaoLoader().subscribeRongHeHao(ronghehaoId).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }


}
