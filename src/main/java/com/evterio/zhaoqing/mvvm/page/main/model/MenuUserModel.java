/*
 * Loads the current user's details through UserLoader, and the menu and one menu page through
 * HomeLoader, handing each response straight to a ResultCallback. Two LiveData holders sit beside
 * the requests, one for the menu page list and one for a page's section list, and the fetch
 * methods do not fill either of them. Each call creates its own loader, and none of the three
 * requests reads anything left by another.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;

import java.util.List;

/**
 * 菜单数据
 */
public class MenuUserModel {

    // 请求登录用户数据
    public void fetchUserInfo(com.trello.rxlifecycle4.LifecycleTransformer<UserInfoResp> lifecycle,
                              ResultCallback<UserInfoResp> apiResultListener){
        // Sends no user argument, so which user's data comes back depends entirely on what
        // UserLoader sends.
        new UserLoader().getUserInfo().compose(lifecycle)
                .subscribe(new ApiObserver<UserInfoResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull UserInfoResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Identical request to MenuModel2.fetchMenu, going through the same HomeLoader.getMenu call.
     */
    public void fetchMenuPages(com.trello.rxlifecycle4.LifecycleTransformer<MenuResp> lifecycle,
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
     * pageId is sent unchanged to getMenuPage, as in MainPageModel2.fetchMenuPage. The sections
     * arrive nested inside the MenuPageResp, not on their own.
     */
    public void fetchMenuPageSections(int pageId, com.trello.rxlifecycle4.LifecycleTransformer<MenuPageResp> lifecycle,
                               ResultCallback<MenuPageResp> apiResultListener){
        new HomeLoader().getMenuPage(pageId).compose(lifecycle)
                .subscribe(new ApiObserver<MenuPageResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The element types mirror the two responses: pages nested in MenuResp.DataBean, and sections
     * nested in MenuPageResp.DataBean.ObjectsBean. Copying them out of a response and posting them
     * here is up to the caller.
     */
    public MutableLiveData<List<MenuResp.DataBean.PagesBean>> menuPagesList = new MutableLiveData<>();
    public MutableLiveData<List<MenuPageResp.DataBean.ObjectsBean.SectionListBean>> sectionList = new MutableLiveData<>();

}
