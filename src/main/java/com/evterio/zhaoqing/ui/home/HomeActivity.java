/*
 * Hosts the app's bottom-navigation screen. initResFragment maps menu ids 10, 100, 1000 and 10000
 * to an icon and a fragment, then getData fetches a JSON config whose menus rebuild the bar and
 * show the first menu's fragment; later tab changes hide the previous fragment and add or show the
 * new one. A main-thread Handler registered with MessageDispatcher takes requests sent through the
 * dispatcher to switch tabs, share to WeChat, QQ or Weibo, open a mini program or log in; a WeChat
 * share with a thumbnail URL downloads it on a worker thread and re-enters the handler with what
 * 8. EventBus events move a video view into a full-screen overlay and back, and onDestroy undoes
 * the handler and EventBus registrations made in onCreate.
 */
package com.evterio.zhaoqing.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.bean.HomeNavBean;
import com.evterio.zhaoqing.bean.ShareContentBean;
import com.evterio.zhaoqing.bean.eventbus.OpenWxEntity;
import com.evterio.zhaoqing.bean.eventbus.VideoCloseFullScreenEvent;
import com.evterio.zhaoqing.bean.eventbus.VideoFullScreenEvent;
import com.evterio.zhaoqing.manager.DialogManager;
import com.evterio.zhaoqing.manager.WeiboManager;
import com.evterio.zhaoqing.manager.WxManager;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.UpdateResp;
import com.evterio.zhaoqing.response.ConfigResponse;
import com.evterio.zhaoqing.ui.home.fragment.BMServiceFragment;
import com.evterio.zhaoqing.ui.home.fragment.HomeFragment;
import com.evterio.zhaoqing.ui.home.fragment.MineFragment;
import com.evterio.zhaoqing.ui.home.fragment.VideoFragment;
import com.evterio.zhaoqing.utils.JsonUtils;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * class_describe：首页
 */

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final String tag = this.getClass().getSimpleName();
    private BottomNavigationView mBottomNavigationView;
    /**
     * Created in initHandler and registered with MessageDispatcher; onDestroy unregisters it only
     * if it was created.
     */
    private Handler mHandler;
    /**
     * Overlay that takes the full-screen video view from a VideoFullScreenEvent and is emptied and
     * hidden again on a VideoCloseFullScreenEvent.
     */
    private FrameLayout videoLayout;

    /**
     * Menu id of the tab whose fragment is on screen. It starts at 0, which is not a key of
     * mResMap, so a selection before the config loads hides nothing; getData sets it to the first
     * menu's id when that id is mapped, and onNavigationItemSelected updates it on each change.
     */
    private int defaultSelectedId;
    /**
     * Config menu ids must match these keys for a tab to get its icon and fragment; a menu with
     * any other id still gets a bar item, but selecting it commits no fragment transaction.
     */
    private HashMap<Integer, HomeNavBean> mResMap = new HashMap<>();

    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend behind the status bar and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_home);
        mBottomNavigationView = findViewById(R.id.nav_view);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // A null tint list keeps the drawables' own colours instead of tinting them by selection
        // state.
        mBottomNavigationView.setItemIconTintList(null);
        videoLayout = findViewById(R.id.home_video_layout);


        // Needed before any @Subscribe method below can receive events; undone in onDestroy.
        EventBus.getDefault().register(this);
        // initResFragment runs before getData so the config callback finds the fragments in
        // mResMap.
        initResFragment();
        initHandler();
        getData();
        regToQq();
        regToSina();
        // Reads wake-up data carried by the launching intent; onNewIntent does the same for later
        // intents.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        requestPermission();
        WxManager.getInstance().init(HomeActivity.this);
        WxManager.getInstance().registerWx();
        checkUpdate();
    }

    //动态申请定位权限
    private void requestPermission(){
        //检查是否有定位权限
        int ret = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only asks when not yet granted; request code 1 is the one onRequestPermissionsResult
        // matches.
        if (ret != PackageManager.PERMISSION_GRANTED) {
            //没有授权，编写申请权限代码
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array means the request was interrupted, and it is treated as a
                // denial. Either outcome is only logged.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i(tag,"定位授权失败！");
                }else{
                    Log.i(tag,"定位授权成功！");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void regToQq() {
        // Builds the Tencent instance that shareToQQ uses; the third argument is the FileProvider
        // authority handed to the SDK.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.evterio.zhaoqing.test.fileprovider");
    }

    private void regToSina() {
        WeiboManager.getInstance().init(HomeActivity.this);
    }

    private void initResFragment() {
        // Clearing first lets a repeat call replace each entry with a new fragment instance.
        mResMap.clear();
        mResMap.put(10, new HomeNavBean(R.drawable.ic_bottom_nav_home, HomeFragment.newInstance()));
        mResMap.put(100, new HomeNavBean(R.drawable.ic_bottom_nav_video, VideoFragment.newInstance()));
        mResMap.put(1000, new HomeNavBean(R.drawable.ic_bottom_nav_bianmin, BMServiceFragment.newInstance()));
        mResMap.put(10000, new HomeNavBean(R.drawable.ic_bottom_nav_mine, MineFragment.newInstance()));
    }

    private void initHandler() {
        // The handler is created on the main thread, so MessageDispatcher messages are handled on the
        // UI thread. For what 1, arg1 is a menu item id and arg2 a sub-tab id. What 2 and 3 share
        // to WeChat with scene 0 and 1. What 4 shares to QQ, 5 to Weibo, 7 opens a mini program,
        // 8 sends a share whose thumbnail is ready, and 10 starts the WeChat login.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //CHANGE_BOTTOM_NAVI_TAB
                        mBottomNavigationView.setSelectedItemId(msg.arg1);
                        // An arg1 that is not a map key still selects the bar item but leaves
                        // sub-tabs alone.
                        HomeNavBean bean = mResMap.get(msg.arg1);
                        if (bean != null) {
                            bean.fragment.setTabSelectWithId(msg.arg2);
                        }
                        break;
                    case 2:
                        //SHARE_TO_WX_FRIENDS
                        String shareToWxFriendsInfo = (String) msg.obj;
                        shareToWx(shareToWxFriendsInfo, 0);
                        break;
                    case 3:
                        //SHARE_TO_WX_TIMELINE
                        String shareToWxTimelineInfo = (String) msg.obj;
                        shareToWx(shareToWxTimelineInfo, 1);
                        break;
                    case 4:
                        //SHARE_TO_QQ_FRIENDS
                        String shareToQQInfo = (String) msg.obj;
                        shareToQQ(shareToQQInfo);
                        break;
                    case 5:
                        //SHARE_TO_SINA
                        String shareToSinaInfo = (String) msg.obj;
                        shareToSina(shareToSinaInfo);
                        break;
                    case 7:
                        //微信小程序跳转
                        if (msg.obj != null) {
                            // Expects a map with "originId" and "path" keys; a missing key reaches
                            // naviToMiniProgram as null.
                            HashMap map = (HashMap) msg.obj;
                            String originId = (String) map.get("originId");
                            String path = (String) map.get("path");
                            WxManager.getInstance().naviToMiniProgram(originId, path);
                        }
                        break;
                    case 8:
                        //向微信sdk发送分享请求
                        if (msg.obj instanceof ShareContentBean) {
                            ShareContentBean shareContentBean = (ShareContentBean) msg.obj;
                            shareToWxSync(shareContentBean, msg.arg1);
                        }
                        break;
                    case 10:
                        //微信登录
                        WxManager.getInstance().wxLogin();
                        break;
                    default:
                        break;
                }
            }
        };
        //注册回调实例
        MessageDispatcher.register(0, mHandler);
        MessageDispatcher.register(1, mHandler);
        MessageDispatcher.register(2, mHandler);
        MessageDispatcher.register(3, mHandler);
        MessageDispatcher.register(4, mHandler);
        MessageDispatcher.register(5, mHandler);
        MessageDispatcher.register(7, mHandler);
        MessageDispatcher.register(8, mHandler);
        MessageDispatcher.register(10, mHandler);
    }

    /**
     * Parses the JSON share info. With a thumbnail URL, a worker thread downloads and scales it,
     * then posts what 8 so shareToWxSync runs on the handler's thread; without one, the launcher
     * icon is used at once. A null parse result or other failure on this thread is caught by the
     * outer catch and only printed, so nothing is shared.
     */
    private void shareToWx(String shareInfo, int scene) {
        //分享内容
        Gson gson = new Gson();
        ShareContentBean shareContentBean = gson.fromJson(shareInfo, ShareContentBean.class);
        try {
            if (!TextUtils.isEmpty(shareContentBean.getThumbUrl())) {
                // Network reads are not allowed on the main thread, hence the worker thread.
                new Thread(() -> {
                    try (InputStream in = new URL(shareContentBean.getThumbUrl()).openStream()) {
                        // If the stream can't be decoded, bmp is null, createScaledBitmap throws,
                        // and the catch below only prints it, so no share is sent.
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        shareContentBean.setThumbBitmap(Bitmap.createScaledBitmap(bmp, 100, 100, true));
                        // Case 8 takes the scene from msg.arg1 and the bean, now holding its
                        // 100x100 bitmap, from msg.obj.
                        MessageDispatcher.sendMessageWithObj(8, scene, shareContentBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } else {
                shareToWxSyncWithoutIcon(shareContentBean, scene);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a webpage message from the bean and hands it with the scene to WxManager; thumbData
     * is set only when a bitmap was downloaded. Any exception is printed and the share is dropped.
     */
    private void shareToWxSync(ShareContentBean shareContentBean, int scene) {
        try {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareContentBean.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.description = shareContentBean.getShareObjectDesc();
            msg.title = shareContentBean.getTitle();
            if (shareContentBean.getThumbBitmap() != null) {
                msg.thumbData = ConvertUtils.bitmap2Bytes(shareContentBean.getThumbBitmap());
            }
            WxManager.getInstance().shareToWxSync("1212121", msg, scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the launcher icon as the thumbnail. It has no try of its own; exceptions reach the
     * catch in shareToWx, its only caller.
     */
    private void shareToWxSyncWithoutIcon(ShareContentBean shareContentBean, int scene) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContentBean.getUrl();
        msg.title = shareContentBean.getTitle();
        msg.thumbData = bos.toByteArray();
        msg.mediaObject = webpage;
        msg.description = shareContentBean.getShareObjectDesc();
        WxManager.getInstance().shareToWxSync("123123", msg, scene);
    }

    private void shareToQQ(String shareInfo) {
        try {
            //分享内容
            Gson gson = new Gson();
            // A null parse result makes the getters below throw, which the catch turns into the
            // second toast.
            final ShareContentBean shareContentBean = gson.fromJson(shareInfo, ShareContentBean.class);
            //分享内容
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, shareContentBean.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContentBean.getShareObjectDesc());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareContentBean.getUrl());
            // The thumbnail is passed to the SDK as a URL rather than downloaded here.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareContentBean.getThumbUrl());
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, HomeActivity.this.getString(R.string.app_name));
            // Only an SDK error reaches the user as a toast; completion and cancel are just
            // logged.
            mTencent.shareToQQ(HomeActivity.this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.i("shareToQQ", "onComplete=");
                }

                @Override
                public void onError(UiError uiError) {
                    Toast.makeText(HomeActivity.this, "分享失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    Log.i("shareToQQ", "onCancel=");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "分享异常！", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareToSina(String shareInfo) {
        //分享内容
        Gson gson = new Gson();
        final ShareContentBean shareContentBean = gson.fromJson(shareInfo, ShareContentBean.class);
        // Passes title, description and URL; the thumbnail URL is not used for this share.
        WeiboManager.getInstance().shareToSina(shareContentBean.getTitle(), shareContentBean.getShareObjectDesc(), shareContentBean.getUrl());
    }

    private void getData() {
        // The base comes from the system property named by RetrofitClient.BASE_URL_PROPERTY,
        // falling back to a fixed host, with the config file name appended.
        RequestParams requestParams = new RequestParams(System.getProperty(RetrofitClient.BASE_URL_PROPERTY, "https://media.app.example/") + "ygys-zq-config.json");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ConfigResponse.DataBean dataBean = gson.fromJson(result, ConfigResponse.DataBean.class);
                // A config with no menus returns early, leaving the menu from the layout in place
                // and adding no fragment.
                if (dataBean == null || dataBean.getMenus() == null || dataBean.getMenus().size() <= 0) {
                    return;
                }
                // The config replaces the whole bar: the loop index becomes each item's position
                // and the config id its item id.
                mBottomNavigationView.getMenu().clear();
                for (int i = 0; i < dataBean.getMenus().size(); i++) {
                    ConfigResponse.DataBean.MenusBean menusBean = dataBean.getMenus().get(i);
                    mBottomNavigationView.getMenu().add(0, menusBean.getId(), i, menusBean.getName());

                    HomeNavBean homeNavBean = mResMap.get(menusBean.getId());
                    if (homeNavBean != null) {
                        // Only the first menu's fragment is added up front; the rest are added by
                        // setDefaultFragment on first selection. Example: ids 100 then 10 show the
                        // video fragment with defaultSelectedId 100, while the home fragment gets
                        // its bean and icon but is added only when tapped. If the first id is
                        // unmapped, nothing is shown and defaultSelectedId keeps its old value.
                        if (i == 0) {
                            defaultSelectedId = menusBean.getId();
                            getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, homeNavBean.fragment).show(homeNavBean.fragment).commit();
                        }
                        homeNavBean.fragment.setMenusBean(menusBean);
                        // The icon comes from mResMap, not from the config.
                        mBottomNavigationView.getMenu().findItem(menusBean.getId()).setIcon(homeNavBean.resId);
                    }
                }
            }

        });
    }

    private void checkUpdate() {
        // Same base URL property as getData, but with a different fallback host and the update
        // endpoint path.
        RequestParams requestParams = new RequestParams(System.getProperty(RetrofitClient.BASE_URL_PROPERTY, "https://ronghehao.app.example/") + "api/download/zhaoqing");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.i(tag, "checkUpdate-->result=" + result);
                UpdateResp updateBean = JsonUtils.fromJson(result, UpdateResp.class);
                // Both versions go through getVersionInt, and the dialog shows only when the
                // server's number is strictly greater. Example: local 2.5.9 gives 2005009 and
                // server 2.6 gives 2006000, so the dialog appears; equal versions show nothing.
                String verName = AppUtils.getAppVersionName();
                int versionInt = getVersionInt(verName);
                int serverVersionInt = getVersionInt(updateBean.getData().getVersion());
                if (serverVersionInt > versionInt) {//1.0.0 --> 1000000; 1.1.1 --> 1001001; 11.0.0 --> 11000000
                    DialogManager.getInstance().showUpdateDialog(HomeActivity.this, updateBean);
                }

            }

        });
    }

    /**
     * Three digits a part, e.g. "2.3.1" becomes 2003001, so "2.0" is newer than "1.9.9". Any
     * other non-digit character makes parseInt throw NumberFormatException.
     */
    private int getVersionInt(String version) {
        String[] parts = version.split("\\.");
        int v = 0;
        for (int i = 0; i < 3; i++) v = v * 1000 + (i < parts.length ? Integer.parseInt(parts[i]) : 0);
        return v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same what codes that initHandler registered.
        if (mHandler != null) {
            MessageDispatcher.unregister(0, mHandler);
            MessageDispatcher.unregister(1, mHandler);
            MessageDispatcher.unregister(2, mHandler);
            MessageDispatcher.unregister(3, mHandler);
            MessageDispatcher.unregister(4, mHandler);
            MessageDispatcher.unregister(5, mHandler);
            MessageDispatcher.unregister(7, mHandler);
            MessageDispatcher.unregister(8, mHandler);
            MessageDispatcher.unregister(10, mHandler);
        }

        WxManager.getInstance().release();
        wakeUpAdapter = null;
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Reselecting the current tab changes nothing, and returning true lets the bar show the
        // item as selected.
        if (defaultSelectedId != menuItem.getItemId()) {
            // The old id must be passed before it is overwritten, since setDefaultFragment hides
            // that tab's fragment.
            setDefaultFragment(defaultSelectedId, menuItem.getItemId());
            defaultSelectedId = menuItem.getItemId();
        }
        return true;

    }

    /**
     * Hides the old fragment, adds the new one the first time it is needed, and shows it, all in
     * one transaction. If the new id has no map entry, the transaction is never committed, so the
     * old fragment is not hidden either.
     */
    private void setDefaultFragment(int oldItemId, int newItemId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        HomeNavBean oldNav = mResMap.get(oldItemId);
        if (oldNav != null) {
            ft.hide(oldNav.fragment);
        }
        HomeNavBean newNav = mResMap.get(newItemId);
        if (newNav != null) {
            if (!newNav.fragment.isAdded()) {
                ft.add(R.id.nav_host_fragment, newNav.fragment);
            }

            ft.show(newNav.fragment).commit();
        }


    }

    /**
     * Time of the back press that last showed the exit toast; the initial 0 makes the first press
     * always show it.
     */
    private long firstBack = 0L;

    @Override
    public void onBackPressed() {
        Long secondBack = System.currentTimeMillis();
        // Example: a press at t shows the toast; another at t+1500 ms is within 2000 and exits,
        // while one at t+2500 ms shows the toast again and restarts the window.
        if (secondBack - firstBack > 2000) {
            firstBack = secondBack;
            Toast.makeText(HomeActivity.this, "再按一次返回键将退出肇庆市手机台！", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives OpenInstall wake-up data for the launch intent and any later one and logs it.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {

        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            //获取渠道数据
            appData.getChannel();
            //获取自定义数据
            appData.getData();
        }
    };

    /**
     * Intents delivered to the running instance don't reach onCreate, so wake-up data is read
     * again here.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWx(OpenWxEntity openWxEntity) {
        Log.i(tag, "openWx!!!");
        WxManager.getInstance().openWxPay(openWxEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoFullScreenEvent event) {
        // Moves the event's view into the overlay on top of everything, hides the bottom bar and
        // forces landscape.
        videoLayout.addView(event.getView());
        videoLayout.setVisibility(View.VISIBLE);
        videoLayout.bringToFront();
        mBottomNavigationView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoCloseFullScreenEvent event) {
        // Undoes the full-screen handler: removes the same view, tells the event's callback the
        // custom view is hidden, and restores the bar and portrait.
        videoLayout.removeView(event.getView());
        videoLayout.setVisibility(View.GONE);
        event.getCallback().onCustomViewHidden();
        mBottomNavigationView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Clearing the opposite flag first keeps only one of the two set: landscape hides the
        // status bar, portrait forces it visible. This runs only for changes the activity handles
        // itself.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏。
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //非全屏。
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

}
