/*
 * Builds the home page from a menu-page response and serves its paging and side data. loadMenuPage
 * fetches the page and dispatchMenuObjects turns each component object into a listener call by its
 * slug. Load methods record which kind of list was loaded last (currentType plus a section,
 * home-section or topic id), and the pull-up listener from createRefreshListener uses that to
 * choose which paged request comes next. pageNumber, tabId and those ids are shared between these
 * methods. Every request is bound to the fragment until DESTROY_VIEW, so no callback arrives after
 * the view is gone.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.MainPageListener;
import com.evterio.zhaoqing.mvvm.page.main.model.MainPageModel2;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.JieZhenResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.StringTimeUtils;
import com.evterio.zhaoqing.widget.tablayout.LiveTabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Calendar;
import java.util.List;

import org.zendevex.artplayer.VideoView;

public class MainViewModel2 extends FragmentViewModel<MainPageListener> {
    public final MainPageModel2 repository;
    /**
     * Next page to request on load-more; starts at 2 and is reset to 2 by loadMenuPage and
     * pull-to-refresh. onLoadMore hands out the current value and then increments it.
     */
    private int pageNumber = 2;
    /**
     * Section id that appendNewsList pages through, kept as a string; set by either loadNewsList
     * overload.
     */
    private String sectionId;
    /**
     * Random 6-character string sent with news-list requests; null until the first
     * pull-to-refresh, then replaced on each refresh.
     */
    private String tabId;
    /**
     * Section id that loadHomeMain pages through; -1 means no content list has been loaded, so
     * loadHomeMain sends nothing.
     */
    private int homeSectionId = -1;
    public boolean isRefreshing = false;

    /***
     * 当前组件类型
     */
    public String currentType;

    /***
     * 加载更多专题时使用的 id
     */
    public String topicId;

    public MainViewModel2(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
        this.repository = new MainPageModel2();
    }

    @Override
    public void onViewAttached() {

    }

    /**
     * Walks the components in response order and calls the matching listener method once per
     * object. Each slug is tested against every known name independently, so an unknown slug adds
     * nothing. "直播列表" and "直播" both go to addLiveComponent, with the slug passed as its label.
     * "首页广告轮播" and "广告" both go to addAdBannerComponent.
     */
    private void dispatchMenuObjects(List<MenuPageResp.DataBean.ObjectsBean> objects) {
        // Loading is shown before any component is added, so it appears even when the list is
        // empty.
        if (listener != null) listener.showMainLoading();
        for (int i = 0; i < objects.size(); i++) {
            DebugLog.logError("组件名称>" + i + objects.get(i).getSlug());
            if (objects.get(i).getSlug().equals("轮播")) {
                if (listener != null) listener.addBannerComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("稿件")) {
                if (listener != null) listener.addArticleListComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("菜单")) {
                if (listener != null) listener.addMenuComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("魔方")) {
                if (listener != null) listener.addCubeComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("应急新闻")) {
                if (listener != null) listener.addEmergencyNewsComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("混合切换栏")) {
                if (listener != null) listener.addMixedTabComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("视频推荐列表")) {
                if (listener != null) listener.addVideoRecommendComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("直播列表")) {
                if (listener != null)
                    listener.addLiveComponent(objects.get(i), "直播列表");
            }
            if (objects.get(i).getSlug().equals("直播")) {
                if (listener != null)
                    listener.addLiveComponent(objects.get(i), "直播");
            }
            if (objects.get(i).getSlug().equals("电视直播")) {
                if (listener != null) listener.addTvLiveComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("融合号列表")) {
                if (listener != null) listener.addRongHeHaoListComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("热点新闻列表")) {
                if (listener != null) listener.addHotNewsComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("固定五条新闻列表")) {
                if (listener != null) listener.addFixedNewsComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("新闻列表")) {
                if (listener != null) listener.addNewsListComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("首页广告轮播")
                    || objects.get(i).getSlug().equals("广告")) {
                if (listener != null) listener.addAdBannerComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("专题")) {
                if (listener != null) listener.addTopicComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("三个魔方快捷入口")) {
                if (listener != null) listener.addQuickEntranceComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("列表")) {
                if (listener != null) listener.addListComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("天气")) {
                if (listener != null) listener.addWeatherComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("头条")) {
                if (listener != null) listener.addTouTiaoComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("要闻轮播")) {
                if (listener != null) listener.addKeyNewsComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("融合号推荐列表")) {
                if (listener != null) listener.addRongHeHaoRecommendComponent(objects.get(i));
            }
            if (objects.get(i).getSlug().equals("小视频")) {
                if (listener != null) listener.addSmallVideoComponent(objects.get(i));
            }

        }
    }

    /**
     * 根据滚动偏移计算透明度（0-255），偏移超过 200 时为 0
     */
    public int alphaForOffset(int offset) {

        // Clamps the distance to 200 so the result never drops below 0. Examples: offset 0 gives
        // 255, offset 100 gives 127 (127.5 truncated), offset -50 gives 191, and offset 300 gives
        // 0.
        if (Math.abs(offset) > 200) offset = 200;
        return (int) ((200f - Math.abs(offset)) / 200f * 255f);

    }

    /**
     * Reports a read to the server; both outcomes are ignored, so the caller gets no feedback.
     */
    public void readRongHeHao(String id) {
        repository.readRongHeHao(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(BaseResp result) {

            }
        });
    }


    /**
     * 在颜色值中插入透明度
     */
    public String prependAlphaToColor(String alpha, String color) {
        // An empty color yields opaque white instead of inserting into an empty builder.
        if (color.length() == 0) return "#ffffffff";
        StringBuilder colorBuilder = new StringBuilder(color);
        // Inserts right after the leading character, e.g. alpha "80" and color "#336699" give
        // "#80336699". The color must already carry that leading character and be six digits for
        // the result to be ARGB.
        colorBuilder.insert(1, alpha);
        return colorBuilder.toString();
    }

    /***
     *
     * 获取当前月的缩写
     */
    public String getMonthAbbreviation() {
        String[] months = new String[]{
                "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEPT", "OCT", "NOV", "DEC"
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so it indexes the array directly; September gives the
        // four-letter "SEPT".
        return months[calendar.get(Calendar.MONTH)];
    }

    /*****
     * 获取当前时间的日期
     */
    public String getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // No zero padding, e.g. the 5th gives "5".
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(dayOfMonth);
    }

    /***
     * 加载头条——新闻列表
     */
    public void loadNewsList(int pageno, String sectionId, RecyclerView recyclerView) {
        this.currentType = "新闻列表";
        this.sectionId = sectionId;
        // Uses whatever tabId the last refresh generated, which may be null.
        repository.fetchTouTiaoList(pageno, sectionId, this.tabId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<TouTiaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {
                DebugLog.logError("新闻列表>" + jsonResult);
            }

            @Override
            public void onSuccess(TouTiaoListResp result) {
                if (listener != null)
                    listener.showTouTiaoList(result.getData(), recyclerView);
            }
        });
    }

    /***
     * 加载稿件列表
     */
    public void loadContentList(int pageno, int sectionId, RecyclerView recyclerView) {
        this.currentType = "稿件";
        this.homeSectionId = sectionId;
        repository.fetchHomeMain(pageno, sectionId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<HomeMainResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(HomeMainResp result) {
                if (listener != null)
                    listener.showHomeList(result.getData().getList_rows(), recyclerView);
            }
        });
    }


    /***
     * 加载热点新闻列表：记下栏目id，结果进入信息流，上拉加载更多继续此栏目
     */
    public void loadNewsList(int pageno, int sectionId) {
        this.currentType = "新闻列表";
        this.sectionId = String.valueOf(sectionId);
        appendNewsList(pageno, sectionId);
    }

    /**
     * Requests the stored sectionId field rather than its sectionId argument, so paging continues
     * whichever section the last loadNewsList call set.
     */
    public void appendNewsList(int pageno, int sectionId) {
        DebugLog.logError("page>" + pageno);
        // The page is refreshed even when the early return below sends no request.
        listener.refreshMainPage();
        if (TextUtils.isEmpty(this.sectionId)) return;
        repository.fetchTouTiaoList(pageno, this.sectionId, tabId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<TouTiaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {
                DebugLog.logError("新闻列表>" + jsonResult);
                // Step the counter back so the next load-more asks for this page again.
                if (pageNumber == pageno + 1) pageNumber = pageno;
            }

            @Override
            public void onSuccess(TouTiaoListResp result) {
                if (listener != null) listener.showTouTiaoNews(result.getData());
            }
        });
    }


    /**
     * Fetches data for the given district; errors are ignored and only a success updates the
     * listener.
     */
    public void loadJieZhen(String district) {
        repository.fetchJieZhen(district, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<JieZhenResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(JieZhenResp result) {
                if (listener != null) listener.showJieZhen(result);
            }
        });
    }


    /**
     * The title is passed unchanged to showLiveListWithTitle so one loader can serve differently
     * labelled live sections.
     */
    public void loadLiveList(RecyclerView recyclerView, String title) {
        repository.fetchLiveList(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LiveListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(LiveListResp result) {
                if (listener != null)
                    listener.showLiveListWithTitle(result.getData(), recyclerView, title);
            }
        });
    }

    /***
     *
     * 加载复合直播列表
     */
    public void loadLiveRongHeHao(ImageView avatar, VideoView video, RecyclerView recyclerView, LiveTabLayout tabLayout, ViewPager viewPager) {
        // All the passed views go to showLiveTabs together with the response data, which fills the
        // live tabs, the player and the list.
        repository.fetchLiveRongHeHaoList(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LiveRongHeHaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(LiveRongHeHaoListResp result) {
                if (listener != null) {
                    // Logs the whole response serialized as JSON before handing it on.
                    DebugLog.logError(new Gson().toJson(result));
                    listener.showLiveTabs(avatar, result.getData(), video, recyclerView, tabLayout, viewPager);
                }
            }
        });

    }

    /**
     * Resets paging to page 2 before the request, so later load-more calls continue a freshly
     * loaded page. On success the components are rebuilt through dispatchMenuObjects; on error
     * nothing is shown.
     */
    public void loadMenuPage(int menuId) {
        pageNumber = 2;
        repository.fetchMenuPage(menuId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuPageResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(MenuPageResp result) {
                dispatchMenuObjects(result.getData().getObjects());
            }
        });
    }

    /*****
     * 加载更多稿件
     */
    public void loadHomeMain(int pageno, int sectionId) {
        DebugLog.logError("page>" + pageno);
        listener.refreshMainPage();
        if (this.homeSectionId == -1) return;
        repository.fetchHomeMain(pageno, this.homeSectionId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<HomeMainResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {
                // Example: pageNumber 2 is handed out as pageno 2 and becomes 3; a failure sees 3
                // == 2 + 1 and restores 2. If another load-more has already moved it to 4, it is
                // left alone.
                if (pageNumber == pageno + 1) pageNumber = pageno;
            }

            @Override
            public void onSuccess(HomeMainResp result) {
                if (listener != null)
                    listener.showHomeBanners(result.getData().getList_rows());
            }
        });
    }


    /**
     * 加载更多专题
     */
    public void loadSpecial(int pageno, int sectionId) {
        DebugLog.logError("page>" + pageno);
        listener.refreshMainPage();
        if (TextUtils.isEmpty(this.topicId)) return;
        repository.fetchHomeMain(pageno, Integer.parseInt(this.topicId), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<HomeMainResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {
                if (pageNumber == pageno + 1) pageNumber = pageno;
            }

            @Override
            public void onSuccess(HomeMainResp result) {
                // Loaded pages go to showHomeTabs, which adds them as a new topic list.
                if (listener != null)
                    listener.showHomeTabs(result.getData().getList_rows());
            }
        });
    }

    /***
     * 下拉刷新与上拉加载更多
     */
    public OnRefreshLoadMoreListener createRefreshListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A new tabId on each pull-to-refresh goes out with the news requests that follow.
                tabId = StringTimeUtils.randomString(6);
                pageNumber = 2;
                // Reloads the currently selected menu page, which rebuilds the components and sets
                // paging back to page 2.
                loadMenuPage(repository.currentPageId.getValue());
                listener.resetLiveTabs();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page id of 0 ends the load-more immediately without any request.
                if (repository.currentPageId.getValue() == 0) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                DebugLog.logError("上拉加载更多类型>" + currentType + "  target>>" + repository.district);
                listener.refreshMainPage();
                // With no list type recorded yet there is nothing to page, so no request is made.
                if (TextUtils.isEmpty(currentType)) return;
                if (currentType.equals("新闻列表")) {
                    // Post-increment: the request uses the current page while the counter moves
                    // ahead, which the error handlers compare against (pageno + 1) to roll it
                    // back.
                    appendNewsList(pageNumber++, repository.currentPageId.getValue());
                } else if (currentType.equals("专题")) {//专题
                    loadSpecial(pageNumber++, repository.currentPageId.getValue());
                } else {
                    // Any type other than "新闻列表" or "专题", including "稿件", is paged through
                    // loadHomeMain.
                    loadHomeMain(pageNumber++, repository.currentPageId.getValue());
                }

            }
        };
    }

    /***
     * 加载融合号列表
     */
    public void loadRongHeHaoList(RecyclerView recyclerView) {
        // Fills the given RecyclerView with the list_rows of the response; errors leave it
        // untouched.
        repository.fetchRongHeHaoList(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<RongHeHaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(RongHeHaoListResp result) {
                if (listener != null) {
                    listener.showRongHeHaoList(result.getData().getList_rows(), recyclerView);
                }
            }
        });
    }

    /***
     * 签到状态的接口
     */
    public void loadSignStatus() {
        // Only a success reaches showSignStatus; a failure leaves the current state shown.
        repository.fetchSignStatus(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<SignStatusResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(SignStatusResp result) {
                if (listener != null) listener.showSignStatus(result);
            }
        });
    }

    /**
     * The list_rows of the response are shown in the given RecyclerView.
     */
    public void loadVideoDetail(String sectionId, RecyclerView recyclerView) {
        repository.fetchVideoDetail(sectionId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VideoDetailResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(VideoDetailResp result) {
                if (listener != null)
                    listener.showVideoDetailList(result.getData().getList_rows(), recyclerView);
            }
        });
    }


    /**
     * Unlike loadNewsList, this appends one section's news to the given RecyclerView and does not
     * change currentType or paging.
     */
    public void loadTouTiaoList(String sectionId, RecyclerView recyclerView) {
        repository.fetchTouTiaoSection(sectionId, tabId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<TouTiaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(TouTiaoListResp result) {
                if (listener != null)
                    listener.appendTouTiaoNews(result.getData(), recyclerView);
            }
        });
    }

    /**
     * Appends the section's recommended list_rows to the given RecyclerView without affecting
     * load-more state.
     */
    public void loadRongHeHaoRecommend(String sectionId, RecyclerView recyclerView) {
        repository.fetchRongHeHaoSection(sectionId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<RongHeHaoListResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(RongHeHaoListResp result) {
                if (listener != null)
                    listener.appendRongHeHaoList(result.getData().getList_rows(), recyclerView);
            }
        });
    }


    /***
     * 加载天气信息
     */
    public void loadWeather(String name, View tvWeatherInfo) {
        // The passed view is returned to showWeather with the result, so the listener knows which
        // view to fill.
        repository.fetchWeather(name, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<WeatherResp>() {
            @Override
            public void onError(int errorCode, String jsonResult) {

            }

            @Override
            public void onSuccess(WeatherResp result) {
                if (listener != null) listener.showWeather(result, tvWeatherInfo);
            }
        });
    }

    public String toHex(int colorValue) {

        // Two-digit lowercase hex, e.g. 128 gives "80" and 5 gives "05". This suits the 0–255
        // output of alphaForOffset as the alpha argument of prependAlphaToColor.
        return String.format("%02x", colorValue);
    }

}
