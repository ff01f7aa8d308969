/*
 * Wraps three network calls of RongHeHaoLoader: a search by key and i, a subscribe by id and a
 * cancel of subscription by id. Each method composes the caller's LifecycleTransformer onto the
 * loader's stream, so the request is bound to that lifecycle. It then subscribes an ApiObserver,
 * which passes the HTTP code and message on error, or the response on success, to the given
 * ResultCallback. Nothing is returned, so results arrive only through the callback, and each call
 * creates a new loader.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class RongHeHaoModel {

    public ObservableField<String> searchText = new ObservableField<>();

    /**
     * The arguments go to searchRongHeHao as (key, i), the reverse of this method's order.
     */
    public void loadRongHeHaoList(int i, String key, LifecycleTransformer<RongHeHaoSubscribeHeaderResp> transformer, ResultCallback<RongHeHaoSubscribeHeaderResp> callback) {
        new RongHeHaoLoader().searchRongHeHao(key, i)
                .compose(transformer)
                .subscribe(new ApiObserver<RongHeHaoSubscribeHeaderResp>() {
                    @Override
                    public void onError(int httpCode, @NonNull String errMessage) {
                        callback.onError(httpCode, errMessage);
                    }//onError

                    @Override
                    public void onSuccess(@NonNull RongHeHaoSubscribeHeaderResp rongHeHaoSubscribeHeaderResp) {
                        callback.onSuccess(rongHeHaoSubscribeHeaderResp);
                    }//onSuccess
                });
    }


    /**
     * Cancels by id through cancelSubscribe; only a BaseResp comes back, with no row data.
     */
    public void unsubscribe(int id, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new RongHeHaoLoader().cancelSubscribe(id)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int httpCode, @NonNull String errMessage) {
                        callback.onError(httpCode, errMessage);
                    }//onError

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }//onSuccess
                });

    }

    /**
     * Same flow as unsubscribe, but it goes through subscribeRongHeHao.
     */
    public void subscribe(int id, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new RongHeHaoLoader().subscribeRongHeHao(id)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int httpCode, @NonNull String errMessage) {
                        callback.onError(httpCode, errMessage);
                    }//onError

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }//onSuccess
                });
    }
}
