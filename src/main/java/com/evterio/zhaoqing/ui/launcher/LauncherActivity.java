/*
 * Opens a start page inside an X5 WebView and hands control to that page through a JavaScript
 * bridge. The page URL is a base read from a system property, followed by the start route and the
 * AppUtils suffix. The bridge shares mDelayExecFuncCache with this activity and receives the
 * activity as its context, so calls from the page can finish the activity or launch other screens.
 */
package com.evterio.zhaoqing.ui.launcher;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.utils.AppUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页面，用于h5跳转
 */

public class LauncherActivity extends AppCompatActivity {

    private WebView mLauncherWebView; //启动Activity里面h5的跳转
    /**
     * Shared with LauncherJsBridge, whose invoke method writes key/value pairs from the page into
     * it.
     */
    private Map<String, String> mDelayExecFuncCache = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Runs before setContentView so the TBS settings are in place before the layout inflates
        // the WebView.
        initTbs();//初始化x5内核
        setContentView(R.layout.activity_launcher);

        mLauncherWebView= (WebView)findViewById(R.id.launcher_webView);
        WebSettings settings=mLauncherWebView.getSettings();
        //编码
        settings.setDefaultTextEncodingName("UTF-8");
        //不使用宽视口
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        //设置内置自带的zoom支持
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);//不保存密码
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        // Appends a token to the default agent string, so page scripts reading navigator.userAgent
        // can see it.
        settings.setUserAgentString(settings.getUserAgentString()+" qingyuan-android");
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);//允许访问content url
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);//不允许file url中的JavaScript访问其他file url
        settings.setAllowUniversalAccessFromFileURLs(false);//不允许通过file url加载的JavaScript读取其他的本地或者链接内容
        //不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容模式，HTTPS 页面可加载 HTTP 的图片、媒体等被动资源，不加载 HTTP 脚本
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //js通道(js调用java的方法)第一个参数是个接口 里边是交互方法 第二个参数是接口(java内要跟h5协商好相同的接口名)
        mLauncherWebView.addJavascriptInterface(new LauncherJsBridge(mDelayExecFuncCache,this), "Android");

        // When the property is unset, the default base is used, then the start route and
        // AppUtils.getUrlSuffix() are appended. The base must end with a slash, because the route
        // is joined without one.
        String url = System.getProperty(RetrofitClient.BASE_URL_PROPERTY, "https://toc.portal.example/") + "toc-inst-app/zqapp/pro/index.html#/start" + AppUtils.getInstance().getUrlSuffix() ;
        Log.i("LauncherWebView","loadUrl is:"+url);
        mLauncherWebView.loadUrl(url);


    }

    private void initTbs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }
}
