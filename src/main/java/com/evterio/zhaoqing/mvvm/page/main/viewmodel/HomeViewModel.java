/*
 * Supplies the home fragment with menu pages, sign status and click navigation. When the view
 * attaches, menu data comes from a JSON string cached under menu_data in the default SPUtils store
 * when one exists, and from model.loadMenus otherwise. Both paths end in applyMenu, which puts the
 * first menu entry's pages into model.menuPages. Every request gets a transformer from the
 * fragment bound to DESTROY_VIEW. Sign status is fetched only on demand and handed to the
 * listener, and notifyLocation reruns the same menu path.
 */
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
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.SignStatusListener;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class HomeViewModel extends FragmentViewModel<SignStatusListener> {

    /**
     * 为View提供数据源和监听方法
     */
    public final com.evterio.zhaoqing.mvvm.page.main.model.MenuModel model = new com.evterio.zhaoqing.mvvm.page.main.model.MenuModel();


    public HomeViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }


    @Override
    public void onViewAttached() {
        getMenuData();
    }

    //获取菜单数据
    private void getMenuData() {
        // A missing key returns the given default, so both a cold cache and a stored empty string
        // fall through to the network request.
        String menuData = SPUtils.getInstance().getString("menu_data", "");
        if (TextUtils.isEmpty(menuData)) {
            model.loadMenus(fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<MenuResp>() {
                @Override
                public void onSuccess(MenuResp menuResp) {
                    applyMenu(menuResp);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            // The cached text is parsed into the same MenuResp type the request yields, so
            // applyMenu cannot tell the two sources apart.
            applyMenu(GsonUtils.fromJson(menuData, MenuResp.class));
        }
    }


    //菜单数据赋值
    private void applyMenu(MenuResp menuResp) {
        // Only entry 0 of the menu list is read, and its pages replace whatever menuPages held
        // before.
        model.menuPages.setValue(menuResp.getData().get(0).getPages());
    }


    //签到
    public void loadSignStatus() {
        // Nothing here runs on attach. The result reaches the view only when a listener is set at
        // the moment the response arrives.
        model.loadSignStatus(fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<SignStatusResp>() {
            @Override
            public void onSuccess(SignStatusResp baseResp) {
                if (listener != null) {
                    listener.showSignStatus(baseResp);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.first_top_search) {
            WebActivity.startComplete(fragment.getContext(), "http://web.portal.example/search", false, true);
        } else if (id == R.id.first_top_paper) {
            // The post page needs a session, so a guest gets LoginActivity instead, while the
            // search branch above opens for anyone.
            if (UserSession.isLoggedIn()) {
                WebActivity.startComplete(fragment.getContext(), "http://web.portal.example/community/post", true, true);
            } else {
                ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            }
        }
    }

    //切换位置信息
    public void notifyLocation(String locationName) {
        // The location name is only logged. The menu reload follows the same cache rule as
        // onViewAttached, so stored menu data is simply applied again.
        DebugLog.logError("地址切换>" + locationName);
        //重新获取菜单数据
        getMenuData();
    }
}
