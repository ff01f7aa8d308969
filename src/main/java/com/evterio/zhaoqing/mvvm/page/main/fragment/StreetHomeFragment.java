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
import com.evterio.zhaoqing.data.event.StreetChangeEvent;
import com.evterio.zhaoqing.databinding.JieZhenBinding;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.activity.StreetChooseActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.RongHeHaoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeCubeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.QuickEntranceAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeNewsAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.BannerHomeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SmallVideoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.MenuPageAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.EmergencyNewsAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.MenuSectionAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeMainAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.LiveListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.HomeLivesAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.RongHeHaoHorizontalAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.TouTiaoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.VideoAdapter2;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SectionListAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.TouTiaoListAdapter;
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
 * Street home page. Each add*Component callback inflates one section and appends it to
 * newsViewsLayout, in the order the callbacks arrive. Below the sections sits one news list backed
 * by newsItems.
 */
public class StreetHomeFragment extends BaseViewModelFragment<MainViewModel2, JieZhenBinding> implements MainPageListener {

    /**
     * Rows of the bottom news list, in display order. showHomeBanners and showTouTiaoNews append
     * to it, and onMessage and resetLiveTabs clear it. Every HomeNewsAdapter in this class is
     * built over this list, and the click handlers index into it by adapter position.
     */
    private final List<TouTiaoListResp.DataBean> newsItems = new ArrayList<>();
    /**
     * Stays null until a load-more result or a list or hot-news component creates it.
     * addListComponent, addHotNewsComponent and onMessage replace it unconditionally, so the click
     * handler is whichever one the last creator attached.
     */
    private HomeNewsAdapter listAdapter;
    /**
     * Raw background colour of each top-banner page, in banner order, as delivered (entries may be
     * empty). addBannerComponent refills it, so the last banner component added wins. The scroll
     * listener reads it together with bannerPosition.
     */
    private final List<String> backgroundColors = new ArrayList<>();
    /**
     * Index of the currently selected top-banner page. onPageSelected updates it before the
     * backgroundEnabled check, so it stays current even when recolouring is off.
     */
    private int bannerPosition = 0;
    /**
     * When false, onPageSelected records the position but does not recolour. Only the initial
     * value true is assigned in this class.
     */
    private boolean backgroundEnabled = true;
    /**
     * Alpha prefix handed to prependAlphaToColor; in hex ARGB, "ff" is fully opaque.
     */
    private String alpha = "ff";
    /**
     * Name of the current street, set by showJieZhen or onMessage. Weather loading and log lines
     * use it; it is empty until one of them runs.
     */
    private String streetName = "";
    /**
     * Raw colour of the banner page most recently selected, written before alpha is added.
     */
    private String bannerColor = "#ffffff";
    /**
     * Stream URL of the TV live channel currently chosen, set in showLiveTabs and in its grid
     * click handler.
     */
    private String videoUrl = "";
    /**
     * Player of the TV live section, assigned in addTvLiveComponent. It stays null if the menu has
     * no such component, and a second one overwrites it.
     */
    public VideoView videoView;


    /**
     * API 23 is required because View.setOnScrollChangeListener only exists from that level.
     */
    @RequiresApi(api = 23)
    @Override
    public void initData() {
        // The street comes back through showJieZhen, which chains the menu-page request, so
        // nothing else on the page loads until it answers.
        viewModel.loadJieZhen("");
        //跳转搜索
        binding.firstTopSearch.setOnClickListener(this::openSearch);
        //签到
        binding.firstTopPaper.setOnClickListener(this::openSignIn);
        //滑动背景
        binding.newScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before any top banner has filled the colour list, scrolling leaves the
                // background as it is.
                if (backgroundColors.size() == 0) {
                    return;
                }
                // Past 150 px the header turns plain white. For example, scrollY 200 gives white,
                // while scrollY 100 restores the colour of the current banner page.
                if (scrollY > 150) {
                    binding.ivBg.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    // Guards an index the list cannot hold, e.g. bannerPosition 3 against two
                    // stored colours; the background then keeps its previous colour.
                    if (backgroundColors.size() <= bannerPosition) {
                        return;
                    }
                    String rawColor = backgroundColors.get(bannerPosition);
                    // The stored raw colour is parsed as is, without the alpha prefix
                    // onPageSelected adds. An empty entry falls back to opaque white, and
                    // Color.parseColor accepts the #RRGGBB and #AARRGGBB forms.
                    binding.ivBg.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(rawColor) ? "#ffffffff" : rawColor));
                }
            }
        });
    }


    /**
     * Opaque black is used as a marker for the jiezhen_bg drawable instead of a flat colour. The
     * match is an exact lowercase string comparison, so any other spelling of black is painted as
     * a plain colour.
     */
    private void applyBackgroundColor(String backgroundColor) {
        if (!backgroundColor.equals("#ff000000")) {
            binding.ivBg.setBackgroundColor(Color.parseColor(backgroundColor));
        } else {
            binding.ivBg.setBackgroundResource(R.drawable.jiezhen_bg);
        }
    }


    //跳转搜索
    private void openSearch(View view) {
        // Opens the search page in WebActivity without any login check, unlike the sign-in button.
        WebActivity.startComplete(getActivity(), "http://portal.example/search", false, true);
    }

    //签到
    private void openSignIn(View view) {
        // Guests are sent to LoginActivity and the sign-in page is not opened on that tap.
        if (!UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        WebActivity.startComplete(getActivity(), "https://mall.example/h5/otherpages/member/signin/signin", true, true);
    }

    @Override
    public void showJieZhen(JieZhenResp dataBeans) {
        // getData() is dereferenced throughout this method, so the response must carry a data
        // object.
        DebugLog.logError("街镇>>" + new Gson().toJson(dataBeans));
        // onResume checks currentPageId before auto-refreshing, so setting it here is what enables
        // later pull-to-refresh on resume.
        viewModel.repository.currentPageId.setValue(dataBeans.getData().getId());
        streetName = dataBeans.getData().getName();
        // Paging is reset to the first page before the menu load, so load-more counting starts
        // over for this street.
        viewModel.repository.page = 1;
        viewModel.loadMenuPage(dataBeans.getData().getId());
        // Only the layout manager is set here. The adapter is attached later, lazily by the
        // load-more callbacks or eagerly by the list and hot-news components.
        binding.newsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The refresh/load-more handler comes from the view model. Its results return through
        // showHomeBanners or showTouTiaoNews, both of which end the load-more animation.
        binding.newsSmartRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
        binding.newsSmartRefreshLayoutHeader.setAccentColor(Color.BLACK);
    }

    @Override
    public void showHomeList(List<HomeMainResp.DataBean.ListRowsBean> dataBeans, RecyclerView rv) {
        // Fills a list the view model passed back. The click lambda keeps the same dataBeans list,
        // so positions map straight to its rows.
        HomeMainAdapter adapter = new HomeMainAdapter(getContext(), dataBeans);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> openHomeListItem(dataBeans, position));
    }


    private void openHomeListItem(List<HomeMainResp.DataBean.ListRowsBean> dataBeans, int position) {
        // Opens the row's target URL; a position outside dataBeans throws
        // IndexOutOfBoundsException.
        WebActivity.startComplete(getContext(), dataBeans.get(position).getApp_target_url(), false, true);
    }

    @Override
    public void addFixedNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        RecyclerView rv;
        // Inflating without a parent drops the XML root's layout_* attributes, so the container
        // applies its default layout params when the view is added.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        rv = itemView.findViewById(R.id.home_item_first_main_recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The section entries of the menu object become the rows directly; no further request is
        // made for this section.
        MenuSectionAdapter sectionAdapter = new MenuSectionAdapter(getContext(), objectsBean.getSection_list());
        rv.setAdapter(sectionAdapter);
        sectionAdapter.setOnItemClickListener(position -> {
            openSmallVideoSection(objectsBean, position);
        });
        binding.newsViewsLayout.addView(itemView);
    }


    private void openSmallVideoSection(MenuPageResp.DataBean.ObjectsBean objectsBean, int position) {
        // Indexes the object's section_list by adapter position and opens that entry's target URL.
        WebActivity.startComplete(
                getContext(),
                objectsBean.getSection_list().get(position).getApp_target_url(),
                false, true
        );
    }

    @Override
    public void showHomeBanners(List<HomeMainResp.DataBean.ListRowsBean> dataBeans) {
        // Despite the method name, these rows are one page of load-more content for the bottom
        // news list.
        DebugLog.logError("上拉加载更多稿件>" + new Gson().toJson(dataBeans));
        // The load-more animation is stopped first, so it ends even when the page is empty.
        binding.newsSmartRefreshLayout.finishLoadMore();
        // The adapter is created here only if no list or hot-news component built it already; in
        // that case openNewsItem becomes its click handler.
        if (listAdapter == null) {
            listAdapter = new HomeNewsAdapter(getContext(), newsItems);
            binding.newsRecyclerview.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(this::openNewsItem);
        }
        // Each row is copied field by field into the TouTiaoListResp shape so both row types can
        // share newsItems; the source images become image_list.
        List<TouTiaoListResp.DataBean> dataBeans1 = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            TouTiaoListResp.DataBean d = new TouTiaoListResp.DataBean();
            d.setId(dataBeans.get(i).getId());
            d.setTitle(dataBeans.get(i).getTitle());
            d.setApp_target_url(dataBeans.get(i).getApp_target_url());
            d.setFormat_time(dataBeans.get(i).getFormat_time());
            d.setPublishtime_D(dataBeans.get(i).getPublishtime_D());
            d.setPublishtime_M(dataBeans.get(i).getPublishtime_M());
            d.setPublishtime_Y(dataBeans.get(i).getPublishtime_Y());
            d.setImagetype(dataBeans.get(i).getImagetype());
            d.setPublishtime(dataBeans.get(i).getPublishtime());
            d.setIs_stick(dataBeans.get(i).getIs_stick());
            // The source rows carry no like or comment counts, so both start at 0, and video and
            // ronghehao are left null.
            d.setLike_num(0);
            d.setComment_num(0);
            d.setSection_content_id(dataBeans.get(i).getSection_content_id());
            d.setImage_list(dataBeans.get(i).getImages());
            d.setVideo(null);
            d.setRonghehao(null);
            dataBeans1.add(d);
        }
        // Results are appended, not replaced, so page 2 follows page 1. An empty page still
        // triggers a full notify.
        newsItems.addAll(dataBeans1);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAdBannerComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_banner, null);
        Banner banner = itemView.findViewById(R.id.home_item_banner);
        // The banner is set up here without an indicator or a page listener, so unlike the top
        // banner it never changes the header background.
        banner.setIntercept(false);
        // The loop time is drawn per banner from 4000 to 5999: Math.random() lies in [0,1), times
        // 2000 and truncated gives 0..1999, plus 4000. For example, 0.5 gives 5000.
        banner.setLoopTime((int) (Math.random() * 2000) + 4000);
        BannerHomeAdapter adapter = new BannerHomeAdapter(getContext(), objectsBean.getSection_list());
        // The fragment is registered as the banner's lifecycle owner before the adapter is set.
        banner.addBannerLifecycleObserver(this).setAdapter(adapter);
        binding.newsViewsLayout.addView(itemView);
    }

    private void openNewsItem(int position) {
        // The second flag is false when the URL contains the portal prefix and true for any other
        // address.
        WebActivity.startComplete(getContext(), newsItems.get(position).getApp_target_url(), !newsItems.get(position).getApp_target_url().contains("http://portal.example/"), true);
    }

    @Override
    public void showWeather(WeatherResp weatherResp, View view) {
        DebugLog.logError(streetName + "天气>" + new Gson().toJson(weatherResp.getData()));
        TextView tvHigh = view.findViewById(R.id.tv_high);
        TextView tvLow = view.findViewById(R.id.tv_low);
        TextView tvTextDay = view.findViewById(R.id.tv_text_day);
        TextView tvDay = view.findViewById(R.id.tv_day);
        // The first forecast entry is treated as today; an empty forecast list throws
        // IndexOutOfBoundsException.
        tvHigh.setText(weatherResp.getData().getForecasts().get(0).getHigh() + "°");
        tvDay.setText(weatherResp.getData().getForecasts().get(0).getWeek());
        tvTextDay.setText(weatherResp.getData().getNow().getText());
        // Shows low and high together, e.g. low 18 and high 26 give "18°/26°", while tv_high alone
        // shows "26°".
        tvLow.setText(weatherResp.getData().getForecasts().get(0).getLow() + "°/" + weatherResp.getData().getForecasts().get(0).getHigh() + "°");
    }

    @Override
    public void showSignStatus(SignStatusResp signStatusResp) {
        // A check value of 1 hides the sign-in marker; any other value shows it. onResume requests
        // this status on every resume.
        if (signStatusResp.getData().getCheck() == 1) {
            binding.ivSignStatus.setVisibility(View.GONE);
        } else {
            binding.ivSignStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> dataBeans, RecyclerView rv) {
        DebugLog.logError("推荐融合号列表>" + new Gson().toJson(dataBeans));
        // Builds a horizontal strip of accounts with a 15 spacing decoration. A click opens the
        // account page through openRongHeHaoRecommend.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        RongHeHaoHorizontalAdapter a = new RongHeHaoHorizontalAdapter(getContext(), dataBeans);
        rv.setAdapter(a);
        a.setOnItemClickListener(position -> openRongHeHaoRecommend(dataBeans, position));
    }

    private void openRongHeHaoRecommend(List<RongHeHaoListResp.DataBean.ListRowsBean> dataBeans, int position) {
        // Opens the account page through startWithHeader, the variant with an extra header flag.
        WebActivity.startWithHeader(getContext(), dataBeans.get(position).getApp_target_url(), false, true, true);
        // Opening an account also passes its id, as a string, to readRongHeHao.
        viewModel.readRongHeHao(dataBeans.get(position).getRonghehao_id() + "");
    }

    @Override
    public void showRongHeHaoList(List<RongHeHaoListResp.DataBean.ListRowsBean> dataBeans, RecyclerView rv) {
        // Uses the same strip setup as appendRongHeHaoList, but clicks go to openRongHeHaoItem.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        RongHeHaoHorizontalAdapter a = new RongHeHaoHorizontalAdapter(getContext(), dataBeans);
        rv.setAdapter(a);
        a.setOnItemClickListener(position -> openRongHeHaoItem(dataBeans, position));
    }

    private void openRongHeHaoItem(List<RongHeHaoListResp.DataBean.ListRowsBean> dataBeans, int position) {
        WebActivity.startWithHeader(getContext(), dataBeans.get(position).getApp_target_url(), false, true, true);
        // Same as the recommended list: opening an entry also passes its id to readRongHeHao.
        viewModel.readRongHeHao(dataBeans.get(position).getRonghehao_id() + "");
    }

    //跳转切换街镇
    private void openStreetChoose(View view) {
        // A plain startActivity, not for a result. This fragment reacts to a new street only
        // through the StreetChangeEvent received in onMessage.
        ActivityUtils.startActivity(new Intent(getContext(), StreetChooseActivity.class));
    }


    @Override
    public void appendTouTiaoNews(List<TouTiaoListResp.DataBean> dataBeans, RecyclerView rv) {
        DebugLog.logError("头条列表>" + new Gson().toJson(dataBeans));
        // Headline rows are shown with TouTiaoAdapter, and no click listener is attached here.
        rv.setAdapter(new TouTiaoAdapter(getContext(), dataBeans));
    }

    @Override
    public void showTouTiaoList(List<TouTiaoListResp.DataBean> dataBeans, RecyclerView rv) {
        DebugLog.logError("新的新闻>" + new Gson().toJson(dataBeans));
        // Unlike appendTouTiaoNews, this adapter gets a click handler that indexes the same
        // dataBeans list.
        TouTiaoListAdapter a = new TouTiaoListAdapter(getContext(), dataBeans);
        rv.setAdapter(a);
        a.setOnItemClickListener(position -> openTouTiaoNewsItem(dataBeans, position));
    }

    @Override
    public void showTouTiaoNews(List<TouTiaoListResp.DataBean> dataBeans) {
        DebugLog.logError("上拉加载更多新闻列表>" + new Gson().toJson(dataBeans));
        // The load-more animation is stopped before the append, matching showHomeBanners.
        binding.newsSmartRefreshLayout.finishLoadMore();
        // These rows already have the list's row type, so they are appended unchanged.
        // openNewsItem, openTouTiaoItem, openHotNewsItem and openNewsListItem all compute the same
        // URL and flags, so it does not matter which of them the adapter ended up with.
        if (listAdapter == null) {
            listAdapter = new HomeNewsAdapter(getContext(), newsItems);
            binding.newsRecyclerview.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(this::openTouTiaoItem);
        }
        newsItems.addAll(dataBeans);
        listAdapter.notifyDataSetChanged();
    }


    @Override
    @RequiresApi(api = 23)
    public void showLiveTabs(ImageView ivBg, List<LiveRongHeHaoListResp.DataBean> dataBeans, VideoView videoController, RecyclerView rvRongHeHao, LiveTabLayout tabLayout, ViewPager viewPager) {
        //默认加载第一个视频
        videoUrl = dataBeans.get(0).getUrl();
        DebugLog.logError("电视直播url>" + new Gson().toJson(dataBeans));
        // The control panel is attached before setUp, so the first stream loads with it in place.
        videoController.setControlPanel(new VideoControlPanel(getContext()));
        // The first stream is only prepared here; playback starts only when a channel is tapped.
        videoController.setUp(dataBeans.get(0).getUrl());
        // The overlay image is shown for isType 1 and hidden for any other value. The click
        // handler repeats this rule for the tapped channel.
        if (dataBeans.get(0).getIsType() == 1) {
            ivBg.setVisibility(View.VISIBLE);
        } else {
            ivBg.setVisibility(View.GONE);
        }
        // Five channels per row, e.g. 12 channels give rows of 5, 5 and 2.
        rvRongHeHao.setLayoutManager(new GridLayoutManager(getContext(), 5));
        RongHeHaoAdapter adapter = new RongHeHaoAdapter();
        rvRongHeHao.setAdapter(adapter);
        adapter.setNewData(dataBeans);
        // The first cell is marked so the grid matches the stream prepared above.
        adapter.setSelectedPosition(0);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Child-click events arrive for any child view the adapter registered; only the ll
                // container switches channel.
                if (view.getId() == R.id.ll) {
                    adapter.setSelectedPosition(position);
                    videoUrl = dataBeans.get(position).getUrl();
                    if (dataBeans.get(position).getIsType() == 1) {
                        ivBg.setVisibility(View.VISIBLE);
                    } else {
                        ivBg.setVisibility(View.GONE);
                    }
                    // The stream is re-prepared and then started, so switching channel begins
                    // playback at once.
                    videoController.setUp(dataBeans.get(position).getUrl(), "");
                    videoController.start();
                    DebugLog.logError("电视直播url>" + videoUrl);
                }
            }
        });
    }


    private void openTouTiaoNewsItem(List<TouTiaoListResp.DataBean> dataBeans, int position) {
        // Uses the list captured when the adapter was built, not newsItems.
        WebActivity.startComplete(getContext(), dataBeans.get(position).getApp_target_url(), false, true);
    }

    @Override
    public void showLiveListWithTitle(List<LiveListResp.DataBean> dataBeans, RecyclerView rv, String title) {
        DebugLog.logError("直播列表>" + new Gson().toJson(dataBeans));
        // The title must be one of the two type strings addLiveComponent passes on. The first
        // gives a horizontal HomeLivesAdapter strip handled by child clicks, the second a vertical
        // LiveListAdapter handled by item clicks, and any other title leaves rv unconfigured.
        if (title.equals("直播列表")) {
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 7));
            BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> a = new HomeLivesAdapter();
            rv.setAdapter(a);
            a.setNewData(dataBeans);
            a.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.ll) {
                        // With no linkurl, showShareBtn=1 is appended to the target URL using the
                        // right separator: "page?id=3" becomes "page?id=3&showShareBtn=1", while
                        // "page" becomes "page?showShareBtn=1". A non-empty linkurl opens
                        // unchanged.
                        if (TextUtils.isEmpty(dataBeans.get(position).getLinkurl())) {
                            String url = dataBeans.get(position).getApp_target_url();
                            String mUrl = "";
                            if (url.contains("?")) {
                                mUrl = url + "&showShareBtn=1";
                            } else {
                                mUrl = url + "?showShareBtn=1";
                            }
                            WebActivity.startComplete(getContext(), mUrl, true, true);
                        } else {
                            WebActivity.startComplete(getContext(), dataBeans.get(position).getLinkurl(), true, true);
                        }
                    }
                }
            });
        } else if (title.equals("直播")) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 7));
            BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> a = new LiveListAdapter();
            rv.setAdapter(a);
            a.setNewData(dataBeans);
            a.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.ll) {
                        // Same URL rule as the horizontal branch, applied to item clicks in the
                        // vertical list.
                        if (TextUtils.isEmpty(dataBeans.get(position).getLinkurl())) {
                            String url = dataBeans.get(position).getApp_target_url();
                            String mUrl = "";
                            if (url.contains("?")) {
                                mUrl = url + "&showShareBtn=1";
                            } else {
                                mUrl = url + "?showShareBtn=1";
                            }
                            WebActivity.startComplete(getContext(), mUrl, true, true);
                        } else {
                            WebActivity.startComplete(getContext(), dataBeans.get(position).getLinkurl(), true, true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void addKeyNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_yaowen, null);
        UpRollView upRollView = itemView.findViewById(R.id.UpRollView);

        // One TextView per section title, capped at two lines with an end ellipsis. An empty
        // section list gives the roller no views.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < objectsBean.getSection_list().size(); i++) {
            TextView view = new TextView(getContext());
            view.setTextColor(Color.parseColor("#333333"));
            view.setText(objectsBean.getSection_list().get(i).getTitle());
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);
            views.add(view);
        }
        // The roller advances with an interval value of 5000, and a tap opens the entry at the
        // roller's position through startWithHeader.
        upRollView.setInterval(5000);
        upRollView.setViews(views);
        upRollView.setOnItemClickListener(new UpRollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                WebActivity.startWithHeader(getContext(), objectsBean.getSection_list().get(position).getApp_target_url(), false, true, true);
            }
        });
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addVideoRecommendComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videosName = itemView.findViewById(R.id.videos_name);
        TextView videosMore = itemView.findViewById(R.id.videos_more);
        RecyclerView videosRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
        // An empty description falls back to the default heading, and a non-empty one replaces it.
        videosName.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "视频推荐" : objectsBean.getDescription());
        videosMore.setOnClickListener(v -> {
            openVideosMore(objectsBean, v);
        });
        // Two-column grid of video entries taken straight from the section list. A tap goes to
        // openVideoSection, and "more" opens the section's more-content URL.
        videosRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        videosRecyclerView.addItemDecoration(new ItemDecorations.GridSpacingDecoration(20, 3, 3, 2));
        VideoAdapter2 adapter = new VideoAdapter2(getContext(), objectsBean.getSection_list());
        videosRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> openVideoSection(objectsBean, position));
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addQuickEntranceComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_quick_entrance, null);
        RecyclerView rv = itemView.findViewById(R.id.home_item_quick_entrance_recyclerview);
        // Horizontal row of entrances with 25 spacing on both sides of each.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(25, 25));
        QuickEntranceAdapter adapter = new QuickEntranceAdapter(getContext(), objectsBean.getSection_list());
        rv.setAdapter(adapter);
        adapter.setListener(position -> openQuickEntrance(objectsBean, position));
        binding.newsViewsLayout.addView(itemView);
    }

    private void openQuickEntrance(MenuPageResp.DataBean.ObjectsBean objectsBean, int position) {
        // Unlike most handlers here, the first flag is always true, whatever the URL.
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(position).getApp_target_url(), true, true);
    }

    @Override
    public void addWeatherComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // streetName is read when this callback runs; after a street change, onMessage assigns it
        // only after the menu request has been sent.
        DebugLog.logError("天气+切换街镇组件" + streetName);
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_change_street, null);
        itemView.findViewById(R.id.ll_change).setOnClickListener(this::openStreetChoose);
        binding.newsViewsLayout.addView(itemView);
        // The inflated view goes along with the request so showWeather can fill this section's
        // text views.
        viewModel.loadWeather(streetName, itemView);
    }

    @Override
    public void addNewsListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        RecyclerView rv;
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        rv = itemView.findViewById(R.id.home_item_first_main_recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Page 1 of this section's list is requested with the id as a string, and rv is handed
        // along to be filled when the result arrives.
        viewModel.loadNewsList(1, objectsBean.getId() + "", rv);
        binding.newsViewsLayout.addView(itemView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StreetChangeEvent event) {
        // Events without a street name are ignored and the current page stays as it is.
        if(TextUtils.isEmpty(event.getName())){
            return;
        }
        newsItems.clear();
        // Existing sections are removed before the reload, so the new street's components do not
        // pile up under the old ones.
        binding.newsViewsLayout.removeAllViews();
        binding.newsSmartRefreshLayout.finishRefresh();
        // A fresh adapter over the cleared list means later appends land in it. addListComponent
        // and addHotNewsComponent may replace it again during the rebuild.
        listAdapter = new HomeNewsAdapter(getContext(), newsItems);
        binding.newsRecyclerview.setAdapter(listAdapter);
        viewModel.repository.currentPageId.setValue(event.getId());
        // The id is stored first and then read back as the menu-page argument, so currentPageId
        // also drives onResume's auto-refresh for the new street.
        viewModel.loadMenuPage(viewModel.repository.currentPageId.getValue());
        streetName = event.getName();
    }

    private void openLiveMore(MenuPageResp.DataBean.ObjectsBean objectsBean, View view) {
        // Opens the live section's more-content URL with false as the first flag.
        String url = objectsBean.getApp_more_content_url();
        WebActivity.startComplete(getContext(), url, false, true);
    }

    private void openVideoSection(MenuPageResp.DataBean.ObjectsBean objectsBean, int i) {
        // The flag is true only for URLs without the portal prefix, the same rule as the
        // bottom-list handlers.
        WebActivity.startComplete(getContext(), objectsBean.getSection_list().get(i).getApp_target_url(), !objectsBean.getSection_list().get(i).getApp_target_url().contains("http://portal.example/"), true);
    }


    private void openVideosMore(MenuPageResp.DataBean.ObjectsBean objectsBean, View view) {
        // Opens the video section's more-content URL.
        WebActivity.startComplete(getContext(), objectsBean.getApp_more_content_url(), false, true);
    }

    @Override
    public void appendHomeList(List<HomeMainResp.DataBean.ListRowsBean> dataBeans) {
        // Only stops the pull-to-refresh animation; the bottom list is left unchanged.
        binding.newsSmartRefreshLayout.finishRefresh();
        if (listAdapter == null) {

        }
    }

    @Override
    public void refreshMainPage() {
        // Ends the load-more animation.
        binding.newsSmartRefreshLayout.finishLoadMore();
    }

    private void openHotNewsMore(MenuPageResp.DataBean.ObjectsBean objectsBean, View v) {
        WebActivity.startComplete(getContext(), objectsBean.getApp_more_content_url(), false, true);
    }

    private void openHotNewsItem(int position) {
        // Same URL and flag computation as openNewsItem, over newsItems.
        WebActivity.startComplete(getContext(), newsItems.get(position).getApp_target_url(), !newsItems.get(position).getApp_target_url().contains("http://portal.example/"), true);
    }

    @Override
    public void addHotNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_hot_news, null);
        TextView hotNewsMore = view.findViewById(R.id.hot_news_more);
        // The "more" link opens the section's more-content URL. The section itself is only a
        // header; its rows live in the bottom list.
        hotNewsMore.setOnClickListener(v -> openHotNewsMore(objectsBean, v));
        binding.newsViewsLayout.addView(view);
        // Turns on load-more and replaces the bottom adapter. Later appends from showHomeBanners
        // or showTouTiaoNews therefore go to this adapter, because it is no longer null.
        binding.newsSmartRefreshLayout.setEnableLoadMore(true);
        listAdapter = new HomeNewsAdapter(getContext(), newsItems);
        binding.newsRecyclerview.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this::openHotNewsItem);
        // This overload takes the id without converting it to a string and no RecyclerView, so its
        // results fill the shared bottom list.
        viewModel.loadNewsList(1, objectsBean.getId());
    }

    @Override
    public void addListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // Adds no section view and only configures the shared bottom list, like
        // addHotNewsComponent without its header.
        binding.newsSmartRefreshLayout.finishRefresh();
        binding.newsSmartRefreshLayout.setEnableLoadMore(true);
        listAdapter = new HomeNewsAdapter(getContext(), newsItems);
        binding.newsRecyclerview.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this::openNewsListItem);
        viewModel.loadNewsList(1, objectsBean.getId());
    }

    private void openNewsListItem(int position) {
        WebActivity.startComplete(getContext(), newsItems.get(position).getApp_target_url(), !newsItems.get(position).getApp_target_url().contains("http://portal.example/"), true);
    }

    @Override
    public void showHomeTabs(List<HomeMainResp.DataBean.ListRowsBean> dataBeans) {
        // Only logs the rows; nothing on screen changes.
        DebugLog.logError("加载更多专题>" + new Gson().toJson(dataBeans));
    }

    @Override
    public void addTopicComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        DebugLog.logError("专题>" + new Gson().toJson(objectsBean));
        // The topic type and id are stored on the view model; a later topic component overwrites
        // both.
        viewModel.currentType = "专题";
        viewModel.topicId = "" + objectsBean.getId();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_recycle, null);
        RecyclerView rv = itemView.findViewById(R.id.home_item_recycle);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        SectionListAdapter adapter = new SectionListAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(objectsBean.getSection_list());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    // The row comes from the adapter's own data, which is the section list set
                    // just above.
                    MenuPageResp.DataBean.ObjectsBean.SectionListBean bean = (MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData().get(position);
                    // Entries of type wxapp launch a mini program with their appid and path; every
                    // other type opens in WebActivity.
                    if (bean.getType().equals("wxapp")) {
                        WxShareHelper.getInstance().launchMiniProgram(bean.getWx_applet_appid(), bean.getWx_applet_path());
                    } else {
                        WebActivity.startComplete(
                                getActivity(),
                                bean.getApp_target_url().startsWith("http") ? bean.getApp_target_url() : "http://portal.example/" + bean.getApp_target_url(),
                                !bean.getApp_target_url().contains("http://portal.example/"),
                                true
                        );
                    }
                }
            }
        });
        // Stops the refresh animation when this component is built.
        binding.newsSmartRefreshLayout.finishRefresh();
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addSmallVideoComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        DebugLog.logError("小视频列表>" + new Gson().toJson(objectsBean.getSection_list()));
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_small_videos, null);
        RecyclerView rv = itemView.findViewById(R.id.videos_recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 6));
        SmallVideoAdapter adapter = new SmallVideoAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(objectsBean.getSection_list());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    MenuPageResp.DataBean.ObjectsBean.SectionListBean bean = (MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                    // The content id is passed as a string extra, and video_show_type 1 is sent
                    // with every tap from this strip.
                    intent.putExtra("video_id", String.valueOf(bean.getSection_content_id()));
                    intent.putExtra("video_show_type", 1);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addCubeComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // An empty section list adds nothing. It also keeps the grid from being built with a span
        // count of 0, which GridLayoutManager rejects with IllegalArgumentException.
        if (objectsBean.getSection_list().size() == 0) {
            return;
        }
        DebugLog.logError("魔方>" + new Gson().toJson(objectsBean));
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_cube, null);
        RecyclerView rv = itemView.findViewById(R.id.item_cube_recyclerview);
        // One column per entry puts every entry in a single row, e.g. 4 entries give 4 columns.
        int spanCount = objectsBean.getSection_list().size();
        rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        rv.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(5, 5));
        HomeCubeAdapter adapter = new HomeCubeAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(objectsBean.getSection_list());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                MenuPageResp.DataBean.ObjectsBean.SectionListBean bean = (MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData().get(position);
                // A tap does nothing when the entry has no target URL.
                if (view.getId() == R.id.ll && !TextUtils.isEmpty(bean.getApp_target_url())) {
                    WebActivity.startComplete(getActivity(), bean.getApp_target_url(), false, true);
                }
            }
        });
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addRongHeHaoRecommendComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // Reuses the video-section layout with its own heading fallback. "More" opens
        // RongHeHaoListActivity.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videosName = itemView.findViewById(R.id.videos_name);
        TextView videosMore = itemView.findViewById(R.id.videos_more);
        RecyclerView videosRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
        videosName.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "融合号推荐" : objectsBean.getDescription());
        videosMore.setOnClickListener(v -> {
            openRongHeHaoListFromVideos(v);
        });
        binding.newsViewsLayout.addView(itemView);
        // The recommendation request takes the section id as a string and fills videosRecyclerView
        // through the account-list callbacks.
        viewModel.loadRongHeHaoRecommend(objectsBean.getId()+"",videosRecyclerView);
    }

    private void openRongHeHaoListFromVideos(View v) {
        ActivityUtils.startActivity(new Intent(getContext(), RongHeHaoListActivity.class));
    }

    private void openRongHeHaoListFromLive(View v) {
        // Opens the same activity as openRongHeHaoListFromVideos; addRongHeHaoListComponent wires
        // it to its "more" link.
        ActivityUtils.startActivity(new Intent(getContext(), RongHeHaoListActivity.class));

    }

    @Override
    public void addTvLiveComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        //电视直播
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos_ronghehao, null);
        // The player is kept in a field as well as passed on, so the fragment keeps a reference to
        // it after this call.
        videoView = itemView.findViewById(R.id.Video_particulars_play);
        ImageView ivBg = itemView.findViewById(R.id.iv_bg);
        RecyclerView rvRongHeHao = itemView.findViewById(R.id.rv_ronghehao);
        LiveTabLayout tabLayout = itemView.findViewById(R.id.tab_layout);
        ViewPager viewPager = itemView.findViewById(R.id.view_pager);
        binding.newsViewsLayout.addView(itemView);
        // All the section's views go to the view model, and showLiveTabs receives them back with
        // the channel list.
        viewModel.loadLiveRongHeHao(ivBg, videoView, rvRongHeHao, tabLayout, viewPager);
    }

    @Override
    public void addLiveComponent(MenuPageResp.DataBean.ObjectsBean objectsBean, String type) {
        // type must be one of the two strings. Otherwise itemView and livesRecyclerView both stay
        // null when handed on.
        RecyclerView livesRecyclerView = null;
        View itemView = null;
        if (type.equals("直播列表")) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
            TextView livesName = itemView.findViewById(R.id.videos_name);
            TextView livesMore = itemView.findViewById(R.id.videos_more);
            livesRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
            // Only the first type gets a heading and a "more" link; the second layout has neither.
            livesName.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "正在直播" : objectsBean.getDescription());
            livesMore.setOnClickListener(v -> {
                openLiveMore(objectsBean, v);
            });
        } else if (type.equals("直播")) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos2, null);
            livesRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
        }
        binding.newsViewsLayout.addView(itemView);
        // type is forwarded unchanged and comes back as the title in showLiveListWithTitle, which
        // picks the matching list setup.
        viewModel.loadLiveList(livesRecyclerView, type);
    }

    /**
     * Adds no section for this component type.
     */
    @Override
    public void addMixedTabComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
    }

    @Override
    public void addRongHeHaoListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_videos, null);
        TextView videosName = itemView.findViewById(R.id.videos_name);
        TextView videosMore = itemView.findViewById(R.id.videos_more);
        RecyclerView videosRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
        // Same heading fallback as addRongHeHaoRecommendComponent, but the list comes from the recommendation
        // request.
        videosName.setText(TextUtils.isEmpty(objectsBean.getDescription()) ? "融合号推荐" : objectsBean.getDescription());
        // Like the recommendation section, "more" opens RongHeHaoListActivity.
        videosMore.setOnClickListener(v -> {
            openRongHeHaoListFromLive(v);
        });
        binding.newsViewsLayout.addView(itemView);
        // No section id is passed, unlike loadRongHeHaoRecommend.
        viewModel.loadRongHeHaoList(videosRecyclerView);
    }

    @Override
    public void addArticleListComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        RecyclerView rv;
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_first_main, null);
        rv = itemView.findViewById(R.id.home_item_first_main_recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Requests page 1 of article content by id, non-stringified, and hands over rv to be
        // filled.
        viewModel.loadContentList(1, objectsBean.getId(), rv);
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view-model flag lets only a resume that finds it false start an auto-refresh. It is
        // set true even when there is no page id yet.
        if (!viewModel.isRefreshing) {
            viewModel.isRefreshing = true;
            // Before showJieZhen has stored a page id there is nothing to refresh, so the first
            // resume skips this step.
            if (viewModel.repository.currentPageId.getValue() != null) {
                binding.newsSmartRefreshLayout.autoRefresh();
            }
        }
        // Sign status is requested on every resume, so the marker is updated each time the page
        // comes back.
        viewModel.loadSignStatus();
    }

    @Override
    public void showMainLoading() {
        // Removes every section and stops the refresh animation, so the components that follow
        // start from an empty container.
        binding.newsViewsLayout.removeAllViews();
        binding.newsSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void addMenuComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        // An empty section list adds no menu section.
        if (objectsBean.getSection_list().size() == 0) {
            return;
        }
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_menu9, null);
        RecyclerView rv = itemView.findViewById(R.id.item_cube_recyclerview);
        LinearLayout indicatorGroup = itemView.findViewById(R.id.item_cube_indicator);
        List<View> indicators = new ArrayList<>();
        if (objectsBean.getSection_list().size() > 8) {
            indicatorGroup.setVisibility(View.VISIBLE);
            // Indicators appear only above 8 entries, one per 8-entry page: 9 entries give (8/8)+1
            // = 2 pages, and 17 give (16/8)+1 = 3.
            int pageCount = (objectsBean.getSection_list().size() - 1) / 8 + 1;
            for (int i = 0; i < pageCount; i++) {
                // itemView is used as the parent for layout params without attaching to it, so it
                // must be a ViewGroup or the cast fails.
                View indicator = LayoutInflater.from(getContext()).inflate(R.layout.home_item_indicator, (ViewGroup) itemView, false);
                if (i == 0) {
                    // The first page's indicator starts highlighted; the others keep their layout
                    // background.
                    indicator.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_selected_bg, null));
                }
                indicatorGroup.addView(indicator);
                indicators.add(indicator);
            }
        } else {
            indicatorGroup.setVisibility(View.GONE);
        }
        LinearLayoutManager llManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(llManager);
        MenuPageAdapter adapter = new MenuPageAdapter(getContext(), objectsBean.getSection_list());
        rv.setAdapter(adapter);
        adapter.setSectionClickListener(bean -> openMenuSection(bean));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes the horizontal list settle one item at a time.
        snapHelper.attachToRecyclerView(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the snapped view's adapter position is used as the
                    // page index.
                    View centerView = snapHelper.findSnapView(llManager);
                    if (centerView == null) {
                        return;
                    }
                    int centerPosition = recyclerView.getChildAdapterPosition(centerView);
                    // With 8 entries or fewer the indicator list is empty, so every position
                    // returns here and nothing is recoloured.
                    if (centerPosition >= indicators.size()) {
                        return;
                    }
                    for (int i = 0; i < indicators.size(); i++) {
                        if (i == centerPosition) {
                            indicators.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_selected_bg, null));
                        } else {
                            indicators.get(i).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_normal_bg, null));
                        }
                    }
                }
            }
        });
        binding.newsViewsLayout.addView(itemView);
    }

    private void openMenuSection(MenuPageResp.DataBean.ObjectsBean.SectionListBean b) {
        // Same rules as topic entries: wxapp launches a mini program, and other targets open in
        // WebActivity with relative URLs prefixed by the portal base.
        if (b.getType().equals("wxapp")) {
            WxShareHelper.getInstance().launchMiniProgram(b.getWx_applet_appid(), b.getWx_applet_path());
        } else {
            WebActivity.startComplete(
                    getContext(),
                    b.getApp_target_url().startsWith("http") ? b.getApp_target_url() : "http://portal.example/" + b.getApp_target_url(),
                    !b.getApp_target_url().contains("http://portal.example/"),
                    true
            );
        }
    }

    @Override
    public int getLayoutId() {
        // This layout is the one bound as JieZhenBinding, the source of every binding view used in
        // this class.
        return R.layout.fragment_jiezhen;
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public void showVideoDetailList(List<VideoDetailResp.DataBean.ListRowsBean> dataBeans, RecyclerView rv) {

    }

    @Override
    public void resetLiveTabs() {
        // Before any adapter exists this does nothing, and newsItems keeps whatever it holds.
        if (listAdapter != null) {
            newsItems.clear();
            listAdapter.notifyDataSetChanged();
        }

    }

    //今日头条点击
    private void openTouTiaoItem(int i) {
        // Same URL and flag computation as openNewsItem.
        WebActivity.startComplete(getContext(), newsItems.get(i).getApp_target_url(), !newsItems.get(i).getApp_target_url().contains("http://portal.example/"), true);
    }

    @Override
    public void addEmergencyNewsComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_emergency_news, null);
        RecyclerView rv = itemView.findViewById(R.id.emergency_news_recyclerview);
        TextView day = itemView.findViewById(R.id.emergency_news_day);
        TextView date = itemView.findViewById(R.id.emergency_news_date);

        // The day and month text come from the view model, not from the section data.
        day.setText(viewModel.getDayOfMonth());
        date.setText(viewModel.getMonthAbbreviation());
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(5, 5));
        EmergencyNewsAdapter adapter = new EmergencyNewsAdapter(getContext(), objectsBean.getSection_list());
        rv.setAdapter(adapter);
        // A tap opens the entry through openEmergencyNews, which uses the same portal-prefix flag
        // rule.
        adapter.setOnItemClickListener(position -> openEmergencyNews(objectsBean, position));
        binding.newsViewsLayout.addView(itemView);
    }

    private void openEmergencyNews(MenuPageResp.DataBean.ObjectsBean objectsBean, int i) {
        WebActivity.startComplete(
                getContext(),
                objectsBean.getSection_list().get(i).getApp_target_url(),
                !objectsBean.getSection_list().get(i).getApp_target_url().contains("http://portal.example/"),
                true
        );
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void addTouTiaoComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_toutiao, null);
        RecyclerView videosRecyclerView = itemView.findViewById(R.id.videos_recyclerView);
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        videosRecyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 10));
        // Headlines are requested by section id as a string, and videosRecyclerView is handed
        // along to be filled.
        viewModel.loadTouTiaoList(objectsBean.getId()+"",videosRecyclerView);
        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void addBannerComponent(MenuPageResp.DataBean.ObjectsBean objectsBean) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_top_banner, null);
        Banner banner = itemView.findViewById(R.id.home_item_top_banner);
        CircleIndicator indicator = itemView.findViewById(R.id.home_item_top_banner_indicator);
        // The indicator is attached only when there is more than one page.
        if (objectsBean.getSection_list().size() > 1) {
            banner.setIndicator(indicator, false);
        }
        BannerHomeAdapter adapter = new BannerHomeAdapter(getContext(), objectsBean.getSection_list());
        banner.addBannerLifecycleObserver(this).setAdapter(adapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored first so the scroll listener can pick the matching colour
                // even when recolouring is disabled.
                bannerPosition = position;
                if (!backgroundEnabled) {
                    return;
                }
                bannerColor = objectsBean.getSection_list().get(position).getBackground_color();
                String backgroundColor = objectsBean.getSection_list().get(position).getBackground_color();
                // An empty colour falls back to opaque white; otherwise alpha and the raw colour
                // go to prependAlphaToColor before being applied.
                if (TextUtils.isEmpty(backgroundColor)) {
                    backgroundColor = "#ffffffff";
                } else {
                    backgroundColor = viewModel.prependAlphaToColor(alpha, backgroundColor);
                }
                applyBackgroundColor(backgroundColor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list is refilled with this banner's raw colours in page order, replacing those of
        // any earlier banner.
        backgroundColors.clear();
        for (int i = 0; i < objectsBean.getSection_list().size(); i++) {
            backgroundColors.add(objectsBean.getSection_list().get(i).getBackground_color());
        }
        // The header is painted for page 0 right away, because onPageSelected only fires once the
        // page changes.
        if (objectsBean.getSection_list().size() > 0) {
            String backgroundColor = objectsBean.getSection_list().get(0).getBackground_color();
            if (TextUtils.isEmpty(backgroundColor)) {
                backgroundColor = "#ffffffff";
            } else {
                backgroundColor = viewModel.prependAlphaToColor(alpha, backgroundColor);
            }
            applyBackgroundColor(backgroundColor);
        }

        binding.newsViewsLayout.addView(itemView);
    }

    @Override
    public void bindViewModel() {
        // Every add*, show* and append* callback reaches this fragment through the listener
        // registered here.
        viewModel = new MainViewModel2(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The fragment is registered with EventBus here and unregistered in onDestroyView, so
        // onMessage runs only between these two calls; main-thread delivery lets it touch views
        // directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
