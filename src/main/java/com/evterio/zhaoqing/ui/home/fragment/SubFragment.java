/*
 * Hosts one pager page: a WebView showing a child menu's target address. The page's music is
 * started on resume and stopped on pause or stop through JavaScript calls. Full-screen video
 * requests from the web content are posted as EventBus events that carry the video view and its
 * callback, and the exit request is posted the same way. onDestroy destroys the WebView and drops
 * the cached root view.
 */
package com.evterio.zhaoqing.ui.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.bean.eventbus.VideoCloseFullScreenEvent;
import com.evterio.zhaoqing.bean.eventbus.VideoFullScreenEvent;
import com.evterio.zhaoqing.response.ConfigResponse;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;
import com.evterio.zhaoqing.utils.AppUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubFragment extends BaseFragment {
    private final String tag = this.getClass().getSimpleName();
    private ConfigResponse.DataBean.MenusBean mMenusBean;
    private WebView mFragmentSubWebview;
    private View mRootView;
    /**
     * Non-null while a full-screen view is active, and a second request during that time is
     * refused.
     */
    private View mCustomView;
    /**
     * Callback from the last accepted full-screen request, passed along again with the close
     * event.
     */
    private IX5WebChromeClient.CustomViewCallback callback;

    private Map<String, String> mDelayExecFuncCache = new HashMap<>();

    public static SubFragment newInstance(ConfigResponse.DataBean.MenusBean bean) {
        SubFragment fragment = new SubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SubMenus", bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(tag, "onCreateView!!!");
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_sub, container, false);
            mFragmentSubWebview = mRootView.findViewById(R.id.fragment_sub_webview);
            initWebView(mFragmentSubWebview);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i(tag, "onViewCreated!!!");
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            ConfigResponse.DataBean.MenusBean bean = getArguments().getParcelable("SubMenus");
            setMenusBean(bean);

            // The page loads here rather than in setMenusBean, which only stores the bean, so the
            // address loads each time the view is created.
            if (mFragmentSubWebview != null && bean != null) {
                String url = AppUtils.getInstance().getSuffixUrl(bean.getTarget());

                mFragmentSubWebview.loadUrl(url);
            }
        }
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        //让WebView 支持屏幕放大缩小
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        //不保存密码
        settings.setSavePassword(false);
        //设置可以自动播放
        /**
         * 需设置WebView要播放的视频不需要用户手势就能播放，
         */
        settings.setMediaPlaybackRequiresUserGesture(false);

        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        //设置userAgent
        String userAgent = settings.getUserAgentString();
        // Appends a fixed marker to the default user agent, so every request from this WebView
        // carries it.
        userAgent = userAgent + " zhaoqing-android";
        settings.setUserAgentString(userAgent);

        /**
         * 增加WebView对Javascript和js接口的支持。
         */
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2);
        }
        // Page scripts reach the bridge as "Android", and the bridge shares mDelayExecFuncCache
        // with this fragment.
        webView.addJavascriptInterface(new LauncherJsBridge(mDelayExecFuncCache, getContext()), "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                Log.i(tag, "onShowCustomView!!!");
                // A request that arrives while one is active gets its callback told at once that
                // the view is hidden, and the first view stays in place.
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                callback = customViewCallback;
                VideoFullScreenEvent videoFullScreenEvent = new VideoFullScreenEvent();
                videoFullScreenEvent.setView(mCustomView);
                videoFullScreenEvent.setCallback(customViewCallback);
                // The view and callback go to whichever subscriber handles VideoFullScreenEvent;
                // nothing here adds the view to a layout.
                EventBus.getDefault().post(videoFullScreenEvent);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                Log.i(tag, "onHideCustomView!!!");
                if (mCustomView == null)
                    return;
                VideoCloseFullScreenEvent videoFullScreenEvent = new VideoCloseFullScreenEvent();
                videoFullScreenEvent.setView(mCustomView);
                videoFullScreenEvent.setCallback(callback);
                EventBus.getDefault().post(videoFullScreenEvent);

                // Clearing the view lets the next full-screen request through. The callback stays
                // until a new request replaces it.
                mCustomView = null;
            }
        });

    }

    @Override
    public void setTabSelectWithId(int id) {

    }

    @Override
    public void setMenusBean(ConfigResponse.DataBean.MenusBean menusBean) {
        // Stores the bean as given, null included, and loads nothing.
        this.mMenusBean = menusBean;
    }

    @Override
    public void onResume() {
        Log.i(tag, "onResume!!!");
        super.onResume();
        try {
            if (mFragmentSubWebview != null) {
                Log.i(tag, "onResume!!!222");
                // Calls the page's startMusic function. In HomeFragment's pager this runs when the
                // page becomes the current tab.
                mFragmentSubWebview.loadUrl("javascript:startMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(tag, "onPause!!!");
        try {
            if (mFragmentSubWebview != null) {
                Log.i(tag, "onPause!!!222");
                // Stops music as soon as the page is no longer the current one.
                mFragmentSubWebview.loadUrl("javascript:stopMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(tag, "onStop!!!");
        try {
            if (mFragmentSubWebview != null) {
                Log.i(tag, "onStop!!!222");
                // stopMusic is sent in both onPause and onStop, so leaving the screen sends it
                // twice.
                mFragmentSubWebview.loadUrl("javascript:stopMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Log.i(tag, "onDestroy!!!");
        // Destroying the WebView and clearing mRootView means a later onCreateView inflates and
        // configures a new view instead of reusing a destroyed one.
        if (mFragmentSubWebview != null) {
            mFragmentSubWebview.destroy();
            mFragmentSubWebview = null;
        }
        mRootView = null;
        super.onDestroy();
    }
}
