package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Stand-in for OpenInstall's AppWakeUpAdapter (plain stand-in, the OpenInstall attribution service
 * is not rebuilt): told the data of a link that opened the app.
 */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
