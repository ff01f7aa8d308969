/*
 * Builds a scrollable news page out of server-described components and adds a separate feed list
 * that can be extended. MainViewModel2 loads the menu and data and calls back through the
 * MainPageListener methods. Each add*Component call inflates a layout, wires its adapter and tap
 * handlers, and appends the result to newsViewsLayout, while newsRecyclerview shows the rows
 * gathered in feedList. The pull-to-refresh layout drives reloads: showMainLoading empties the
 * component container, and load-more results are appended to feedList. The header background
 * colour travels over EventBus as ChangeNewsBgEvent, tagged with repository.page so each page's
 * fragment reacts only to its own events. A live TV component keeps its VideoView and the chosen
 * stream URL in fields so that StopLiveEvent can release or restart playback.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ChangeNewsBgEvent;
import com.evterio.zhaoqing.data.event.HomePageChangeEvent;
import com.evterio.zhaoqing.data.event.StopLiveEvent;
import com.evterio.zhaoqing.databinding.NewsBinding;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.activity.StreetChooseActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeBannerAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.RongHeHaoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeCubeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.QuickEntranceAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeNewsAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.BannerHomeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SmallVideoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.MenuPageAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.EmergencyNewsAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.MenuSectionAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeMainAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.LiveListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeLivesAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.RongHeHaoHorizontalAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.TouTiaoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.TouTiaoListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.VideoAdapter2;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SectionListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.MainPageListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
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
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.evterio.zhaoqing.widget.UpRollView;
import com.evterio.zhaoqing.widget.VideoControlPanel;
import com.evterio.zhaoqing.widget.tablayout.LiveTabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zendevex.artplayer.VideoView;

/**
 * The fragment acts as the MainPageListener for its own view model, which bindViewModel registers.
 * The view model therefore drives the page by calling the add*, show* and append* methods below,
 * and those methods in turn hand RecyclerViews and other views back to view model load methods.
 */
public class HomeNewsFragment extends BaseViewModelFragment<MainViewModel2, NewsBinding> implements MainPageListener {

    /**
     * Argument keys shared by newInstance and initArguments; "_title" and "_target" are written as
     * literals at both sites, so the two sites must change together.
     */
    private final static String pageKey = "page";
    private final static String pageIdKey = "page_id";
    /**
     * Backing list for feedAdapter and for the open*At handlers, which index it by the tapped
     * position. It grows only through the addAll calls in showHomeBanners and showTouTiaoNews, and
     * resetLiveTabs is the one place that clears it.
     */
    private final List<TouTiaoListResp.DataBean> feedList = new ArrayList<>();
    private io.reactivex.rxjava3.disposables.Disposable disposable;
    private HomeNewsAdapter feedAdapter;
    private HomeListAdapter listAdapter;
    private boolean loading = false;
    private int pageCount = 2;
    /**
     * Holds the raw background_color of each top-banner slide, in slide order, so bgColors.get(i)
     * belongs to slide i; addBannerComponent rebuilds it.
     */
    private final List<String> bgColors = new ArrayList<>();
    /**
     * Last slide position reported by the top banner's onPageSelected; the scroll handler and
     * HomePageChangeEvent read it to pick a colour.
     */
    private int bannerIndex = 0;
    /**
     * Set to false once the page scrolls past 150 px. While false, slide changes and page-change
     * events leave the header colour alone, so it stays white.
     */
    private boolean autoBgEnabled = true;
    /**
     * Street name taken from showJieZhen; in the shown code it is used only in the weather log
     * line.
     */
    private String streetName = "";
    /**
     * URL of the live stream selected last, kept so StopLiveEvent type 1 can restart that stream.
     */
    private String videoUrl = "";
    /**
     * Set by addTvLiveComponent and null before that; StopLiveEvent checks it before touching the
     * player.
     */
    public VideoView videoView;

    /**
     * Packs the page id, the page index, the title and the target into the fragment arguments;
     * initArguments copies them into the view model's repository.
     */
    public static HomeNewsFragment newInstance(int pageId, int page, String name, String target) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(pageIdKey, pageId);
        bundle.putInt(pageKey, page);
        bundle.putString("_title", name);
        bundle.putString("_target", target);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!viewModel.isRefreshing) {
            viewModel.isRefreshing = true;
            // The value is null only while no page id has been stored; initArguments and
            // showJieZhen store ints here.
            if (viewModel.repository.currentPageId.getValue() != null) {
                binding.newsSmartRefreshLayout.autoRefresh();
            }
            // The "直播" tab, whose key comes from the "_title" argument, turns pull-to-refresh off
            // once the first refresh has been started.
            if (viewModel.repository.key.equals("直播")) {
                binding.newsSmartRefreshLayout.setEnableRefresh(false);
            }
        }
    }

    @Override
    public void showHomeList(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans, RecyclerView recyclerView ) {
        HomeMainAdapter adapter = new HomeMainAdapter(getContext(),listRowsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            openHomeMainAt(listRowsBeans,index);
        });
    }

    /**
     * The index comes from the adapter built over this same list, so it indexes the rows passed to
     * showHomeList.
     */
    private void openHomeMainAt(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans, int index) {
        WebActivity.startComplete(getContext(),listRowsBeans.get(index).getApp_target_url(),false,true);
    }

    @Override
    @RequiresApi(api = 23)
    public void showLiveTabs(ImageView imageView, List<LiveRongHeHaoListResp.DataBean> liveRongHeHaoListRespDataBeans, VideoView video_particulars_play, RecyclerView rv_ronghehao, LiveTabLayout tab_layout, ViewPager view_pager) {
            videoUrl = liveRongHeHaoListRespDataBeans.get(0).getUrl();
        DebugLog.logError("电视直播url>"+new Gson().toJson(liveRongHeHaoListRespDataBeans));
        // The control panel is attached before the first setUp, so the player has its controls
        // from the first stream on.
        video_particulars_play.setControlPanel(new VideoControlPanel(getContext()));
        video_particulars_play.setUp(liveRongHeHaoListRespDataBeans.get(0).getUrl());
        // An entry with isType 1 shows its images URL in the cover ImageView through Glide; any
        // other type hides the cover.
        if (liveRongHeHaoListRespDataBeans.get(0).getIsType() == 1) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(getContext(), imageView, liveRongHeHaoListRespDataBeans.get(0).getImages());
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Five columns per row, so with seven streams the tabs fill one row of five and a second
        // row of two.
        rv_ronghehao.setLayoutManager(new GridLayoutManager(getContext(), 5));
        RongHeHaoAdapter adapter = new RongHeHaoAdapter();
        rv_ronghehao.setAdapter(adapter);
        adapter.setNewData(liveRongHeHaoListRespDataBeans);
        // Selection starts on tab 0 to match the stream set up above.
        adapter.setSelectedPosition(0);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter mAdapter, @NonNull View view, int position) {
                // Only taps on the child view with id ll switch streams; other child clicks are
                // ignored.
                if (view.getId() == R.id.ll) {
                    adapter.setSelectedPosition(position);
                    // Updated before the player switches, so a later StopLiveEvent type 1 resumes
                    // this tab's stream and not the first one.
                    videoUrl = liveRongHeHaoListRespDataBeans.get(position).getUrl();
                    if (liveRongHeHaoListRespDataBeans.get(position).getIsType() == 1) {
                        imageView.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadUrl(getContext(), imageView, liveRongHeHaoListRespDataBeans.get(position).getImages());
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                        // Unlike the first setup, which only calls setUp, a tab tap starts
                        // playback at once.
                        video_particulars_play.setUp(liveRongHeHaoListRespDataBeans.get(position).getUrl(), "");
                        video_particulars_play.start();
                    DebugLog.logError("电视直播url>"+videoUrl);
                }
            }
        });
    }

    @Override
    public void resetLiveTabs() {
        // Empties the shared feed and redraws it. Before any feed adapter exists it does nothing,
        // and feedList keeps its rows in that case.
        if(feedAdapter!=null){
            feedList.clear();
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWeather(WeatherResp weather, View headerView) {
        DebugLog.logError(streetName + "天气>" + new Gson().toJson(weather.getData()));
        TextView tv_high = headerView.findViewById(R.id.tv_high);
        TextView tv_low = headerView.findViewById(R.id.tv_low);
        TextView tv_text_day = headerView.findViewById(R.id.tv_text_day);
        TextView tv_day = headerView.findViewById(R.id.tv_day);
        // For a low of 18 and a high of 26, tv_high shows "26°" and tv_low shows "18°/26°", built
        // from the same forecast entry.
        tv_high.setText(weather.getData().getForecasts().get(0).getHigh() + "°");
        tv_day.setText(weather.getData().getForecasts().get(0).getWeek());
        tv_text_day.setText(weather.getData().getNow().getText());
        tv_low.setText(weather.getData().getForecasts().get(0).getLow() + "°" + "/" + weather.getData().getForecasts().get(0).getHigh() + "°");
    }

    @Override
    @RequiresApi(api = 23)
    public void initData() {
        binding.newsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // One listener from the view model handles both pull-to-refresh and load-more; showJieZhen
        // installs a fresh one after a street change.
        binding.newsSmartRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
        binding.newsSmartRefreshLayoutHeader.setAccentColor(Color.BLACK);
        binding.newScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Until a top banner has filled bgColors, scrolling never changes the header
                // colour.
                if (bgColors.size() == 0) {
                    return;
                }
                // Scrolled down: plain white background; back at the top: the current banner's color
                if (scrollY > 150) {
                    // scrollY is in pixels. At scrollY 151 the handler posts white and disables
                    // the automatic colour; at 150 or less it re-enables it and posts the current
                    // slide's colour again.
                    autoBgEnabled = false;
                    // The event carries this page's index, so only subscribers whose
                    // repository.page matches apply it.
                    EventBus.getDefault().post(new ChangeNewsBgEvent("#ffffff", viewModel.repository.page));
                } else {
                    autoBgEnabled = true;
                    // Guards bannerIndex against a shorter bgColors. The list is rebuilt in
                    // addBannerComponent, while bannerIndex keeps the last selected position.
                    if (bgColors.size() <= bannerIndex) {
                        return;
                    }
                    // bgColors holds the raw background_color values, empty ones included. As in
                    // the banner callbacks, an empty value is swapped for "#ffffff" here.
                    String color = bgColors.get(bannerIndex);
                    // This runs on every scroll change inside the top 150 px, not only when the
                    // threshold is crossed, so it re-posts the same colour while the user scrolls
                    // near the top.
                    postHeaderColor(color);
                }
            }
        });
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key. The page value becomes the tag that filters
        // EventBus colour and page events, so fragments on different pages need distinct values.
        viewModel.repository.currentPageId.setValue(bundle.getInt(pageIdKey));
        viewModel.repository.page = bundle.getInt(pageKey);
        viewModel.repository.key = bundle.getString("_title");
        viewModel.repository.district = bundle.getString("_target");
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment, which supplies the NewsBinding fields used
        // throughout.
        return R.layout.fragment_news;
    }

    @Override
    public void bindViewModel() {
        // The view model is built directly with this fragment and its binding and registers this
        // fragment as its listener. Every later use of viewModel and its repository depends on
        // this having run.
        viewModel = new MainViewModel2(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Subscribes the three @Subscribe handlers after base initialisation; onDestroyView undoes
        // the registration.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HomePageChangeEvent event) {
        if (event.getPage() != viewModel.repository.page) {
            return;
        }
        if (bgColors.size() == 0) {
            return;
        }
        if (!autoBgEnabled) {
            return;
        }
        // bannerIndex can outlive a rebuilt, shorter bgColors, so it is checked here too.
        if (bgColors.size() <= bannerIndex) {
            return;
        }
        String color = bgColors.get(bannerIndex);
        postHeaderColor(color);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StopLiveEvent event) {
        // Type 0 and type 1 are the only types handled; others are ignored. videoView stays null
        // until a live component has been built by addTvLiveComponent, so both branches do nothing
        // before that.
        if(event.getType() == 0){
            if(videoView!=null){
                org.zendevex.artplayer.MediaPlayerManager.instance().releasePlayerAndView(getContext());
            }
        }else if(event.getType() == 1){
            if(videoView!=null){
                videoView.setUp(videoUrl, "");
                videoView.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangeNewsBgEvent event) {
        if (viewModel.repository.page != event.getPage()) {
            return;
        }
        String color = event.getColor();
        // An opaque black value "#ff000000" is skipped, so the background keeps its previous
        // colour.
        if (color.equals("#ff000000")) {
            return;
        }
        binding.newsViewsBg.setBackgroundColor(Color.parseColor(color));
    }

    /** Recolours the header for this page; an empty colour gives white. */
    private void postHeaderColor(String color) {
        // The event is posted to EventBus, not applied directly, so onMessage(ChangeNewsBgEvent)
        // here and any other subscriber tagged with the same page all receive it.
        EventBus.getDefault().post(new ChangeNewsBgEvent(TextUtils.isEmpty(color) ? "#ffffff" : color, viewModel.repository.page));
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void addBannerComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View topBannerView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_top_banner, null);
        Banner homeItemBanner = topBannerView.findViewById(R.id.home_item_top_banner);
        CircleIndicator home_item_top_banner_indicator = topBannerView.findViewById(R.id.home_item_top_banner_indicator);
        // With a single slide no indicator is attached, so the indicator stays unbound.
        if (objectsBean.getSection_list().size() > 1) {
            homeItemBanner.setIndicator(home_item_top_banner_indicator, false);
        }
        BannerHomeAdapter adapter = new BannerHomeAdapter(getContext(), objectsBean.getSection_list());
        // Registering this fragment as lifecycle observer ties the banner's looping to the
        // fragment lifecycle.
        homeItemBanner.addBannerLifecycleObserver(this).setAdapter(adapter);
        homeItemBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // bannerIndex is stored even while auto colouring is off, so scrolling back to the
                // top picks up the slide showing now.
                bannerIndex = position;
                if (!autoBgEnabled) {
                    return;
                }
                String bg = objectsBean.getSection_list().get(position).getBackground_color();
                postHeaderColor(bg);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Cleared first so a reload does not leave earlier slide colours in front of the new ones.
        bgColors.clear();
        for (int i = 0; i < objectsBean.getSection_list().size(); i++) {
            bgColors.add(objectsBean.getSection_list().get(i).getBackground_color());
        }
        // With no slides nothing is posted, and bgColors stays empty, which disables the scroll
        // and page-change colour logic.
        if (objectsBean.getSection_list().size() > 0) {
            String bg = objectsBean.getSection_list().get(0).getBackground_color();
            postHeaderColor(bg);
        }
        binding.newsViewsLayout.addView(topBannerView);
    }

    @Override
    public void addFixedNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View topBannerView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        RecyclerView recyclerView = topBannerView.findViewById(R.id.home_item_first_main_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        MenuSectionAdapter adapter = new MenuSectionAdapter(getContext(), objectsBean.getSection_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            openSectionUrlAt(objectsBean, index);
        });
        binding.newsViewsLayout.addView(topBannerView);
    }

    private void openSectionUrlAt(MenuPageResp.DataBean.ObjectsBean objectsBean, int index) {
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(index).getApp_target_url(), false, true);
    }

    @Override
    public void addRongHeHaoListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videos_name = recycleView.findViewById(R.id.videos_name);
        TextView videos_more = recycleView.findViewById(R.id.videos_more);
        RecyclerView recyclerView = recycleView.findViewById(R.id.videos_recyclerView);
        videos_name.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "融合号推荐" : objectsBean.getDescription());
        videos_more.setOnClickListener(v -> {
            openRongHeHaoList(v);
        });
        // The container is appended before the load, so its place on screen follows the order of
        // the component calls, not the order in which responses arrive.
        binding.newsViewsLayout.addView(recycleView);
        viewModel.loadRongHeHaoList(recyclerView);
    }

    /**
     * Opens a feed row. The third argument is true exactly when the row's URL lacks the content
     * host prefix, so pages outside that host get a different WebActivity mode.
     */
    private void openFeedAt(int index) {
        WebActivity.startComplete(getContext(), feedList.get(index).getApp_target_url(), !feedList.get(index).getApp_target_url().contains("http://h5.content.example/"), true);
    }

    private void openRongHeHaoList(View v) {
        ActivityUtils.startActivity(new Intent(getContext(), RongHeHaoListActivity.class));
    }

    /**
     * 专题
     */
    @Override
    public void addTopicComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
            // Records "专题" and this object's id on the view model as currentType and topicId, then
            // lists the sections with SectionListAdapter.
            DebugLog.logError("专题>"+new Gson().toJson(objectsBean));
            viewModel.currentType = "专题";
            viewModel.topicId = objectsBean.getId()+"";
            View topBannerView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_recycle, null);
            RecyclerView home_item_recycle = topBannerView.findViewById(R.id.home_item_recycle);
            home_item_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
            SectionListAdapter adapter = new SectionListAdapter();
            home_item_recycle.setAdapter(adapter);
            adapter.setNewData(objectsBean.getSection_list());
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter madapter, @NonNull View view, int position) {
                        if (view.getId() == R.id.ll) {
                            // Sections of type "wxapp" launch a mini program with their appid and
                            // path through WxShareHelper; every other type opens a web page.
                            if(adapter.getData().get(position).getType().equals("wxapp")){
                                WxShareHelper.getInstance().launchMiniProgram(adapter.getData().get(position).getWx_applet_appid(),adapter.getData().get(position).getWx_applet_path());
                            }else {
                                // A URL that does not start with "http" is treated as a path and
                                // prefixed with the content host, so "news/1.html" becomes that
                                // host followed by "news/1.html".
                                WebActivity.startComplete(getActivity(), adapter.getData().get(position).getApp_target_url().startsWith("http") ? adapter.getData().get(position).getApp_target_url() : "http://h5.content.example/" + adapter.getData().get(position).getApp_target_url(), !adapter.getData().get(position).getApp_target_url().contains("http://h5.content.example/"), true);
                            }
                        }
                    }
            });
            // Ends the pull-to-refresh indicator once the topic list is in place.
            binding.newsSmartRefreshLayout.finishRefresh();
            binding.newsViewsLayout.addView(topBannerView);
    }

    @Override
    public void addNewsListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        RecyclerView recyclerView = recycleView.findViewById(R.id.home_item_first_main_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewModel.loadNewsList(1, objectsBean.getId()+"",recyclerView);
        binding.newsViewsLayout.addView(recycleView);
    }

    @Override
    public void addWeatherComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        DebugLog.logError("切换街镇组件");
        //切换街镇组件
        View blogHeader = LayoutInflater.from(getContext()).inflate(R.layout.home_item_change_street, null);
        LinearLayout ll_change = blogHeader.findViewById(R.id.ll_change);
        ll_change.setOnClickListener(v -> {
            openStreetChoose(v);
        });
        binding.newsViewsLayout.addView(blogHeader);
    }

    private void openStreetChoose(View v) {
        ActivityUtils.startActivity(new Intent(getContext(), StreetChooseActivity.class));
    }

    @Override
    public void addArticleListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        RecyclerView recyclerView = recycleView.findViewById(R.id.home_item_first_main_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewModel.loadContentList(1, objectsBean.getId(),recyclerView);
        binding.newsViewsLayout.addView(recycleView);
    }

    @Override
    public void addLiveComponent(MenuPageResp.DataBean.ObjectsBean objectsBean, String api) {
        View recycleView = null;
        RecyclerView recyclerView = null;
        if(api.equals("直播列表")){
            recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
            TextView videos_name = recycleView.findViewById(R.id.videos_name);
            TextView videos_more = recycleView.findViewById(R.id.videos_more);
            recyclerView = recycleView.findViewById(R.id.videos_recyclerView);
            videos_name.setText(TextUtils.isEmpty(objectsBean.getDescription())?"正在直播":objectsBean.getDescription());
            videos_more.setOnClickListener(v -> {
                openMoreContentOf(objectsBean,v);
            });
        }else if(api.equals("直播")){
            recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos2, null);
            recyclerView = recycleView.findViewById(R.id.videos_recyclerView);
        }
            binding.newsViewsLayout.addView(recycleView);
            // The same api string goes to the view model, and showLiveListWithTitle below branches
            // on these same two strings, so they must stay in step.
            viewModel.loadLiveList(recyclerView,api);
    }

    @Override
    public void showLiveListWithTitle(List<LiveListResp.DataBean> liveListBeans, RecyclerView recyclerView, String title) {
        DebugLog.logError("直播列表>" + new Gson().toJson(liveListBeans));
        if(title.equals("直播列表")){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 7));
            BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> liveListAdapter = new HomeLivesAdapter();
            recyclerView.setAdapter(liveListAdapter);
            liveListAdapter.setNewData(liveListBeans);
            liveListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int item_position) {
                    if (view.getId() == R.id.ll) {
                        // With no linkurl, the app_target_url opens with showShareBtn=1 added:
                        // "…/live?id=5" becomes "…/live?id=5&showShareBtn=1", and "…/live" becomes
                        // "…/live?showShareBtn=1". A non-empty linkurl opens as it is.
                        if (TextUtils.isEmpty(liveListBeans.get(item_position).getLinkurl())) {
                            String shareUrl = liveListBeans.get(item_position).getApp_target_url();
                            shareUrl = shareUrl.contains("?") ? shareUrl + "&showShareBtn=1" : shareUrl + "?showShareBtn=1";
                            WebActivity.startComplete(getContext(), shareUrl, true, true);
                        } else {
                            WebActivity.startComplete(getContext(), liveListBeans.get(item_position).getLinkurl(), true, true);
                        }
                    }
                }
            });
        }else if(title.equals("直播")){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 7));
            BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> liveListAdapter = new LiveListAdapter();
            recyclerView.setAdapter(liveListAdapter);
            liveListAdapter.setNewData(liveListBeans);
        }
    }

    @Override
    public void addKeyNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_yaowen, null);
        UpRollView upRollView = recycleView.findViewById(R.id.UpRollView);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < objectsBean.getSection_list().size(); i++) {
            TextView textView = new TextView(getContext());//子TextView的定义
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(objectsBean.getSection_list().get(i).getTitle());
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            viewList.add(textView);
        }
        upRollView.setInterval(5000);
        upRollView.setViews(viewList);
        upRollView.setOnItemClickListener(new UpRollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The ticker position matches the section index because viewList was built in
                // section order.
                WebActivity.startWithHeader(getContext(), objectsBean.getSection_list().get(position).getApp_target_url(), false, true, true);
            }
        });
        binding.newsViewsLayout.addView(recycleView);
    }

    @Override
    public void showJieZhen(JieZhenResp jieZhenRespDataBeans) {
        DebugLog.logError("街镇>>" + new Gson().toJson(jieZhenRespDataBeans));
        viewModel.repository.currentPageId.setValue(jieZhenRespDataBeans.getData().getId());
        streetName = jieZhenRespDataBeans.getData().getName();
        // page is also the EventBus filter tag, so after a street change this fragment reacts to
        // colour and page events for page 1.
        viewModel.repository.page = 1;
        viewModel.loadMenuPage(jieZhenRespDataBeans.getData().getId());
        binding.newsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.newsSmartRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
        binding.newsSmartRefreshLayoutHeader.setAccentColor(Color.BLACK);
    }

    @Override
    public void showMainLoading() {
        // Component views are only ever appended, so clearing here keeps a reload from duplicating
        // them. Their order on screen is the order of the add*Component calls that follow.
        binding.newsViewsLayout.removeAllViews();
        binding.newsSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showHomeBanners(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans) {
        DebugLog.logError("上拉加载更多稿件>" + new Gson().toJson(listRowsBeans));
        // Ends the load-more indicator before anything else, so it stops even when the batch is
        // empty.
        binding.newsSmartRefreshLayout.finishLoadMore();
        // Creates the feed adapter here only if no list or hot-news component made one already.
        if (feedAdapter == null) {
            feedAdapter = new HomeNewsAdapter(getContext(), feedList);
            binding.newsRecyclerview.setAdapter(feedAdapter);
            feedAdapter.setOnItemClickListener(index -> {
                openTopicAt(index);
            });
        }
        List<TouTiaoListResp.DataBean> touTiaoListRespDataBeans = new ArrayList<>();
        for (int i = 0; i < listRowsBeans.size(); i++) {
            TouTiaoListResp.DataBean dataBean = new TouTiaoListResp.DataBean();
            dataBean.setId(listRowsBeans.get(i).getId());
            dataBean.setTitle(listRowsBeans.get(i).getTitle());
            dataBean.setApp_target_url(listRowsBeans.get(i).getApp_target_url());
            dataBean.setFormat_time(listRowsBeans.get(i).getFormat_time());
            dataBean.setPublishtime_D(listRowsBeans.get(i).getPublishtime_D());
            dataBean.setPublishtime_M(listRowsBeans.get(i).getPublishtime_M());
            dataBean.setPublishtime_Y(listRowsBeans.get(i).getPublishtime_Y());
            dataBean.setImagetype(listRowsBeans.get(i).getImagetype());
            dataBean.setPublishtime(listRowsBeans.get(i).getPublishtime());
            dataBean.setIs_stick(listRowsBeans.get(i).getIs_stick());
            dataBean.setLike_num(0);
            dataBean.setComment_num(0);
            dataBean.setSection_content_id(listRowsBeans.get(i).getSection_content_id());
            dataBean.setImage_list(listRowsBeans.get(i).getImages());
            dataBean.setVideo(null);
            dataBean.setRonghehao(null);
            touTiaoListRespDataBeans.add(dataBean);
        }
        // Appended rather than replaced, so page 2's rows land after page 1's in the same list.
        feedList.addAll(touTiaoListRespDataBeans);
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Same URL and flag rule as openFeedAt, for feed rows added by showHomeBanners.
     */
    private void openTopicAt(int index) {
        WebActivity.startComplete(getContext(), feedList.get(index).getApp_target_url(), !feedList.get(index).getApp_target_url().contains("http://h5.content.example/"), true);

    }

    private void openMoreContentOf(MenuPageResp.DataBean.ObjectsBean objectsBean , View v) {
        // Opens the component's app_more_content_url; the clicked view is not used.
        String appMoreContentUrl = objectsBean.getApp_more_content_url();
        WebActivity.startComplete(getContext(), appMoreContentUrl,false,true);
    }

    @Override
    public void showTouTiaoNews(List<TouTiaoListResp.DataBean> listRowsBeans) {
        DebugLog.logError("上拉加载更多新闻列表>" + new Gson().toJson(listRowsBeans));
        binding.newsSmartRefreshLayout.finishLoadMore();
        if (feedAdapter == null) {
            feedAdapter = new HomeNewsAdapter(getContext(), feedList);
            binding.newsRecyclerview.setAdapter(feedAdapter);
            feedAdapter.setOnItemClickListener(index -> {
                openNewsAt(index);
            });
        }
        feedList.addAll(listRowsBeans);
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendHomeList(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans) {
        binding.newsSmartRefreshLayout.finishRefresh();
        if (feedAdapter == null) {
        }
    }

    @Override
    public void refreshMainPage() {
        binding.newsSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 轮播组件
     */
    @Override
    public void addAdBannerComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View l_recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_banner, null);
        Banner homeItemBanner = l_recycleView.findViewById(R.id.home_item_banner);
        homeItemBanner.setIntercept(false);
        // Loop time falls in [4000, 6000) ms; with Math.random() at 0.25 it is 4500 ms. The random
        // spread makes several carousels on one page unlikely to advance in step.
        int randomTime = (int) (Math.random() * 2000.0 + 4000.0); // 循环滚动时间（ms）
        homeItemBanner.setLoopTime(randomTime);
        BannerHomeAdapter bannerAdapter = new BannerHomeAdapter(getContext(), objectsBean.getSection_list());
        homeItemBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(bannerAdapter);
        binding.newsViewsLayout.addView(l_recycleView);
    }

    @Override
    public void addVideoRecommendComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videos_name = recycleView.findViewById(R.id.videos_name);
        TextView videos_more = recycleView.findViewById(R.id.videos_more);
        RecyclerView recyclerView = recycleView.findViewById(R.id.videos_recyclerView);
        videos_name.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "视频推荐" : objectsBean.getDescription());
        videos_more.setOnClickListener(v -> {
            openMoreContent(objectsBean, v);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new ItemDecorations.GridSpacingDecoration(20, 3, 3, 2));
        VideoAdapter2 adapter = new VideoAdapter2(getContext(), objectsBean.getSection_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            openMenuSectionAt(objectsBean, index);
        });
        binding.newsViewsLayout.addView(recycleView);
    }

    @Override
    public void addMixedTabComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
    }

    private void openMoreContent(MenuPageResp.DataBean.ObjectsBean objectsBean,View v) {
        WebActivity.startComplete(getContext(), objectsBean.getApp_more_content_url(),false,true);
    }

    private void openMenuSectionAt(MenuPageResp.DataBean.ObjectsBean objectsBean,int index) {
        // Same rule as openFeedAt: the third argument is true when the section URL lacks the
        // content host prefix.
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(index).getApp_target_url(),  !objectsBean.getSection_list().get(index).getApp_target_url().contains("http://h5.content.example/"), true);
    }

    @Override
    public void showTouTiaoList(List<TouTiaoListResp.DataBean> listRowsBeans, RecyclerView recyclerView) {
        DebugLog.logError("新的新闻>" + new Gson().toJson(listRowsBeans));
        TouTiaoListAdapter adapter = new TouTiaoListAdapter(getContext(),listRowsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            openTouTiaoAt(listRowsBeans,index);
        });
    }

    private void openTouTiaoAt(List<TouTiaoListResp.DataBean> listRowsBeans,int index) {
        WebActivity.startComplete(getContext(), listRowsBeans.get(index).getApp_target_url(),  false, true);
    }

    @Override
    public void appendTouTiaoNews(List<TouTiaoListResp.DataBean> listRowsBeans, RecyclerView recyclerView) {
        DebugLog.logError("头条列表>" + new Gson().toJson(listRowsBeans));
        TouTiaoAdapter adapter = new TouTiaoAdapter(getContext(),listRowsBeans);
        recyclerView.setAdapter(adapter);
    }

    private void openNewsAt(int index) {
        WebActivity.startComplete(getContext(), feedList.get(index).getApp_target_url(), !feedList.get(index).getApp_target_url().contains("http://h5.content.example/"), true);
    }

    @Override
    public void showRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> listRowsBeans, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        RongHeHaoHorizontalAdapter adapter = new RongHeHaoHorizontalAdapter(getContext(), listRowsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            openRongHeHaoAt(listRowsBeans, position);
        });
    }

    private void openRongHeHaoAt(List<RongHeHaoListResp.DataBean.ListRowsBean> listRowsBeans, int index) {
        // Opens the page with a header, then reports the read to the view model by ronghehao_id,
        // which is turned into a string by concatenation.
        WebActivity.startWithHeader(getContext(), listRowsBeans.get(index).getApp_target_url(), false, true, true);
        viewModel.readRongHeHao(listRowsBeans.get(index).getRonghehao_id() + "");
    }

    @Override
    public void appendRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> listRowsBeans, RecyclerView recyclerView) {
        DebugLog.logError("推荐融合号列表>" + new Gson().toJson(listRowsBeans));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        RongHeHaoHorizontalAdapter adapter = new RongHeHaoHorizontalAdapter(getContext(), listRowsBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            openRongHeHaoListAt(listRowsBeans,position);
        });
    }

    private void openRongHeHaoListAt(List<RongHeHaoListResp.DataBean.ListRowsBean> listRowsBeans, int index) {
        WebActivity.startWithHeader(getContext(), listRowsBeans.get(index).getApp_target_url(), false, true,true);
        viewModel.readRongHeHao(listRowsBeans.get(index).getRonghehao_id()+"");
    }

    private void openRongHeHaoListMore(View v) {
        ActivityUtils.startActivity(new Intent(getContext(), RongHeHaoListActivity.class));
    }

    /**
     * 分页菜单，每页8个，超过8个时显示页指示器
     */
    @Override
    public void addMenuComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // With no sections, no view is added at all.
        if (objectsBean.getSection_list().size() == 0) return;
        View l_recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_menu9, null);
        RecyclerView item_cube_recyclerview = l_recycleView.findViewById(R.id.item_cube_recyclerview);
        LinearLayout item_cube_indicator = l_recycleView.findViewById(R.id.item_cube_indicator);
        List<View> indicatorViews = new ArrayList<>();
        if (objectsBean.getSection_list().size() > 8) {
            item_cube_indicator.setVisibility(View.VISIBLE);
            // Ceiling division by 8: 9 sections give (8/8)+1 = 2 pages, 16 give 15/8+1 = 2, and 17
            // give 16/8+1 = 3.
            int page_total = ((objectsBean.getSection_list().size() - 1) / 8) + 1;
            for (int i = 0; i < page_total; i++) {
                // Inflated against the menu view for layout params but not attached, then added to
                // the dot row and kept in indicatorViews.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_indicator, (ViewGroup) l_recycleView, false);
                if (i == 0) {
                    itemView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_selected_bg, null));
                }
                item_cube_indicator.addView(itemView);
                indicatorViews.add(itemView);
            }
        } else {
            item_cube_indicator.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        item_cube_recyclerview.setLayoutManager(layoutManager);
        MenuPageAdapter menuPageAdapter = new MenuPageAdapter(getContext(), objectsBean.getSection_list());
        item_cube_recyclerview.setAdapter(menuPageAdapter);
        menuPageAdapter.setSectionClickListener(sectionListBean -> {
            openSection(sectionListBean);
        });
        // PagerSnapHelper settles on one item per fling. The handler below treats the snapped
        // item's adapter position as the page index for the dots.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(item_cube_recyclerview);
        item_cube_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    // Positions past the last dot are ignored. With eight or fewer sections
                    // indicatorViews is empty, so no dot is ever recoloured.
                    if (position >= indicatorViews.size()) {
                        return;
                    }
                    for (int i = 0; i < indicatorViews.size(); i++) {
                        if (i == position) {
                            indicatorViews.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_selected_bg, null));
                        } else {
                            indicatorViews.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_normal_bg, null));
                        }
                    }
                }
            }
        });
        binding.newsViewsLayout.addView(l_recycleView);
    }

    /**
     * Handles a tapped menu section. "wxapp" launches a mini program; otherwise a URL that does
     * not start with "http" gets the content host prefix before WebActivity opens it.
     */
    private void openSection(MenuPageResp.DataBean.ObjectsBean.SectionListBean sectionListBean) {
        if(sectionListBean.getType().equals("wxapp")){
            WxShareHelper.getInstance().launchMiniProgram(sectionListBean.getWx_applet_appid(), sectionListBean.getWx_applet_path());
        }else {
            WebActivity.startComplete(getContext(),sectionListBean.getApp_target_url().startsWith("http")? sectionListBean.getApp_target_url()
                    : "http://h5.content.example/" + sectionListBean.getApp_target_url(), !sectionListBean.getApp_target_url().contains("http://h5.content.example/"), true);
        }
    }

    @Override
    public void addRongHeHaoRecommendComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View information = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videos_name = information.findViewById(R.id.videos_name);
        TextView videos_more = information.findViewById(R.id.videos_more);
        RecyclerView recyclerView = information.findViewById(R.id.videos_recyclerView);
        videos_name.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "融合号推荐" : objectsBean.getDescription());
        videos_more.setOnClickListener(v -> {
            openRongHeHaoListMore(v);
        });
        binding.newsViewsLayout.addView(information);
        viewModel.loadRongHeHaoRecommend(objectsBean.getId()+"",recyclerView);
    }

    /**
     * 快捷入口
     */
    @Override
    public void addQuickEntranceComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View quickEntranceView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_quick_entrance, null);
        RecyclerView recyclerView = quickEntranceView.findViewById(R.id.home_item_quick_entrance_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(25, 25));
        QuickEntranceAdapter adapter = new QuickEntranceAdapter(getContext(), objectsBean.getSection_list());
        recyclerView.setAdapter(adapter);
        adapter.setListener(index -> {
            openQuickEntranceAt(objectsBean, index);
        });
        binding.newsViewsLayout.addView(quickEntranceView);
    }

    private void openQuickEntranceAt(MenuPageResp.DataBean.ObjectsBean objectsBean, int index) {
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(index).getApp_target_url(), true, true);
    }

    /**
     * 应急新闻
     */
    @Override
    public void addEmergencyNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View blogHeader = LayoutInflater.from(getContext()).inflate(R.layout.home_item_emergency_news, null);
        RecyclerView recyclerView = blogHeader.findViewById(R.id.emergency_news_recyclerview);
        TextView emergency_news_day = blogHeader.findViewById(R.id.emergency_news_day);
        TextView emergency_news_date = blogHeader.findViewById(R.id.emergency_news_date);
        emergency_news_day.setText(viewModel.getDayOfMonth());
        emergency_news_date.setText(viewModel.getMonthAbbreviation());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(5, 5));
        EmergencyNewsAdapter adapter = new EmergencyNewsAdapter(getContext(), objectsBean.getSection_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            openEmergencyAt(objectsBean, index);
        });
        binding.newsViewsLayout.addView(blogHeader);
    }

    private void openEmergencyAt(MenuPageResp.DataBean.ObjectsBean objectsBean, int index) {
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(index).getApp_target_url(), !objectsBean.getSection_list().get(index).getApp_target_url().contains("http://h5.content.example/"), true);
    }

    /**
     * 头条
     */
    @Override
    public void addTouTiaoComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View touTiaoView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_toutiao, null);
        RecyclerView recyclerView = touTiaoView.findViewById(R.id.videos_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 10));
        viewModel.loadTouTiaoList(objectsBean.getId() + "", recyclerView);
        binding.newsViewsLayout.addView(touTiaoView);
    }

    /**
     * 热点新闻
     */
    @Override
    public void addHotNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View information = LayoutInflater.from(getContext()).inflate(R.layout.home_item_hot_news, null);
        TextView more = information.findViewById(R.id.hot_news_more);
        more.setOnClickListener(v -> {
            openMoreContentFor(objectsBean, v);
        });
        binding.newsViewsLayout.addView(information);
        binding.newsSmartRefreshLayout.setEnableLoadMore(true);
        // Replaces any earlier feed adapter. feedList is not cleared here, so rows already in it
        // stay and new ones are appended after them.
        feedAdapter = new HomeNewsAdapter(getContext(), feedList);
        binding.newsRecyclerview.setAdapter(feedAdapter);
        feedAdapter.setOnItemClickListener(index -> {
            openHotNewsAt(index);
        });
        viewModel.loadNewsList(1, objectsBean.getId());
    }

    private void openMoreContentFor(MenuPageResp.DataBean.ObjectsBean objectsBean, View v) {
        // Opens the component's app_more_content_url; the clicked view is not used.
        WebActivity.startComplete(getContext(), objectsBean.getApp_more_content_url(), false, true);
    }
    private void openHotNewsAt(int index) {
        // Same URL and flag rule as openFeedAt.
        WebActivity.startComplete(getContext(), feedList.get(index).getApp_target_url(), !feedList.get(index).getApp_target_url().contains("http://h5.content.example/"), true);
    }

    @Override
    public void addListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        DebugLog.logError("列表>" + new Gson().toJson(objectsBean));
        binding.newsSmartRefreshLayout.finishRefresh();
        binding.newsSmartRefreshLayout.setEnableLoadMore(true);
        feedAdapter = new HomeNewsAdapter(getContext(), feedList);
        binding.newsRecyclerview.setAdapter(feedAdapter);
        feedAdapter.setOnItemClickListener(index -> {
            openFeedAt(index);
        });
        viewModel.loadNewsList(1, objectsBean.getId());
    }

    @Override
    public void showHomeTabs(List<HomeMainResp.DataBean.ListRowsBean> listRowsBeans) {
        DebugLog.logError("上拉加载更多专题>" + new Gson().toJson(listRowsBeans));
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_recycle, null);
        RecyclerView home_item_recycle = recycleView.findViewById(R.id.home_item_recycle);
        home_item_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<HomeMainResp.DataBean.ListRowsBean, BaseViewHolder> bannerAdapter = new HomeBannerAdapter();
        home_item_recycle.setAdapter(bannerAdapter);
        bannerAdapter.setNewData(listRowsBeans);
        bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter madapter, @NonNull View view, int position) {
                view.getId();
            }
        });
        binding.newsSmartRefreshLayout.finishRefresh();
        binding.newsViewsLayout.addView(recycleView);
    }

    /**
     * 小视频列表
     */
    @Override
    public void addSmallVideoComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        DebugLog.logError("小视频列表>" + new Gson().toJson(objectsBean.getSection_list()));
        View blogHeader = LayoutInflater.from(getContext()).inflate(R.layout.home_item_small_videos, null);
        RecyclerView recyclerView = blogHeader.findViewById(R.id.videos_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 6));
        SmallVideoAdapter adapter = new SmallVideoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(objectsBean.getSection_list());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter mAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll) {
                    Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                    intent.putExtra("video_id", String.valueOf(adapter.getData().get(position).getInfo().getId()));
                    intent.putExtra("video_show_type", 1);
                    ActivityUtils.startActivity(intent);
                    recyclerView.smoothScrollToPosition(position + 1);
                }
            }
        });
        binding.newsViewsLayout.addView(blogHeader);

    }

    @Override
    public void addTvLiveComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos_ronghehao, null);
        videoView = recycleView.findViewById(R.id.Video_particulars_play);
        ImageView iv_bg = recycleView.findViewById(R.id.iv_bg);
        RecyclerView recyclerView = recycleView.findViewById(R.id.rv_ronghehao);
        LiveTabLayout tab_layout = recycleView.findViewById(R.id.tab_layout);
        ViewPager view_pager = recycleView.findViewById(R.id.view_pager);
        binding.newsViewsLayout.addView(recycleView);
        // The view model receives the cover image, player, tab list, tab layout and pager for the
        // stream list it loads.
        viewModel.loadLiveRongHeHao(iv_bg,videoView,recyclerView,tab_layout,view_pager);
    }

    /**
     * 魔方
     */
    @Override
    public void addCubeComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // Returning on an empty list also keeps GridLayoutManager from getting a span count of 0,
        // which it rejects.
        if(objectsBean.getSection_list().size() == 0) return;
        DebugLog.logError("魔方>"+new Gson().toJson(objectsBean));
        View recycleView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_cube, null);
        RecyclerView recyclerView = recycleView.findViewById(R.id.item_cube_recyclerview);
        int number = objectsBean.getSection_list().size();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), number));
        recyclerView.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 6));
        HomeCubeAdapter homeCubeAdapter = new HomeCubeAdapter();
        recyclerView.setAdapter(homeCubeAdapter);
        homeCubeAdapter.setNewData(objectsBean.getSection_list());
        homeCubeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MenuPageResp.DataBean.ObjectsBean.SectionListBean itemBean = homeCubeAdapter.getData().get(position);
                // Only taps on ll whose section has a non-empty app_target_url open a page; other
                // taps do nothing.
                if (view.getId() == R.id.ll && !TextUtils.isEmpty(itemBean.getApp_target_url())) {
                    WebActivity.startComplete(getActivity(), itemBean.getApp_target_url(), false, true);
                }
            }
        });
        binding.newsViewsLayout.addView(recycleView);
    }

    @Override
    public void showVideoDetailList(List<VideoDetailResp.DataBean.ListRowsBean> listRowsBeans, RecyclerView recyclerView) {
    }

    @Override
    public void showSignStatus(SignStatusResp signStatusResp) {
    }
}
