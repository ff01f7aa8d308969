/*
 * Sets up the whole process once in onCreate and gives out two shared objects: a static Context
 * set there, and a VideoCacheProxy that each app instance creates lazily. onCreate initializes
 * xUtils, AppUtils, OpenInstall (main process only), the preference store and the WeChat share
 * helper, so later components can use them directly.
 */
package com.evterio.zhaoqing;

import android.app.Application;
import android.content.Context;

import com.evterio.zhaoqing.manager.PreferenceManager;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.utils.AppUtils;
import com.fm.openinstall.OpenInstall;

import org.xutils.x;

import videocache.VideoCacheProxy;

public class QyApplication extends Application {

    private static Context context;
    // 视频缓存代理，第一次用到时创建
    private VideoCacheProxy proxy;

    /**
     * Returns null until onCreate has run, because the field is only assigned there.
     */
    public static Context getContext() {
        return context;
    }

    public static VideoCacheProxy getProxy(Context context) {
        // Any Context from this app works, since its application context is looked up and cast;
        // the proxy is built on the first call and then reused.
        QyApplication app = (QyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new VideoCacheProxy(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
        AppUtils.getInstance().init(this);
        // 初始化 OpenInstall
        if (OpenInstall.isMainProcess(this.getApplicationContext())) {
            OpenInstall.init(getApplicationContext());
        }
        PreferenceManager.getInstance().init(this);
        // 微信分享/登录/小程序都要先注册
        WxShareHelper.getInstance().setContext(this);
        WxShareHelper.getInstance().register();
    }
}
