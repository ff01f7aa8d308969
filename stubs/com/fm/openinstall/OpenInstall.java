package com.fm.openinstall;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Stand-in for OpenInstall's entry point (com.fm.openinstall; the OpenInstall attribution service
 * is not served by any registry and is not rebuilt). A plain stand-in with no server: a wake-up is
 * an intent whose data is a link; its "channel" query parameter is the channel and its whole query
 * is the custom data. Intents without a link (a launcher start) wake nothing.
 */
public class OpenInstall {

    /** There is no attribution server to connect to, so there is nothing to set up. */
    public static void init(Context context) {
    }

    /** True in the app's main process (the one named after the package). */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null || adapter == null || link.isOpaque()) {
            return;
        }
        adapter.onWakeUp(new AppData(link.getQueryParameter("channel"), link.getQuery()));
    }
}
