/*
 * Fetches the menu and the sign status. Each request runs on a new loader whose stream is bound to
 * the caller's lifecycle transformer, and the result, or the error code and message, goes straight
 * to the caller's ResultCallback. It also exposes a menuPages LiveData; loadMenus returns its
 * response only through the callback and does not write to it.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class MenuModel {

    /**
     * Holds no value until the owner sets one.
     */
    public MutableLiveData<List<MenuResp.DataBean.PagesBean>> menuPages = new MutableLiveData<>();

    public void loadMenus(LifecycleTransformer<MenuResp> transformer, final ResultCallback<MenuResp> callback) {
        new HomeLoader().getMenu()
                .compose(transformer)
                .subscribe(new ApiObserver<MenuResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuResp menuResp) {
                        callback.onSuccess(menuResp);
                    }
                });
    }

    /**
     * Gets the sign status from VideoLoader.checkSignStatus. Its SignStatusResp is the type that
     * the showSignStatus callbacks of SignStatusListener and MainPageListener take.
     */
    public void loadSignStatus(LifecycleTransformer<SignStatusResp> transformer, final ResultCallback<SignStatusResp> callback) {
        new VideoLoader().checkSignStatus()
                .compose(transformer)
                .subscribe(new ApiObserver<SignStatusResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull SignStatusResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }
}
