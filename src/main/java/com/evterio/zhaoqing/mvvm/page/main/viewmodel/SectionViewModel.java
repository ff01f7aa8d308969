/*
 * Turns one menu entry into page sections. On attach the menu comes from the menu_data cache in
 * the default SPUtils store, or from model.loadMenus when that cache is empty. applyMenu then
 * picks the haowan entry and loadMenuPage requests its first page. dispatchSections sorts that
 * page's objects by slug into banner, list and cube sections for the MenuItemListener. The chain
 * runs in that order, and this class stores none of the results in its model.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import static com.trello.rxlifecycle4.android.FragmentEvent.DESTROY_VIEW;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.MenuItemListener;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.List;

public class SectionViewModel extends FragmentViewModel<MenuItemListener> {

    /**
     * 为View提供数据源和监听方法
     */
    public final com.evterio.zhaoqing.mvvm.page.main.model.MenuPageModel model = new com.evterio.zhaoqing.mvvm.page.main.model.MenuPageModel();


    public SectionViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        getMenuData();
    }

    //获取菜单数据
    private void getMenuData() {
        String menuData = SPUtils.getInstance().getString("menu_data", "");
        // Same cache rule as the home view model: any non-empty cached string is parsed and used,
        // so no menu request is made while one is stored.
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
            applyMenu(GsonUtils.fromJson(menuData, MenuResp.class));
        }
    }

    //获取数据
    private void loadMenuPage(int id) {
        // With no cache this is the second request in sequence, because it starts only from inside
        // applyMenu once a menu is in hand.
        model.loadMenuPage(id, fragment.bindUntilEvent(DESTROY_VIEW), new ResultCallback<MenuPageResp>() {
            @Override
            public void onSuccess(MenuPageResp menuPageResp) {
                //数据分类
                dispatchSections(menuPageResp.getData().getObjects());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Each object is tested against all three words separately. A slug containing both 列表 and 魔方
     * reaches addListSection and addCubeSection, a slug containing none is dropped, and matches
     * are passed on in the page's order.
     */
    private void dispatchSections(List<MenuPageResp.DataBean.ObjectsBean> sectionListBeans) {
        for (int i = 0; i < sectionListBeans.size(); i++) {
            //轮播图
            if (sectionListBeans.get(i).getSlug().contains("轮播")) {
                // Without a listener every section is skipped, though the loop still runs to the
                // end.
                if (listener != null) {
                    listener.addBannerSection(sectionListBeans.get(i));
                }
            }
            //列表数据
            if (sectionListBeans.get(i).getSlug().contains("列表")) {
                if (listener != null) {
                    listener.addListSection(sectionListBeans.get(i));
                }
            }
            //魔方
            if (sectionListBeans.get(i).getSlug().contains("魔方")) {
                if (listener != null) {
                    listener.addCubeSection(sectionListBeans.get(i));
                }
            }

        }
    }

    /**
     * Only the first entry keyed "haowan" is used, and only its first page id is loaded. Without
     * such an entry, or with no pages in it, no page request is made. The whole menu is logged after the lookup either way.
     */
    private void applyMenu(MenuResp menuResp) {
        //取haowan菜单第一个页面的id

        for (int i = 0; i < menuResp.getData().size(); i++) {
            // The match is exact and case-sensitive, through String.equals.
            if (menuResp.getData().get(i).getKey().equals("haowan")) {
                if (!menuResp.getData().get(i).getPages().isEmpty()) {
                    loadMenuPage(menuResp.getData().get(i).getPages().get(0).getId());
                }
                break;
            }
        }
        DebugLog.logError("第四板块MenuResp>>" + new Gson().toJson(menuResp));
    }
}
