/*
 * Three section callbacks, cube, banner and list, each handed a single MenuPageResp ObjectsBean.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public interface MenuItemListener extends ViewModelListener {

    void addCubeSection(MenuPageResp.DataBean.ObjectsBean object);

    void addBannerSection(MenuPageResp.DataBean.ObjectsBean object);

    void addListSection(MenuPageResp.DataBean.ObjectsBean object);
}
