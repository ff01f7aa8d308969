/*
 * Makes two requests and keeps no state: the menu, and one menu page by id. Each runs on a new
 * HomeLoader with the caller's lifecycle transformer applied, and the outcome is passed unchanged
 * to a ResultCallback. Since the class holds no fields, one instance can serve any number of
 * calls.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class MenuPageModel {

    /**
     * Makes the same request as the loadMenus methods of MainPageModel and MenuModel.
     */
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
     * The id is forwarded as given. A page that fails to load shows up only through
     * callback.onError, with its code and message.
     */
    public void loadMenuPage(int id, LifecycleTransformer<MenuPageResp> transformer, final ResultCallback<MenuPageResp> callback) {
        new HomeLoader().getMenuPage(id)
                .compose(transformer)
                .subscribe(new ApiObserver<MenuPageResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuPageResp menuPageResp) {
                        callback.onSuccess(menuPageResp);
                    }
                });
    }
}
