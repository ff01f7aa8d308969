/*
 * Shows one web page in a WebView for a single menu bean. The bean travels in the arguments under
 * "MineMenus", and the view is inflated and configured only once per instance. onViewCreated loads
 * the bean's target through AppUtils.getSuffixUrl. Unlike BMServiceFragment, setMenusBean also
 * loads the new address right away when the WebView already exists, so a host can switch the page
 * after creation.
 */
package com.evterio.zhaoqing.ui.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.response.ConfigResponse;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;
import com.evterio.zhaoqing.utils.AppUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    private final String tag = this.getClass().getSimpleName();
    private ConfigResponse.DataBean.MenusBean mMenusBean;

    private WebView mFragmentMineWebview;

    private View mRootView;

    /**
     * Handed to the JavaScript bridge at setup; this fragment does not use the map itself.
     */
    private Map<String, String> mDelayExecFuncCache = new HashMap<>();

    public static MineFragment newInstance(ConfigResponse.DataBean.MenusBean bean) {
        MineFragment fragment = new MineFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("MineMenus", bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root keeps the same WebView and its settings when the view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mine, container, false);
            mFragmentMineWebview = mRootView.findViewById(R.id.fragment_mine_webview);
            initWebView(mFragmentMineWebview);
        }
        return mRootView;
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
        userAgent = userAgent + " qingyuan-android";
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
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            ConfigResponse.DataBean.MenusBean bean = getArguments().getParcelable("MineMenus");
            // When the arguments hold a bean, setMenusBean has already issued a load before the
            // call below runs.
            setMenusBean(bean);
        }
        loadViewWithMenusBean(mMenusBean);
    }

    @Override
    public void setTabSelectWithId(int id) {
    }

    @Override
    public void setMenusBean(ConfigResponse.DataBean.MenusBean menusBean) {
        if (menusBean == null) {
            return;
        }

        this.mMenusBean = menusBean;
        // Before onCreateView the WebView is null, so only the bean is stored and onViewCreated
        // loads it later.
        if (mFragmentMineWebview != null) {
            String url = AppUtils.getInstance().getSuffixUrl(menusBean.getTarget());
            mFragmentMineWebview.loadUrl(url);
        }
    }

    private void loadViewWithMenusBean(ConfigResponse.DataBean.MenusBean bean) {
        // Nothing loads without a bean or target, and the final address is logged before loading.
        if (bean != null && bean.getTarget() != null) {
            String baseUrl = bean.getTarget();

            String loadUrl = AppUtils.getInstance().getSuffixUrl(baseUrl);

            Log.i("MineWebView", "loadUrl is:" + loadUrl);
            if (mFragmentMineWebview != null) {
                mFragmentMineWebview.loadUrl(loadUrl);
            }
        }
    }
}
