/*
 * Holds main page state as LiveData and data-binding fields and wraps five network requests: the
 * menu, one menu page by id, the user pages, the user info and an activity list by id. Each
 * request creates its loader per call and applies the caller's lifecycle transformer. It then
 * passes the ApiObserver's error code and message, or the full response, to the caller's
 * ResultCallback without changing or storing it. Copying those responses into the state fields is
 * left to the caller.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.ActivityLoader;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.ActivityListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

public class MainPageModel {

    /**
     * Menu pages for observers, with no value until one is set.
     */
    public MutableLiveData<List<MenuResp.DataBean.PagesBean>> menuPages = new MutableLiveData<>();

    public MutableLiveData<List<MenuPageResp.DataBean.ObjectsBean>> menuObjects = new MutableLiveData<>();

    public MutableLiveData<List<ActivityListResp.DataBean>> activityList = new MutableLiveData<>();

    /**
     * Avatar URL as a string, null until set.
     */
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();

    /**
     * Data-binding field that starts with a login/register prompt text instead of null, so a bound
     * view shows that text before any user name is set.
     */
    public ObservableField<String> name = new ObservableField<>("请登录/注册");

    /**
     * Boxed Integer, so it holds null until set; unboxing it to int before then throws
     * NullPointerException.
     */
    public ObservableField<Integer> ronghehaoId = new ObservableField<>();

    /**
     * Requests the menu through HomeLoader.getMenu, the same request that MenuModel and
     * MenuPageModel make.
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
     * The id picks the menu page and is passed to getMenuPage unchanged.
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

    /**
     * The user pages are fetched with no id; only the transformer and callback are needed.
     */
    public void loadUserPages(LifecycleTransformer<UserPageResp> transformer, final ResultCallback<UserPageResp> callback) {
        new HomeLoader().getUserPage()
                .compose(transformer)
                .subscribe(new ApiObserver<UserPageResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull UserPageResp menuPageResp) {
                        callback.onSuccess(menuPageResp);
                    }
                });
    }

    /**
     * Uses UserLoader rather than HomeLoader. The response is forwarded whole, and this method
     * sets neither avatarUrl nor name.
     */
    public void loadUserInfo(LifecycleTransformer<UserInfoResp> transformer, final ResultCallback<UserInfoResp> callback) {
        new UserLoader().getUserInfo()
                .compose(transformer)
                .subscribe(new ApiObserver<UserInfoResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull UserInfoResp userInfoResp) {
                        callback.onSuccess(userInfoResp);
                    }
                });
    }

    /**
     * Fetches the activity list for an id through ActivityLoader. A failure reaches only
     * callback.onError and leaves activityList as it was.
     */
    public void loadActivities(int id, LifecycleTransformer<ActivityListResp> transformer, final ResultCallback<ActivityListResp> callback) {
        new ActivityLoader().getActivityList(id)
                .compose(transformer)
                .subscribe(new ApiObserver<ActivityListResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull ActivityListResp activityListResp) {
                        callback.onSuccess(activityListResp);
                    }
                });
    }
}
