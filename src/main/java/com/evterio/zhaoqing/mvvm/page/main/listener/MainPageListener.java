/*
 * Callback contract for the main page. Its implementer receives page state calls (refresh,
 * loading, weather, sign status, live tabs), one add*Component call per menu object to build, and
 * show or append calls that carry list data for home, video detail, live, TouTiao and RongHeHao
 * content. Many list callbacks also pass the RecyclerView or other views to fill, so one
 * implementer can serve several lists at once. Callbacks without a view argument leave the choice
 * of target to the implementer.
 */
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
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;
import com.evterio.zhaoqing.widget.tablayout.LiveTabLayout;

import java.util.List;

import org.zendevex.artplayer.VideoView;

public interface MainPageListener extends ViewModelListener {

    void refreshMainPage();

    void showMainLoading();

    /**
     * The target View comes with the weather data, so the implementer does not have to fix it in
     * advance.
     */
    void showWeather(WeatherResp weather, View view);

    /**
     * After the tab data, the implementer gets every view it may fill: an ImageView, a VideoView,
     * a RecyclerView, a LiveTabLayout and, as the final argument, a ViewPager.
     */
    void showLiveTabs(ImageView iv_live, List<LiveRongHeHaoListResp.DataBean>  liveTabs, VideoView videoview, RecyclerView recyclerview, LiveTabLayout livetabLayout, ViewPager recyclerView);

    void resetLiveTabs();

    void showSignStatus(SignStatusResp signStatus);

    /**
     * Each add*Component callback receives the ObjectsBean of the component it adds.
     */
    void addRongHeHaoListComponent(MenuPageResp.DataBean.ObjectsBean object);

    /**
     * This is the only menu callback that also carries the slug, which tells 直播列表 from 直播.
     */
    void addLiveComponent(MenuPageResp.DataBean.ObjectsBean object,String slug);

    void addCubeComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addMixedTabComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addHotNewsComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addMenuComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addTvLiveComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addEmergencyNewsComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addKeyNewsComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addTouTiaoComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addAdBannerComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addBannerComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addQuickEntranceComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addNewsListComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addWeatherComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addRongHeHaoRecommendComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addTopicComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addListComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addVideoRecommendComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addArticleListComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addFixedNewsComponent(MenuPageResp.DataBean.ObjectsBean object);

    void addSmallVideoComponent(MenuPageResp.DataBean.ObjectsBean object);

    /**
     * Home rows share one type, HomeMainResp ListRowsBean, across banners, tabs and the list. Only
     * showHomeList names its RecyclerView, so rows from appendHomeList go to whatever list the
     * implementer already holds.
     */
    void showHomeBanners(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans);

    void showHomeTabs(List<HomeMainResp.DataBean.ListRowsBean> list);

    void showHomeList(List<HomeMainResp.DataBean.ListRowsBean> list , RecyclerView recyclerView);

    void appendHomeList(List<HomeMainResp.DataBean.ListRowsBean> list);

    void showVideoDetailList(List<VideoDetailResp.DataBean.ListRowsBean> list  , RecyclerView recyclerView);

    void showLiveListWithTitle(List<LiveListResp.DataBean> list, RecyclerView recyclerView,String title);

    void showTouTiaoNews(List<TouTiaoListResp.DataBean> list);

    /**
     * Unlike showTouTiaoNews, this append call names the RecyclerView that receives the rows.
     */
    void appendTouTiaoNews(List<TouTiaoListResp.DataBean> list ,RecyclerView recyclerView);

    void showTouTiaoList(List<TouTiaoListResp.DataBean> list , RecyclerView recyclerView);

    void showRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> list,  RecyclerView recyclerView);

    /**
     * This callback gets the whole JieZhenResp rather than a list pulled out of it.
     */
    void showJieZhen(JieZhenResp jieZhenResp);

    void appendRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> list, RecyclerView recyclerView);

}
