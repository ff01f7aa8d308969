/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments in one container, a
 * splash overlay fed by the view model, a popup list of trend links, and background location
 * capture. Tab taps go through switchTab, which hides the current fragment, adds the target on
 * first use, shows it, records currentTab and posts EventBus events. This activity subscribes to
 * one of those events itself, and onMessage restyles the bar through updateTabStyles. The
 * "_itemTabId" preference picks item id 1 or 0 for the playback events sent on tab 2 and on
 * restart. Location permission is asked for from handleIntent, and geocoded fixes are stored under
 * LAT, LONG and ADDRESS.
 */
package com.evterio.zhaoqing.mvvm.page.main.activity;

import android.Manifest.permission;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.SmallVideoPlayEvent;
import com.evterio.zhaoqing.data.event.StopHuDongEvent;
import com.evterio.zhaoqing.data.event.StopLiveEvent;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.jpush.data.JPushBean;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.base.adapter.TrendsAdapter;
import com.evterio.zhaoqing.mvvm.page.main.fragment.FirstFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ForthFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SecondFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.MineFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ShopFragment;
import com.evterio.zhaoqing.mvvm.page.main.listener.EmptyStateListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.evterio.zhaoqing.utils.UrlUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EmptyStateListener so the view model, given this activity in bindViewModel, can call
 * showEmptyState to hide the splash views.
 */
public class MainActivity extends ViewModelActivity<SplashViewModel, MainBinding> implements EmptyStateListener {
    /**
     * Indexed by tab position 0 to 4 in the order initFragmentsAndTabs adds them. switchTab and
     * onActivityResult index into it directly, so it must be filled before any tab tap or activity
     * result arrives.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so a push target can be set before this screen handles its intent. handleIntent
     * opens it once and clears it, so a later handleIntent call does not open the same target
     * again.
     */
    public static JPushBean pendingJPushBean;
    /**
     * Index of the visible fragment. It starts at 0 because initFragmentsAndTabs attaches and
     * shows fragments.get(0) first.
     */
    private int currentTab = 0;
    /**
     * Two back presses within this window finish the screen. For example, a press at 10000 ms
     * shows the toast; a press at 11500 ms gives 1500 <= 2000 and finishes; a press at 12500 ms
     * gives 2500 > 2000, so the toast shows again and the timer restarts.
     */
    public long backPressIntervalMs = 2000;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    public long lastBackPressTime = 0L;
    /**
     * Kept so a new registration can remove the earlier listener, and so onDestroy can unregister
     * it.
     */
    private LocationListener locationListener;

    // 显示跳过倒计时
    private void showSkipCountdown(Float time) {
        // Fed by viewModel.splashModel.progress in initListener. The cast truncates the value, so
        // 2.7 seconds is shown as "跳过 2".
        binding.mainSplashJump.setText("跳过 " + (int) time.floatValue());
    }

    // 显示广告图片
    private void showAdImage(String url) {
        // Fed by viewModel.splashModel.splashUrl in initListener.
        GlideImageLoader.loadUrl(this, binding.mainSplashImage, url);
    }

    // 关闭弹窗
    private void onPopupCloseClick(View view) {
        // Hides the popup that switchTab opens on a repeated tap of tab 2.
        binding.rlDialog.setVisibility(View.GONE);
    }

    // 打开路况上报页面
    private void openTrafficReport(View view) {
        // Opens the report page, then hides the popup so it is closed when the user comes back.
        WebActivity.startComplete(this, "http://h5-v3.portal.example/traffic/report-condition", false, true);
        binding.rlDialog.setVisibility(View.GONE);
    }

    // 打开路况问询页面
    private void openAskConditionIndex(View view) {
        // Same pattern as openTrafficReport, but with the ask-condition page.
        WebActivity.startComplete(this, "http://h5-v3.portal.example/traffic/ask-condition-index", false, true);
        binding.rlDialog.setVisibility(View.GONE);
    }

    // 处理定位更新
    private void saveLocationAddress(Location location) {
        // A null location is ignored. This matters because onProviderEnabled passes
        // getLastKnownLocation, which may have no fix.
        if (location != null) {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addresses = null;
            // If geocoding throws IOException, addresses stays null and nothing is stored.
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // At most one address is requested. Coordinates are stored as decimal strings by
            // concatenation, and a null feature name is stored as the text "null".
            if (addresses != null && addresses.size() > 0) {
                for (int i = 0; i < addresses.size(); i++) {
                    String featureName = addresses.get(i).getFeatureName();
                    DebugLog.logError("定位成功>" + featureName);
                    PrefsUtils.putString("LAT", location.getLatitude() + "");
                    PrefsUtils.putString("LONG", location.getLongitude() + "");
                    PrefsUtils.putString("ADDRESS", featureName + "");
                }
            }
        }
    }

    // 切换不同的Tab状态
    private void updateTabStyles(int index, int mainTabId, int itemTabId) {
        // Values 0 to 4 match the tap handlers: home, video, service, shop, mine. Tab 0 is the
        // only branch that shows homeServiceIcon centered with no label. Every other branch shows
        // homeServiceIcon2 with a label at bottom gravity.
        if (index == 0) { // 首页
            binding.homeZqyIcon2.setImageResource(R.mipmap.main_service);
            binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
            binding.homeVideoIcon.setImageResource(R.mipmap.main_video);
            binding.homeZqyIcon.setImageResource(R.mipmap.home_v2_zqy);
            binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop);
            binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine);
            binding.homeServiceName.setVisibility(View.GONE);
            binding.homeVideoName.setTextColor(Color.parseColor("#222222"));
            binding.homeZqyName.setTextColor(Color.parseColor("#222222"));
            binding.homeFindName.setTextColor(Color.parseColor("#222222"));
            binding.homeMineName.setTextColor(Color.parseColor("#222222"));
            binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.homeServiceIcon.setVisibility(View.VISIBLE);
            binding.homeServiceIcon2.setVisibility(View.GONE);
            binding.homeServiceName.setVisibility(View.GONE);
            binding.homeServiceBtn.setGravity(Gravity.CENTER);
            binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
            binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
        } else if (index == 1) { // 视频 点击状态
            binding.homeZqyIcon2.setImageResource(R.mipmap.main_service);
            binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
            binding.homeVideoIcon.setImageResource(R.mipmap.main_video_press);
            binding.homeZqyIcon.setImageResource(R.mipmap.home_v2_zqy);
            binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop);
            binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine);
            binding.homeServiceName.setVisibility(View.GONE);
            binding.homeVideoName.setTextColor(Color.parseColor("#000000"));
            binding.homeZqyName.setTextColor(Color.parseColor("#222222"));
            binding.homeFindName.setTextColor(Color.parseColor("#222222"));
            binding.homeMineName.setTextColor(Color.parseColor("#222222"));
            binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.homeServiceIcon.setVisibility(View.GONE);
            binding.homeServiceIcon2.setVisibility(View.VISIBLE);
            binding.homeServiceName.setVisibility(View.VISIBLE);
            binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
            binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
        } else if (index == 2) { // 服务 点击状态
            binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
            binding.homeVideoIcon.setImageResource(R.mipmap.main_video);
            binding.homeZqyIcon2.setImageResource(R.mipmap.main_service_press);
            binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop);
            binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine);
            binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.homeVideoName.setTextColor(Color.parseColor("#222222"));
            binding.homeZqyName.setTextColor(Color.parseColor("#000000"));
            binding.homeFindName.setTextColor(Color.parseColor("#222222"));
            binding.homeMineName.setTextColor(Color.parseColor("#222222"));
            binding.homeZqyIcon.setVisibility(View.VISIBLE);
            binding.homeServiceIcon.setVisibility(View.GONE);
            binding.homeServiceIcon2.setVisibility(View.VISIBLE);
            binding.homeServiceName.setVisibility(View.VISIBLE);
            binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
            binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
        } else if (index == 3) { // 商城 点击状态
            binding.homeZqyIcon2.setImageResource(R.mipmap.main_service);
            binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
            binding.homeVideoIcon.setImageResource(R.mipmap.main_video);
            binding.homeZqyIcon.setImageResource(R.mipmap.home_v2_zqy);
            binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop_pressed);
            binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine);
            binding.homeServiceName.setVisibility(View.GONE);
            binding.homeVideoName.setTextColor(Color.parseColor("#222222"));
            binding.homeZqyName.setTextColor(Color.parseColor("#222222"));
            binding.homeFindName.setTextColor(Color.parseColor("#000000"));
            binding.homeMineName.setTextColor(Color.parseColor("#222222"));
            binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.homeServiceIcon.setVisibility(View.GONE);
            binding.homeServiceIcon2.setVisibility(View.VISIBLE);
            binding.homeServiceName.setVisibility(View.VISIBLE);
            binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
            binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
        } else if (index == 4) { // 我的 点击状态
            binding.homeZqyIcon2.setImageResource(R.mipmap.main_service);
            binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
            binding.homeVideoIcon.setImageResource(R.mipmap.main_video);
            binding.homeZqyIcon.setImageResource(R.mipmap.home_v2_zqy);
            binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop);
            binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine_press);
            binding.homeServiceName.setVisibility(View.GONE);
            binding.homeVideoName.setTextColor(Color.parseColor("#222222"));
            binding.homeZqyName.setTextColor(Color.parseColor("#222222"));
            binding.homeFindName.setTextColor(Color.parseColor("#222222"));
            binding.homeMineName.setTextColor(Color.parseColor("#000000"));
            binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.homeServiceIcon.setVisibility(View.GONE);
            binding.homeServiceIcon2.setVisibility(View.VISIBLE);
            binding.homeServiceName.setVisibility(View.VISIBLE);
            binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
            binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
        } else if (index == -1 && mainTabId == 2) {
            // Item 1 or 2 selects the dark bar: #111111 background, white labels and the "_y"
            // icons. The service label stays black.
            if (itemTabId == 2 || itemTabId == 1) { // 深色样式
                binding.homeServiceName.setTextColor(Color.parseColor("#ffffff"));
                binding.homeVideoName.setTextColor(Color.parseColor("#ffffff"));
                binding.homeZqyName.setTextColor(Color.parseColor("#000000"));
                binding.homeFindName.setTextColor(Color.parseColor("#ffffff"));
                binding.homeMineName.setTextColor(Color.parseColor("#ffffff"));
                binding.navView.setBackgroundColor(Color.parseColor("#111111"));
                binding.homeServiceIcon.setVisibility(View.GONE);
                binding.homeServiceIcon2.setVisibility(View.VISIBLE);
                binding.homeServiceName.setVisibility(View.VISIBLE);
                binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_y);
                binding.homeVideoIcon.setImageResource(R.mipmap.tab2_y);
                binding.homeFindIcon.setImageResource(R.mipmap.tab4_y);
                binding.homeMineIcon.setImageResource(R.mipmap.tab5_y);
            } else {
                binding.homeServiceIcon.setImageResource(R.mipmap.ic_launcher);
                binding.homeVideoIcon.setImageResource(R.mipmap.main_video);
                binding.homeZqyIcon.setImageResource(R.mipmap.home_v2_zqy);
                binding.homeFindIcon.setImageResource(R.mipmap.home_v2_shop);
                binding.homeMineIcon.setImageResource(R.mipmap.home_v2_mine);
                binding.homeServiceName.setVisibility(View.GONE);
                binding.navView.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.homeVideoName.setTextColor(Color.parseColor("#222222"));
                binding.homeZqyName.setTextColor(Color.parseColor("#000000"));
                binding.homeFindName.setTextColor(Color.parseColor("#222222"));
                binding.homeMineName.setTextColor(Color.parseColor("#222222"));
                binding.homeServiceIcon.setVisibility(View.GONE);
                binding.homeServiceIcon2.setVisibility(View.VISIBLE);
                binding.homeServiceName.setVisibility(View.VISIBLE);
                binding.homeServiceBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                binding.homeServiceIcon2.setImageResource(R.mipmap.tab1_no);
                binding.homeServiceName.setTextColor(Color.parseColor("#222222"));
            }
        }
    }

    // 请求位置权限
    private void requestLocationPermission() {
        // Fetched before the request so the permission callback can pass it to
        // startLocationUpdates.
        LocationManager locationManager =
                (LocationManager)getSystemService(Service.LOCATION_SERVICE);
        //动态申请权限
        RxPermissions rxPermission = new RxPermissions(this);

        // Only coarse location is requested, and the Boolean result goes to startLocationUpdates.
        // RxJava 2 consumers may throw checked exceptions, which is why startLocationUpdates can
        // declare throws Exception.
        rxPermission.request(permission.ACCESS_COARSE_LOCATION).subscribe(isGranted -> {
            startLocationUpdates(locationManager, isGranted);
        });
    }

    // 初始化Fragment和Tabs
    private void initFragmentsAndTabs() {
        // Resets the flag that switchTab and onRestart read. Tab 2 then sends item id 0 until
        // other code stores "true".
        PrefsUtils.putString("_itemTabId", "false");
        //添加Fragment
        fragments.add(new FirstFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ForthFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MineFragment());

        // Only the home fragment is attached now. switchTab attaches the others on their first
        // visit.
        getSupportFragmentManager().beginTransaction().
                add(R.id.main_host_fragment, fragments.get(0))
                .show(fragments.get(0)).commit();

        //首页
        binding.homeServiceBtn.setOnClickListener(this::onHomeTabClick);

        //视频
        binding.homeVideoBtn.setOnClickListener(this::onVideoTabClick);

        //服务
        binding.homeZqyBtn.setOnClickListener(this::onServiceTabClick);

        //商城
        binding.homeFindBtn.setOnClickListener(this::onShopTabClick);

        //我的
        binding.homeMineBtn.setOnClickListener(this::onMineTabClick);
    }

    // 处理位置更新
    private void startLocationUpdates(LocationManager locationManager,
                                      Boolean isGranted) throws Exception {
        // isGranted covers coarse location only. The explicit check below stops here unless fine
        // or coarse location is granted before updates are requested.
        if (isGranted) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    androidx.core.content.ContextCompat.checkSelfPermission(this,
                            permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // requestLocationPermission runs on every handleIntent call. Removing the old listener
            // keeps a second one from also receiving updates.
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            // Network provider, with a minimum interval of 5 * 1000 = 5000 ms and a minimum
            // distance of 2000 metres. The inline assignment stores the new listener in the field
            // for later removal.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5 * 1000,
                    2000, locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(@NonNull Location location) {
                            saveLocationAddress(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {

                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                            // The permission is checked again because the callback can arrive long
                            // after the grant.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this,
                                    permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this,
                                    permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // May return null if the provider has no fix yet; saveLocationAddress
                            // ignores null.
                            Location location = locationManager.getLastKnownLocation(provider);
                            saveLocationAddress(location);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    });
        } else {
            // A denial only shows a toast. The next handleIntent call asks again.
            ToastUtils.showShort("权限被拒绝");
        }
    }

    // 处理我的Tab点击事件
    private void onMineTabClick(View view) {
        switchTab(4);
    }

    // 处理首页Tab点击事件
    private void onHomeTabClick(View view) {
        switchTab(0);
    }

    // 处理视频Tab点击事件
    private void onVideoTabClick(View view) {
        switchTab(1);
    }

    // 处理服务Tab点击事件
    private void onServiceTabClick(View view) {
        switchTab(2);
    }

    // 处理商城Tab点击事件
    private void onShopTabClick(View view) {
        switchTab(3);
    }

    // 切换Tab
    private boolean switchTab(int index) {
        // Tapping the current tab starts no transaction and returns false. On tab 2, it opens the
        // popup if homeZqyIcon is visible.
        if (currentTab == index) {
            // 再次点击服务Tab时显示弹窗
            if (currentTab == 2 && binding.homeZqyIcon.getVisibility() == View.VISIBLE) {
                binding.rlDialog.setVisibility(View.VISIBLE);
            }
            return false;
        }
        // Any switch to a tab other than 1, for example 3 to 4, calls refreshWebPages once
        // SecondFragment is attached.
        if (index != 1 && fragments.get(1).isAdded() && fragments.get(1) instanceof SecondFragment) {
            ((SecondFragment) fragments.get(1)).refreshWebPages();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The current fragment is hidden before the target is shown, so only one is visible in the
        // container.
        transaction.hide(fragments.get(currentTab));

        // The isAdded check attaches each fragment only once, on its first visit. Later visits
        // only show it.
        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.main_host_fragment, fragments.get(index));
        }
        transaction.show(fragments.get(index)).commit();
        // Updated right after commit, so the next tap compares against the new tab.
        currentTab = index;
        // StopLiveEvent(0) and StopHuDongEvent are posted on every successful switch, for
        // subscribers outside this class.
        EventBus.getDefault().post(new StopLiveEvent(0));
        updateTabStyles(index, -1, -1);
        // Only tab 2 can send item id 1, and only when "_itemTabId" is "true". This activity
        // receives the event in onMessage and restyles the bar from it.
        if (index == 2) {
            if (!TextUtils.isEmpty(PrefsUtils.getString("_itemTabId"))
                    && PrefsUtils.getString("_itemTabId").equals("true")) {
                EventBus.getDefault().post(
                        new SmallVideoPlayEvent(index, 1));
            } else {
                EventBus.getDefault().post(
                        new SmallVideoPlayEvent(index, 0));
            }
        } else {
            EventBus.getDefault().post(
                    new SmallVideoPlayEvent(index, 0));
        }
        EventBus.getDefault().post(new StopHuDongEvent());
        return true;
    }

    // 处理推送跳转并请求位置权限
    @Override
    public void handleIntent(Intent intent) {
        // The pending push target is opened before location permission is requested.
        if (MainActivity.pendingJPushBean != null) {
            UrlUtils.openPushTarget(this, MainActivity.pendingJPushBean);
            MainActivity.pendingJPushBean = null;
        }
        requestLocationPermission();
    }

    // 获取MainActivity的binding
    public static ViewDataBinding getViewBinding(MainActivity mainActivity) {
        // Lets the anonymous item-click listener in initView reach the binding to hide the popup.
        return mainActivity.binding;
    }

    public static void handleLocationUpdate(MainActivity mainActivity, Location location) {
        // Forwards a fix for the given instance to saveLocationAddress, with the same null and
        // geocoding rules.
        mainActivity.saveLocationAddress(location);
    }


    @Override
    public Toolbar getToolbar() {
        // Returns null; this screen supplies no toolbar.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setImmersionBar() {
        // Dark status-bar text and icons, for the light layout.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        // Must come before the first tab switch, because switchTab posts the SmallVideoPlayEvent
        // that onMessage handles. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        // A null tint list keeps each drawable's own colours instead of tinting them.
        binding.mainNavigationView.setItemIconTintList(null);
        int totolNum = binding.mainNavigationView.getMenu().size();
        DebugLog.logError(totolNum);
        // Item i gets the drawable named "bottom_nav_view_bg" + (i + 1), so item 0 uses
        // bottom_nav_view_bg1. A drawable with that name must exist for each menu item.
        for (int i = 0; i < totolNum; i++) {
            MenuItem item = binding.mainNavigationView.getMenu().getItem(i);
            item.setIcon(
                    ResourcesCompat.getDrawable(getResources(),
                            ResourceUtils.getDrawableIdByName("bottom_nav_view_bg" + (i + 1)),
                            null));
        }
        initFragmentsAndTabs();
        LogUtils.logInfo(tag,
                "getRegistrationID=" + JPushInterface.getRegistrationID(this));

        // The popup list is loaded once per initView. On error the handler does nothing, so the
        // list stays empty.
        TrendsAdapter trendsAdapter = new TrendsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(trendsAdapter);
        new HomeLoader().getTrendsPage().subscribe(new ApiObserver<TrendsPageResp>() {
            @Override
            public void onSuccess(@NonNull TrendsPageResp trendsPageResp) {
                DebugLog.logError("民生弹窗>" + new Gson().toJson(trendsPageResp));
                // setNewData replaces any earlier list contents.
                trendsAdapter.setNewData(trendsPageResp.getData());
            }

            @Override
            public void onError(int code, @NonNull String message) {

            }
        });

        trendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the child view R.id.ll react. The item's page_route is opened and
                // the popup is hidden.
                if (view.getId() == R.id.ll) {
                    WebActivity.startComplete(MainActivity.this,
                            ((TrendsPageResp.DataBean) trendsAdapter.getData()
                                    .get(position)).getPage_route(),
                            false,
                            true);

                    ((MainBinding) getViewBinding(MainActivity.this)).rlDialog.setVisibility(View.GONE);
                }
            }
        });

        // These three handlers all end by hiding rlDialog.
        binding.ivClose.setOnClickListener(this::onPopupCloseClick);

        binding.rlTab3.setOnClickListener(this::openTrafficReport);

        binding.rlTab4.setOnClickListener(this::openAskConditionIndex);
    }

    @Override
    public void initListener() {
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.splashModel.progress.observe(this, this::showSkipCountdown);

        viewModel.splashModel.splashUrl.observe(this, this::showAdImage);
    }

    @Override
    public void bindViewModel() {
        // initListener reads viewModel.splashModel, so it needs viewModel to be assigned here
        // first.
        viewModel = new SplashViewModel(this, binding);
        // This hands the view model the showEmptyState callback.
        viewModel.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfo(tag,
                "onActivityResult!!! requestCode=" + requestCode);
        // Any activity result refreshes the home fragment, whatever the request code.
        if (fragments.get(0) instanceof FirstFragment) {
            ((FirstFragment) fragments.get(0)).refreshFirstPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs the request code; the location request's outcome is handled in
        // requestLocationPermission's callback.
        DebugLog.logError("获取权限回调>" + requestCode);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Mirrors switchTab's choice for the tab that is still visible: item id 1 when the flag is
        // "true", otherwise 0.
        if (!TextUtils.isEmpty(PrefsUtils.getString("_itemTabId"))
                && PrefsUtils.getString("_itemTabId").equals("true")) {
            EventBus.getDefault().post(
                    new SmallVideoPlayEvent(currentTab, 1));
        } else {
            EventBus.getDefault().post(
                    new SmallVideoPlayEvent(currentTab, 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Item id 0 is posted for the visible tab on each pause. onRestart may then post 1 again.
        EventBus.getDefault().post(
                new SmallVideoPlayEvent(currentTab, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then removes location updates and drops the listener.
        EventBus.getDefault().unregister(this);
        if (locationListener != null) {
            ((LocationManager) getSystemService(Service.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back presses return true and are consumed. Other keys, and key actions other than
            // down, go to the default handling.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                long curtime = System.currentTimeMillis();
                if ((curtime - lastBackPressTime) > backPressIntervalMs) {
                    ToastUtils.showShort("再按一次退出");
                    lastBackPressTime = curtime;
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showEmptyState() {
        // Hides the countdown, launcher and splash images. The view model calls this through the
        // listener set in bindViewModel.
        if (binding.mainSplashJump != null) {
            binding.mainSplashJump.setVisibility(View.GONE);
        }
        if (binding.mainLauncherImage != null) {
            binding.mainLauncherImage.setVisibility(View.GONE);
        }
        if (binding.mainSplashImage != null) {
            binding.mainSplashImage.setVisibility(View.GONE);
        }
    }

    /**
     * 播放器状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SmallVideoPlayEvent messageEvent) {
        // MAIN thread mode runs the view updates on the main thread. When the event is posted from
        // the main thread, as switchTab does, it is handled before post returns.
        DebugLog.logError("播放器状态MainTabId>" + messageEvent.getMainTabId() +
                "  ItemTabId>" + messageEvent.getItemTabId());
        updateTabStyles(-1, messageEvent.getMainTabId(),
                messageEvent.getItemTabId());
    }
}
