package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.MenuResp;

import java.util.List;

/**
 * 菜单数据
 */
public class MenuModel2 {

    /**
     * This is the same menu request as MenuUserModel.fetchMenuPages. Each call sends a new
     * request, and nothing is cached between calls.
     */
    public void fetchMenu(com.trello.rxlifecycle4.c<MenuResp> lifecycle,
                          ApiResultListener<MenuResp> apiResultListener){
        new HomeLoader().getMenu().r0(lifecycle)
                .a(new BaseObserver<MenuResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 MenuResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * fetchMenu does not write this field. The caller must fill it from the response it receives.
     */
    public q<List<MenuResp.DataBean.PagesBean>> menuPages = new q<>();

}
