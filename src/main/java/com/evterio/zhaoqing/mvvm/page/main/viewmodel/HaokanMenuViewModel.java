/*
 * Resolves the pages of the "haokan" menu entry into model.menuPages. It prefers menu JSON cached
 * in SPUtils under "menu_data" and asks the backend only when that cache is empty. Both paths end
 * in applyMenu, loading starts from onViewAttached, and the network request is bound to the
 * fragment's DESTROY_VIEW event.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.BannerListener;
import com.evterio.zhaoqing.mvvm.page.main.model.MenuModel2;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class HaokanMenuViewModel extends FragmentViewModel<BannerListener> {
    public final MenuModel2 model = new MenuModel2();

    public HaokanMenuViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }


    private void loadMenu() {
        // 第二板块：优先读取本地缓存的菜单数据
        String dbJson = SPUtils.getInstance().getString("menu_data", "");
        // TextUtils.isEmpty is true for both null and "", and a missing key returns the ""
        // default. The fetched reply is not written back to "menu_data" here, so each attach
        // without a cache makes a new request.
        if (TextUtils.isEmpty(dbJson)) {
            // 本地没有缓存时，向后端请求菜单
            model.fetchMenu(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuResp>() {
                @Override
                public void onSuccess(MenuResp data) {
                    applyMenu(data);
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        } else {
            // 有缓存时直接使用本地菜单数据
            applyMenu(GsonUtils.fromJson(dbJson, MenuResp.class));
        }
    }

    private void applyMenu(MenuResp data) {
        // This is a linear scan that stops at the first match. If no entry has the key "haokan",
        // menuPages is not set and keeps its earlier value.
        for (int i = 0; i < data.getData().size(); i++) {

            // 只取 key 为 "haokan" 的栏目
            if (data.getData().get(i).getKey().equals("haokan")) {
                model.menuPages.setValue(data.getData().get(i).getPages());
                break; // 找到第一个 haokan 配置即停止
            }

        }
        // The whole response is logged after the scan, whether or not a matching entry was found.
        DebugLog.logError("第二板块MenuResp>>" + new com.google.gson.Gson().toJson(data));
    }

    @Override
    public void onViewAttached() {

        loadMenu();
    }


}
