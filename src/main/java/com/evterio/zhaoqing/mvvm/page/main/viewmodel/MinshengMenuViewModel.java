/*
 * Fills the "minsheng" screen's state. It sets model.menuPagesList from the "minsheng" menu entry,
 * sets model.sectionList from the "常用功能" object of one menu page, and passes user info to the
 * listener. loadMinshengMenu starts both the pages fetch and a separate lookup of a page id, taken
 * from cached menu JSON or a second fetch, and hands that id to loadMenuPage. loadUserInfo runs on
 * its own and also stores the reply in SPUtils. Every request is bound to the fragment's
 * DESTROY_VIEW event.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.UserInfoListener;
import com.evterio.zhaoqing.mvvm.page.main.model.MenuUserModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.List;

public class MinshengMenuViewModel extends FragmentViewModel<UserInfoListener> {
    public final MenuUserModel model = new MenuUserModel();

    public MinshengMenuViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    private void applyPages(List<MenuResp.DataBean.PagesBean> data) {
        model.menuPagesList.setValue(data);
    }

    @Override
    public void onViewAttached() {
        loadMinshengMenu();
    }

    public void loadMinshengMenu() {

        // This fetch runs on every call, whatever the cache holds. Only the first entry keyed
        // "minsheng" supplies the pages, and with no match menuPagesList is left unchanged.
        model.fetchMenuPages(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuResp>() {
            @Override
            public void onSuccess(MenuResp data) {
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getKey().equals("minsheng")) {
                        applyPages(data.getData().get(i).getPages());
                        break;
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // The cache is checked independently of the request above. With an empty cache, the menu
        // is therefore fetched twice in one call.
        String dbJson = SPUtils.getInstance().getString("menu_data", "");
        // 取第五个菜单的首个页面加载其分区
        if (TextUtils.isEmpty(dbJson)) {
            // 本地没有缓存的菜单数据时，向后端请求
            model.fetchMenuPages(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuResp>() {

                @Override
                public void onSuccess(MenuResp menu) {
                    // get(4) is the fifth menu entry and get(0) its first page. The reply must
                    // hold at least five entries, and that entry at least one page, or get throws
                    // IndexOutOfBoundsException.
                    loadMenuPage(menu.getData().get(4).getPages().get(0).getId());
                }


                @Override
                public void onError(int code, String message) {
                }
            });
        } else {
            // Uses the same index path as the network branch, applied to the cached JSON. The same
            // size requirement holds.
            loadMenuPage(GsonUtils.fromJson(dbJson, MenuResp.class).getData().get(4).getPages().get(0).getId());
        }

    }

    public void loadMenuPage(int id) {
        model.fetchMenuPageSections(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuPageResp>() {

            @Override
            public void onSuccess(MenuPageResp menu) {
                // Only the first object whose slug equals "常用功能" supplies section_list. With no
                // match, sectionList keeps its previous value.
                for (int i = 0; i < menu.getData().getObjects().size(); i++) {
                    if (menu.getData().getObjects().get(i).getSlug().equals("常用功能")) {
                        model.sectionList.setValue(menu.getData().getObjects().get(i).getSection_list());
                        break;
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public void loadUserInfo() {
        model.fetchUserInfo(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp data) {
                DebugLog.logError("用户信息>" + new Gson().toJson(data.getData()));
                // Stores the whole response as JSON, not just getData(), under "login_username" in
                // the "user_info" preferences. This happens before the listener is notified, so it
                // is saved even when no listener is attached.
                SPUtils.getInstance("user_info").put("login_username", GsonUtils.toJson(data));
                if (listener != null) {
                    listener.showUserInfoCard(data);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
