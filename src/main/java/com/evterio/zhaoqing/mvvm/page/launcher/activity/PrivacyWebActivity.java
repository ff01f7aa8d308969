/*
 * Shows one of two fixed web pages, chosen by an integer carried in the launching intent.
 * startPrivacyPage puts that integer into an intent, and onCreate reads it back, sets up the
 * WebView and loads the matching address. The back image gets a click listener built with this
 * activity.
 */
package com.evterio.zhaoqing.mvvm.page.launcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evterio.zhaoqing.R;

import com.evterio.zhaoqing.mvvm.page.launcher.activity.listener.privacy.PrivacyWebBackClickListener;
import com.evterio.zhaoqing.mvvm.base.activity.BaseActivity;

public class PrivacyWebActivity extends BaseActivity {

    /**
     * Set in onCreate from the "privacy_type" extra. It falls back to 1 when the extra is absent,
     * so the privacy page loads.
     */
    public int privacyType;
    public ImageView backButton;
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web);
        // These lookups must come after setContentView, because before that findViewById finds no
        // views.
        this.webView=(WebView)findViewById(R.id.activity_privacy_webview);
        backButton=(ImageView)findViewById(R.id.activity_privacy_web_back);
        backButton.setOnClickListener(new PrivacyWebBackClickListener(this));
        privacyType=getIntent().getIntExtra("privacy_type",1);
        WebSettings webViewSettings = this.webView.getSettings();
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        webViewSettings.setUseWideViewPort(false);
        webViewSettings.setSupportZoom(true);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setSavePassword(false);
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);
        webViewSettings.setDisplayZoomControls(false);
        // Adds a fixed token to the platform user agent, so the server can tell that requests come
        // from this app.
        webViewSettings.setUserAgentString(webViewSettings.getUserAgentString() + " " + "gxszxc-android");
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setGeolocationEnabled(true);
        webViewSettings.setAllowContentAccess(true);
        webViewSettings.setAllowFileAccess(false);
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewSettings.setAllowFileAccessFromFileURLs(false);
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        webViewSettings.setBlockNetworkImage(false);
        // Lets an https page also load http subresources.
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webViewSettings.setTextZoom(100);
        // 1 = privacy policy, 2 = user agreement; any other value loads nothing
        switch (privacyType){
            case 1:
                this.webView.loadUrl("http://h5.portal.example/user/privacy");
                break;
            case 2:
                this.webView.loadUrl("http://h5.portal.example/user/agreement");
                break;
        }

    }

    /**
     * The extra key must match the one onCreate reads. Passing 1 or 2 picks a page; other values
     * open an empty WebView.
     */
    public static void startPrivacyPage(Context from,int privacyType){
        Intent intent=new Intent(from,PrivacyWebActivity.class);
        intent.putExtra("privacy_type",privacyType);
        from.startActivity(intent);
    }


}
