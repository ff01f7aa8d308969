package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;

import java.util.List;

/**
 * 菜单数据
 */
public class MenuUserModel {

    // 请求登录用户数据
    public void fetchUserInfo(com.trello.rxlifecycle4.c<UserInfoResp> lifecycle,
                              ApiResultListener<UserInfoResp> apiResultListener){
        // This requests the logged-in user's data with no user id argument. Any user identity has
        // to come from inside the loader.
        new UserLoader().getUserInfo().r0(lifecycle)
                .a(new BaseObserver<UserInfoResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 UserInfoResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This sends the same menu request as MenuModel2.fetchMenu, so changes to the menu response
     * affect both models.
     */
    public void fetchMenuPages(com.trello.rxlifecycle4.c<MenuResp> lifecycle,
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
     * This sends the same request as MainPageModel2.fetchMenuPage and
     * LiveVideoModel.fetchMenuPageById, all keyed by a page id.
     */
    public void fetchMenuPageSections(int pageId, com.trello.rxlifecycle4.c<MenuPageResp> lifecycle,
                               ApiResultListener<MenuPageResp> apiResultListener){
        new HomeLoader().getMenuPage(pageId).r0(lifecycle)
                .a(new BaseObserver<MenuPageResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 MenuPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Neither fetch method writes these fields. The caller fills the page list from fetchMenuPages
     * and the section list from fetchMenuPageSections.
     */
    public q<List<MenuResp.DataBean.PagesBean>> menuPagesList = new q<>();
    public q<List<MenuPageResp.DataBean.ObjectsBean.SectionListBean>> sectionList = new q<>();

}
