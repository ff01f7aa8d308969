/*
 * Shows a web page inside a fragment, loading the URL passed to newInstance, and sends every
 * http(s) navigation back through loadUrlWithReferer so each load carries a Referer header and,
 * when needed, common parameters. onCreateView inflates the layout once and configures the
 * WebView. onViewCreated then registers with EventBus and does the first load, and login or logout
 * events reload currentUrl. A timer fakes progress until the page reports 100, finishes or fails,
 * and hideLoadingViews stops it. Lifecycle callbacks and public methods call page JavaScript
 * functions for music, logout and token delivery.
 */
package com.evterio.zhaoqing.mvvm.page.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.fragment.RxBaseFragment;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;
import com.evterio.zhaoqing.utils.UrlUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5页面
 */

public class WebFragment extends RxBaseFragment {

    private final String TAG = this.getClass().getSimpleName();

    private View rootView;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Interval subscription that animates the bar; null means no animation is running, which
     * onProgressChanged uses as its guard against starting a second timer.
     */
    private Disposable progressDisposable;
    private ImageView loadingGif;
    /**
     * Simulated progress advanced by the timer, held at 80 until the real load completes.
     */
    private int progress = 0;

    private static final String ARG_URL = "url";
    /**
     * Starts as the argument URL, is overwritten by each intercepted navigation, and is what login
     * and logout events reload.
     */
    private String currentUrl;


    /**
     * The URL goes into the arguments Bundle so it survives fragment recreation; onViewCreated
     * reads it back.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nulling the disposable after disposing lets the next load start a fresh timer.
     */
    private void hideLoadingViews(){
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        progressBar.setVisibility(View.GONE);
        loadingGif.setVisibility(View.GONE);
    }

    private void configureWebView(WebView webview) {
        // Removes stored WebView databases, cache, history and form data, so a newly configured
        // view starts without earlier state.
        this.getActivity().deleteDatabase("webviewCache.db");
        this.getActivity().deleteDatabase("webview.db");
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        String ua = webSettings.getUserAgentString();
        // Appends a marker to the default user agent so the page can tell it runs inside the app.
        webSettings.setUserAgentString(ua + " qinzhou-android");

        webSettings.setJavaScriptEnabled(true);     // 必须打开JS开关
        webSettings.setGeolocationEnabled(true);    // 是否打开地理位置
        webSettings.setAllowContentAccess(true);
        // 打开本地文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setTextZoom(100);

        //添加内容注册类。
        JsBridge jsBridge = new JsBridge(getContext());
        // Page scripts reach the bridge object as the global name Android.
        webview.addJavascriptInterface(jsBridge, "Android");

        // Back is consumed only when the WebView has history to go back to; returning false lets
        // the host handle back otherwise.
        webview.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 表示按返回键
                    if (webview.canGoBack()) {
                        webview.goBack(); // 后退
                        return true;
                    }
                }
            }
            return false;
        });


        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                LogUtils.logInfo(TAG, "onGeolocationPermissionsShowPrompt!!!");
                // The user's answer goes to the callback with retain set to false, so the decision
                // is not remembered for the origin.
                WebActivity.askForLocation(requireContext(), origin, allow -> callback.invoke(origin, allow, false));
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.logInfo(TAG, "onProgressChanged newProgress=" + newProgress);
                // Each 50 ms tick adds 3: after 26 ticks the bar shows 78; tick 27 gives 81, which
                // is pulled back to 80 without updating the bar, so it waits at 78 until real
                // progress reaches 100.
                if (progressDisposable == null && newProgress < 100) {
                    progress = 0;
                    progressBar.setVisibility(View.VISIBLE);
                    loadingGif.setVisibility(View.VISIBLE);
                    progressDisposable = Observable.interval(50, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            progress += 3;
                            if (progress <= 80) {
                                progressBar.setProgress(progress);
                            } else {
                                progress = 80;
                            }
                        });
                } else if (newProgress >= 100) {
                    // Shows the real value, then stops the timer and hides both loading views.
                    progressBar.setProgress(newProgress);
                    hideLoadingViews();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.logInfo(TAG, "title=" + title);
            }
        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logInfo(TAG, "onPageFinished url=" + url);
                // Also hides the loaders here and on error, covering loads whose progress never
                // reports 100.
                hideLoadingViews();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logInfo(TAG, "onReceivedError errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
                hideLoadingViews();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo(TAG,"shouldOverrideUrlLoading-->url=" + url);
                currentUrl = url;
                // Non-http schemes go to an external app if one resolves the intent; returning
                // true in both cases stops the WebView from trying to load them itself.
                if (!url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                // Reissuing the load here attaches the headers; returning true cancels the
                // WebView's own header-less load.
                loadUrlWithReferer(url);
                return true;
            }
        });
        // Downloads are handed to the system as a view intent for the URL.
        webview.setDownloadListener(this::onDownloadStart);
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void loadUrlWithReferer(String url) {
        String decode = URLDecoder.decode(url);
        String params = decode.substring(decode.indexOf("?") + 1);
        String[] split = params.split("&");
        String realName = "";
        for (String item : split) {
            if (item.contains("redirect_url")) {
                // 取出跳转地址的协议和域名部分
                int hostEnd = item.indexOf("/", item.indexOf("//") + 2);
                realName = item.substring(item.indexOf("=") + 1, hostEnd >= 0 ? hostEnd : item.length());
            }
        }
        Log.i(TAG, "loadUrlByReferer222-->realName=" + realName);
        // A found redirect host becomes the Referer and the URL is loaded unchanged; otherwise the
        // fixed Referer from getRefererHeaders is used.
        if (!TextUtils.isEmpty(realName)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", realName);
            webView.loadUrl(url,headers);
            return;
        } else {
            // 自动添加公共参数
            if (!url.contains("ssoToken")) {
                url = UrlUtils.withCommonParams(url);
                LogUtils.logInfo(TAG,"new loadUrl= " + url);
            }
            webView.loadUrl(url, getRefererHeaders());
            return;
        }
    }

    private Map<String, String> getRefererHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://webapp.example/");
        return headers;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and configured only once and then cached, so a recreated view
        // reuses the same WebView; onViewCreated still reloads currentUrl each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web, container, false);
            webView = rootView.findViewById(R.id.fragment_web_webview);
            progressBar = rootView.findViewById(R.id.fragment_web_progressbar);
            loadingGif = rootView.findViewById(R.id.live_living_gif);
            GlideImageLoader.loadResource(getContext(), loadingGif, R.mipmap.live_web_gif);
            configureWebView(webView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo(TAG, "onDestroy!!!");
        // Matches the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        try {
            if (webView != null) {
                // Stops page audio and logs the page user out before the fragment goes away.
                webView.loadUrl("javascript:stopMusic()");
                callLogoutJs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 登录成功的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent messageEvent) {
        DebugLog.logError("登录成功");
        // Logs out the page's session, then reloads currentUrl through the same Referer and
        // parameter path.
        callLogoutJs();
        loadUrlWithReferer(currentUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logInfo(TAG, "onPause!!! url=" + currentUrl);
        try {
            if (webView != null) {
                // Pausing stops audio and logs the page out; onResume restarts audio but does not
                // log back in.
                webView.loadUrl("javascript:stopMusic()");
                callLogoutJs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo(TAG, "onResume!!! url=" + currentUrl);
        try {
            if (webView != null) {
                webView.loadUrl("javascript:playMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logInfo(TAG,"onStop!!!");
        try {
            if (webView != null) {
                webView.loadUrl("javascript:stopMusic()");
                callLogoutJs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs webView to be set, so it can only run after onCreateView.
     */
    private void callLogoutJs() {
        webView.loadUrl("javascript:logoutUser()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentUrl = arguments.getString(ARG_URL);
        }
        loadUrlWithReferer(currentUrl);
    }

    public void requestSsoToken() {
        LogUtils.logInfo(TAG, "getSsoToken!!!");
        try {
            if (webView != null) {
                // The token is embedded as a single-quoted string literal in the call to the
                // page's getSsoToken function.
                webView.loadUrl("javascript:" + "getSsoToken('" + UserSession.getToken() + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host stop page audio on demand, outside the lifecycle callbacks.
     */
    public void stopMusic() {
        LogUtils.logInfo(TAG, "stopMusic!!!");
        try {
            if (webView != null) {
                webView.loadUrl("javascript:"+ "stopMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 退出登录的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ExitLoginEvent messageEvent) {
        // Uses the same logout-then-reload sequence as the login event.
        DebugLog.logError("退出登录");
        callLogoutJs();
        loadUrlWithReferer(currentUrl);
    }
}
