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
import com.evterio.zhaoqing.manager.LoginManager;
import com.evterio.zhaoqing.mvvm.base.viewmodel.BaseViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.MineListener;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.HttpCallback;
import com.evterio.zhaoqing.net.resp.ActivityListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;
import com.evterio.zhaoqing.utils.LogUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.components.support.d;

/**
 * Backs the mine page. It loads the menu, the activity list, the common user functions and, when
 * logged in, the user info. It also routes taps to the web page or the login screen.
 */
public class MainViewModel extends BaseViewModel<MineListener> {

    /**
     * 为View提供数据源和监听方法
     */
    public final com.evterio.zhaoqing.mvvm.page.main.model.MineModel mineModel = new com.evterio.zhaoqing.mvvm.page.main.model.MineModel();


    public MainViewModel(d fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }


    @Override
    public void initData() {
        // Each request fills its own field, so none of these calls depends on another's result.
        getMenuData();
        //如果已经登录获取userinfo
        if (LoginManager.isLogin()) {
            // User info is asked for through the listener, so no request is made while no listener
            // is attached.
            if (listener != null) {
                ((MineListener) listener).requestUserInfo();
            }
        }
        //活动列表
        getList(1);
        //用户常用功能
        getUserList();
    }

    //获取菜单数据
    private void getMenuData() {
        mineModel.getMenu(fragment.L0(DESTROY_VIEW), new HttpCallback<MenuResp>() {
            @Override
            public void onSuccess(MenuResp menuResp) {
                applyMenu(menuResp);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //获取相关活动列表
    public void getList(int pageIndex) {
        // Paging starts at 1, which is the page that initData asks for. The data in the response
        // is handed to activityList as a whole.
        mineModel.getActivityList(pageIndex, fragment.L0(DESTROY_VIEW), new HttpCallback<ActivityListResp>() {
            @Override
            public void onSuccess(ActivityListResp activityListResp) {
                mineModel.activityList.q(activityListResp.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //获取数据
    public void getUserData(int id) {
        LogUtil.log("个人》" + id);
        mineModel.getMenuPage(id, fragment.L0(DESTROY_VIEW), new HttpCallback<MenuPageResp>() {
            @Override
            public void onSuccess(MenuPageResp menuPageResp) {
                mineModel.pageObjects.q(menuPageResp.getData().getObjects());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    //获取用户相关常用数据列表
    public void getUserList() {
        mineModel.getUserPage(fragment.L0(DESTROY_VIEW), new HttpCallback<UserPageResp>() {
            @Override
            public void onSuccess(UserPageResp menuPageResp) {
                ((MineListener) listener).showUserPages(menuPageResp.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void getUserInfo() {
        mineModel.getUserInfo(fragment.L0(DESTROY_VIEW), new HttpCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // The whole response is stored as JSON under "login_username" in the "user_info"
                // preferences before any field is shown. It is saved even when no listener is
                // attached.
                SPUtils.getInstance("user_info").put("login_username", GsonUtils.toJson(userInfoResp));
                //显示用户头像
                mineModel.avatar.q(userInfoResp.getData().getAvatar());
                //显示昵称
                mineModel.nickname.b(userInfoResp.getData().getNickname());
                //显示融合号
                mineModel.ronghehaoId.b(userInfoResp.getData().getRonghehao_id());
                if (listener != null) {
                    ((MineListener) listener).onUserInfo(userInfoResp);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.log("用户信息失败>" + msg);
            }
        });
    }

    //菜单数据赋值
    private void applyMenu(MenuResp menuResp) {
        LogUtil.log("menuResp>>" + new Gson().toJson(menuResp.getData()));
        // Only the first entry whose key is exactly "user" is used. If no entry matches, menuPages
        // keeps its previous value.
        for (int i = 0; i < menuResp.getData().size(); i++) {
            if (menuResp.getData().get(i).getKey().equals("user")) {
                mineModel.menuPages.q(menuResp.getData().get(i).getPages());
                break;
            }
        }
    }

    /**
     * Avatar, name and personal center all lead to the same profile page when logged in, and to
     * the login screen otherwise. The two activity "more" buttons open the activity page without
     * any login check.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mine_avatar || id == R.id.mine_name) {
            if (LoginManager.isLogin()) {
                WebActivity.start(fragment.getContext(), "http://web.portal.example/user/profile", false, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        } else if (id == R.id.mine_personal_center) {
            if (LoginManager.isLogin()) {
                WebActivity.start(fragment.getContext(), "http://web.portal.example/user/profile", false, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        } else if (id == R.id.mine_activity_more || id == R.id.mine_no_activity_more) {
            WebActivity.start(fragment.getContext(), "http://web.portal.example/activities", false, true);
        }
    }

    public void goInto(Context mContext, MenuPageResp.DataBean.ObjectsBean.SectionListBean sectionListBean) {
        String path = sectionListBean.getApp_target_url();
        // Any target starting with "http" (https included) is used unchanged. Other targets get
        // the portal base address in front, so "/news/1" becomes that address followed by
        // "/news/1".
        if (!path.startsWith("http")) {
            path = "http://web.portal.example" + path;
        }
        WebActivity.start(mContext, path, false, true);
    }

}
