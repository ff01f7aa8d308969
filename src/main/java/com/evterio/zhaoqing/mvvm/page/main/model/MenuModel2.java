/*
 * Fetches the menu through HomeLoader.getMenu and forwards the response to a callback, with a
 * LiveData holder for menu pages kept beside it. The fetch never writes that holder.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.MenuResp;

import java.util.List;

/**
 * 菜单数据
 */
public class MenuModel2 {

    /**
     * Same request as MenuUserModel.fetchMenuPages. It returns void, so the lifecycle transformer
     * is the only way to stop it.
     */
    public void fetchMenu(com.trello.rxlifecycle4.LifecycleTransformer<MenuResp> lifecycle,
                          ResultCallback<MenuResp> apiResultListener){
        new HomeLoader().getMenu().compose(lifecycle)
                .subscribe(new ApiObserver<MenuResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Holds MenuResp.DataBean.PagesBean lists; observers see a value only after other code posts
     * one.
     */
    public MutableLiveData<List<MenuResp.DataBean.PagesBean>> menuPages = new MutableLiveData<>();

}
