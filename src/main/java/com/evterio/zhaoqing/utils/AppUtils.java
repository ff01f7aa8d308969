/*
 * Builds the common query string appended to H5 page links: whether the privacy agreement was
 * accepted (kept in the app_info preferences), the app's version name and the platform. The single
 * instance is created lazily through the holder class. init must be called with the Application
 * before getUrlSuffix or getSuffixUrl, because both read the preferences and the package manager
 * through that stored reference.
 */
package com.evterio.zhaoqing.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * App信息：H5页面的公共参数（是否已同意隐私协议、版本号、平台）拼到链接后面。
 */
public class AppUtils {

    private static final String PREFS_NAME = "app_info";
    private static final String KEY_HAS_AGREE = "has_agree";

    private Application application;

    public static AppUtils getInstance() {
        return SingleHolder.instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * 记录用户已同意（或撤回）隐私协议。
     */
    public void setHasAgree(Context context, boolean hasAgree) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following getUrlSuffix already sees the new flag.
        prefs(context).edit().putBoolean(KEY_HAS_AGREE, hasAgree).apply();
    }

    /**
     * 链接参数，以?开头，例如 ?hasAgree=1&version=1.0.0&platform=android
     */
    public String getUrlSuffix() {
        boolean hasAgree = prefs(application).getBoolean(KEY_HAS_AGREE, false);
        return "?hasAgree=" + (hasAgree ? 1 : 0)
                + "&version=" + getVersionName()
                + "&platform=android";
    }

    /**
     * 给url加上公共参数，url里已有?时用&连接。
     */
    public String getSuffixUrl(String url) {
        String suffix = getUrlSuffix();
        // Example: "page?id=3" becomes "page?id=3&hasAgree=1&version=2.0&platform=android";
        // substring(1) drops the suffix's own ? so the link keeps a single one.
        return url.contains("?") ? url + "&" + suffix.substring(1) : url + suffix;
    }

    private String getVersionName() {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static class SingleHolder {
        private static final AppUtils instance = new AppUtils();
    }
}
