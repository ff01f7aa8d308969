package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import static com.trello.rxlifecycle4.android.FragmentEvent.DESTROY_VIEW;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.LoginManager;
import com.evterio.zhaoqing.mvvm.base.viewmodel.BaseViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.HomeListener;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.HttpCallback;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.SingStatusResp;
import com.evterio.zhaoqing.utils.LogUtil;
import com.trello.rxlifecycle4.components.support.d;

/**
 * Backs the home page: the menu tabs, the sign-in status and the taps on the top bar.
 */
public class HomeViewModel extends BaseViewModel<HomeListener> {

    /**
     * 为View提供数据源和监听方法
     */
    public final com.evterio.zhaoqing.mvvm.page.main.model.HomeModel model = new com.evterio.zhaoqing.mvvm.page.main.model.HomeModel();


    public HomeViewModel(d fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }


    @Override
    public void initData() {
        getMenuData();
    }

    //获取菜单数据
    private void getMenuData() {
        // A non-empty "menu_data" string in the default preferences is used instead of a network
        // request. The menu is fetched only when that string is empty or absent, and the fetched
        // menu is not written back here.
        String menuData = SPUtils.getInstance().getString("menu_data", "");
        if (TextUtils.isEmpty(menuData)) {
            model.getMenu(fragment.L0(DESTROY_VIEW), new HttpCallback<MenuResp>() {
                @Override
                public void onSuccess(MenuResp menuResp) {
                    applyMenu(menuResp);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            applyMenu(GsonUtils.fromJson(menuData, MenuResp.class));
        }
    }


    //菜单数据赋值
    private void applyMenu(MenuResp menuResp) {
        // Home always takes the first menu entry's pages, whatever its key. The mine and section
        // pages look their entries up by key instead.
        model.menuPages.q(menuResp.getData().get(0).getPages());
    }


    //签到
    public void signIn() {
        model.getSignStatus(fragment.L0(DESTROY_VIEW), new HttpCallback<SingStatusResp>() {
            @Override
            public void onSuccess(SingStatusResp baseResp) {
                if (listener != null) {
                    ((HomeListener) listener).onSignStatus(baseResp);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        // Search opens without a login. Posting to the community needs a login and otherwise opens
        // the login screen.
        if (id == R.id.first_top_search) {
            WebActivity.start(fragment.getContext(), "http://web.portal.example/search", false, true);
        } else if (id == R.id.first_top_paper) {
            if (LoginManager.isLogin()) {
                WebActivity.start(fragment.getContext(), "http://web.portal.example/community/post", true, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        }
    }

    //切换位置信息
    public void notifyLocation(String locationName) {
        // The location name is only logged. The menu reload follows the same cache rule as
        // initData, so stored menu data is simply applied again.
        LogUtil.log("地址切换>" + locationName);
        //重新获取菜单数据
        getMenuData();
    }
}
