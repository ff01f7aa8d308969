package com.evterio.zhaoqing.mvvm.page.main.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.JieZhenResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.SingStatusResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;
import com.evterio.zhaoqing.widget.tablayout.LiveTabLayout;

import java.util.List;

import org.zendevex.artplayer.VideoView;

/**
 * Callbacks the main page view implements. Several take the RecyclerView or other widget to fill,
 * so those view objects always come from the caller.
 */
public interface MainPageListener extends ViewModelListener {

    void refreshMainPage();

    void showMainLoading();

    void showWeather(WeatherResp weather, View view);

    /**
     * The caller owns every widget passed here. The last parameter, named recyclerView, is a
     * ViewPager.
     */
    void showLiveTabs(ImageView iv_live, List<LiveRongHeHaoListResp.DataBean>  liveTabs, VideoView videoview, RecyclerView recyclerview, LiveTabLayout livetabLayout, ViewPager recyclerView);

    void resetLiveTabs();

    void showSignStatus(SingStatusResp signStatus);

    /**
     * Each onMenuItem callback receives the ObjectsBean involved.
     */
    void onMenuItemEdit(MenuPageResp.DataBean.ObjectsBean object);

    /**
     * This is the only menu callback that also carries a url string.
     */
    void onMenuItemSubmit(MenuPageResp.DataBean.ObjectsBean object,String url);

    void onMenuItemIdle(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemJump(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemFocus(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemPress(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemHold(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemZoom(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemDrop(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemDragEnd(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemEnter(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemAction(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemChange(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemHeader(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemIcon(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemQuick(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemGrid(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemNext(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemMore(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemUnlock(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemTapped(MenuPageResp.DataBean.ObjectsBean object);

    void onMenuItemMoreTop(MenuPageResp.DataBean.ObjectsBean object);

    /**
     * Banners, tabs and the home list all use the same ListRowsBean type.
     */
    void showHomeBanners(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans);

    void showHomeTabs(List<HomeMainResp.DataBean.ListRowsBean> list);

    /**
     * Both list and target RecyclerView come from the caller.
     */
    void showHomeList(List<HomeMainResp.DataBean.ListRowsBean> list , RecyclerView recyclerView);

    void appendHomeList(List<HomeMainResp.DataBean.ListRowsBean> list);

    void showVideoDetailList(List<VideoDetailResp.DataBean.ListRowsBean> list  , RecyclerView recyclerView);

    void showLiveListWithTitle(List<LiveListResp.DataBean> list, RecyclerView recyclerView,String title);

    void showTouTiaoNews(List<TouTiaoListResp.DataBean> list);

    void appendTouTiaoNews(List<TouTiaoListResp.DataBean> list ,RecyclerView recyclerView);

    void showTouTiaoList(List<TouTiaoListResp.DataBean> list , RecyclerView recyclerView);

    void showRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> list,  RecyclerView recyclerView);

    void showJieZhen(JieZhenResp jieZhenResp);

    void appendRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> list, RecyclerView recyclerView);

}
