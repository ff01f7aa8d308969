/*
 * Plays a broadcast stream in a started service. startBroadcast puts the url in an Intent extra
 * and starts the service. onCreate builds the broadcast player once per service instance, and each
 * start command hands its url to playBroadcast. Stopping the service stops playback, releases the
 * player and removes the float view.
 */
package com.evterio.zhaoqing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.evterio.zhaoqing.data.bean.BroadcastBean;
import com.evterio.zhaoqing.manager.FloatWindowManager;
import com.evterio.zhaoqing.manager.VideoPlayerManager;
import com.evterio.zhaoqing.utils.LogUtils;

/**
 * 听直播（广播）：用VideoPlayerManager的直播播放器在后台播放，离开页面后由浮窗控制。
 */
public class BroadcastService extends Service {

    private static final String EXTRA_URL = "broadcast_url";
    private final String tag = getClass().getSimpleName();

    /**
     * 开始播放bean里的直播流，已在播放时换成新的地址。
     */
    public static void startBroadcast(Context context, BroadcastBean bean) {
        Intent intent = new Intent(context, BroadcastService.class);
        // bean must not be null, since getUrl() is called on it directly.
        intent.putExtra(EXTRA_URL, bean.getUrl());
        context.startService(intent);
    }

    /**
     * 停止播放并结束服务，浮窗一起关闭。
     */
    public static void stopBroadcast(Context context) {
        context.stopService(new Intent(context, BroadcastService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init runs before newBroadcastPlayer, and both finish before the first onStartCommand, so
        // the player exists when playBroadcast is called.
        VideoPlayerManager.getInstance().init(this);
        VideoPlayerManager.getInstance().newBroadcastPlayer(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra(EXTRA_URL);
        LogUtils.logInfo(tag, "playBroadcast url=" + url);
        VideoPlayerManager.getInstance().playBroadcast(url);
        // Not sticky: a service killed by the system is not restarted without a new start request,
        // so intent is never null here.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().stopBroadcast();
        // The player is released only after stopping; a later start creates a new service instance
        // whose onCreate builds a fresh player.
        VideoPlayerManager.getInstance().getBroadcastPlayer().release();
        FloatWindowManager.getInstance().removeFloatView();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
