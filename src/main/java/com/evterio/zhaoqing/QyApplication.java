package com.evterio.zhaoqing;

import android.app.Application;

import com.evterio.zhaoqing.manager.PreferenceManager;
import com.evterio.zhaoqing.utils.AppUtils;
import com.fm.openinstall.OpenInstall;

import org.xutils.x;

public class QyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils must be initialized before any x.http() call, such as the signing request in
        // PayManager.
        x.Ext.init(this);
        AppUtils.getInstance().init(this);
        // 初始化 OpenInstall
        if (OpenInstall.isMainProcess(this.getApplicationContext())) {
            OpenInstall.init(getApplicationContext());
        }
        // Must run before any preference read or write, because the preferences object is created
        // only in init.
        PreferenceManager.getInstance().init(this);
    }
}
