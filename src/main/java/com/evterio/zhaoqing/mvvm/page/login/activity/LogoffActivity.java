/*
 * Shows an account-removal agreement page in a WebView. initView first applies the WebView
 * settings and then loads a fixed page address. bindViewModel creates the view model with the
 * binding and gives it the activity as its OneKeyListener.
 */
package com.evterio.zhaoqing.mvvm.page.login.activity;

import android.content.Intent;
import android.webkit.WebSettings;

import androidx.appcompat.widget.Toolbar;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.LogoffBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.login.listener.OneKeyListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LogoffViewModel;

public class LogoffActivity extends ViewModelActivity<LogoffViewModel, LogoffBinding> implements OneKeyListener {


    /**
     * Must run before loadAgreementPage, so that JavaScript, DOM storage and the user agent
     * already apply to the first load.
     */
    private void configWebSettings() {
        WebSettings webSettings = binding.logoffWebview.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // With wide viewport off, the page lays out at the WebView's own width in CSS pixels.
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        // Keeps the WebView's default agent and appends a fixed suffix, which is sent with every
        // request the page makes.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " example-android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Pins text scaling at 100 percent of the sizes the page itself declares.
        webSettings.setTextZoom(100);
    }

    private void loadAgreementPage() {
        // Loaded once from initView; nothing reloads it.
        binding.logoffWebview.loadUrl("http://agreement.example/user/rmv_agreement");
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public void initView() {
        configWebSettings();
        loadAgreementPage();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindViewModel() {
        viewModel = new LogoffViewModel(this, binding);
        viewModel.setListener(this);
    }


}
