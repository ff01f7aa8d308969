/*
 * Drives the user page. On attach it starts separate requests for the menu, the logged-in user's
 * info, the first page of activities and the user's frequent pages, and none of them waits on
 * another. Results go either into fields of model, such as menuPages, activityList, avatarUrl,
 * name and ronghehaoId, or straight to the UserPageListener. Each request gets a transformer from
 * the fragment bound to DESTROY_VIEW. Click handling and goInto open web pages, and send guests to
 * LoginActivity where a profile needs a session.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import static com.trello.rxlifecycle4.android.FragmentEvent.DESTROY_VIEW;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.UserPageListener;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.ActivityListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class MainViewModel extends FragmentViewModel<UserPageListener> {

    /**
     * 为View提供数据源和监听方法
     */
    public final com.evterio.zhaoqing.mvvm.page.main.model.MainPageModel model = new com.evterio.zhaoqing.mvvm.page.main.model.MainPageModel();


    public MainViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }


    @Override
    public void onViewAttached() {
        getMenuData();
        //如果已经登录获取userinfo
        if (UserSession.isLoggedIn()) {
            // A guest skips this request, so the avatar, name and ronghehaoId fields are not set
            // by this class until loadUserInfo is called again.
            loadUserInfo();
        }
        //活动列表
        loadActivityList(1);
        //用户常用功能
        loadUserPages();
    }

    //获取菜单数据
    private void getMenuData() {
        // Unlike the home and section view models, this one reads no menu_data cache, so each
        // attach reloads the menu from the model.
        model.loadMenus(fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<MenuResp>() {
            @Override
            public void onSuccess(MenuResp menuResp) {
                applyMenu(menuResp);
            }

            @Override
            public void onError(int code, String msg) {
                DebugLog.logError("菜单数据失败>" + code + " " + msg);
            }
        });
    }

    //获取相关活动列表
    public void loadActivityList(int pageIndex) {
        // Paging starts at 1, which is the page that onViewAttached asks for. The data in the response
        // is handed to activityList as a whole.
        model.loadActivities(pageIndex, fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<ActivityListResp>() {
            @Override
            public void onSuccess(ActivityListResp activityListResp) {
                // The response data replaces activityList instead of being appended to it, so
                // asking for page 2 leaves only page 2's items.
                model.activityList.setValue(activityListResp.getData());
            }

            @Override
            public void onError(int code, String msg) {
                DebugLog.logError("活动列表失败>" + code + " " + msg);
            }
        });
    }

    //获取数据
    public void loadPageDetail(int id) {
        DebugLog.logError("个人》" + id);
        model.loadMenuPage(id, fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<MenuPageResp>() {
            @Override
            public void onSuccess(MenuPageResp menuPageResp) {
                // The objects of the requested menu page replace menuObjects, and a failed request
                // leaves the earlier value in place.
                model.menuObjects.setValue(menuPageResp.getData().getObjects());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //获取用户相关常用数据列表
    public void loadUserPages() {
        model.loadUserPages(fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<UserPageResp>() {
            @Override
            public void onSuccess(UserPageResp menuPageResp) {
                // The frequent pages skip the model and go directly to the listener.
                listener.showUserPages(menuPageResp.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void loadUserInfo() {
        model.loadUserInfo(fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // The whole response is saved as JSON under login_username in the user_info store
                // before any field is updated, so it is kept even when no listener is attached.
                SPUtils.getInstance("user_info").put("login_username", GsonUtils.toJson(userInfoResp));
                //显示用户头像
                model.avatarUrl.setValue(userInfoResp.getData().getAvatar());
                //显示昵称
                model.name.set(userInfoResp.getData().getNickname());
                //显示融合号
                model.ronghehaoId.set(userInfoResp.getData().getRonghehao_id());
                // The listener receives the full response after the three model fields already
                // hold its values.
                if (listener != null) {
                    listener.showUserInfo(userInfoResp);
                }
            }

            @Override
            public void onError(int code, String msg) {
                DebugLog.logError("用户信息失败>" + msg);
            }
        });
    }

    //菜单数据赋值
    private void applyMenu(MenuResp menuResp) {
        DebugLog.logError("menuResp>>" + new Gson().toJson(menuResp.getData()));
        // The first entry whose key is exactly user wins and the loop stops there. If none
        // matches, menuPages keeps its previous value.
        for (int i = 0; i < menuResp.getData().size(); i++) {
            if (menuResp.getData().get(i).getKey().equals("user")) {
                model.menuPages.setValue(menuResp.getData().get(i).getPages());
                break;
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Avatar, name and personal center all lead to the same profile page for a logged-in user
        // and to LoginActivity for a guest. The two activity more buttons open the activity list
        // with no session check, and other ids do nothing.
        if (id == R.id.mine_avatar || id == R.id.mine_name) {
            if (UserSession.isLoggedIn()) {
                WebActivity.startComplete(fragment.getContext(), "http://web.portal.example/user/profile", false, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        } else if (id == R.id.mine_personal_center) {
            if (UserSession.isLoggedIn()) {
                WebActivity.startComplete(fragment.getContext(), "http://web.portal.example/user/profile", false, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        } else if (id == R.id.mine_activity_more || id == R.id.mine_no_activity_more) {
            WebActivity.startComplete(fragment.getContext(), "http://web.portal.example/activities", false, true);
        }
    }

    public void goInto(Context mContext, MenuPageResp.DataBean.ObjectsBean.SectionListBean sectionListBean) {
        String path = sectionListBean.getApp_target_url();
        // A target that does not start with http is treated as a path on the portal host, so /a/b
        // gets the host put in front of it. Because only the prefix is tested, https targets also
        // pass through unchanged.
        if (!path.startsWith("http")) {
            path = "http://web.portal.example" + path;
        }
        WebActivity.startComplete(mContext, path, false, true);
    }

}
