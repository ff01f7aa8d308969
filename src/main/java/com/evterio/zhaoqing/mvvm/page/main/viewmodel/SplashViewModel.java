/*
 * onViewAttached starts three things together. The first is a one-second countdown on a
 * main-thread Handler that lowers splashModel.progress by one per tick. The second is a request
 * for the splash image URL, and the third is a request for the gray setting. Both the countdown
 * and the skip button end in finish, which cancels pending ticks and asks the listener to show its
 * empty state. Request errors are ignored, so the countdown still runs out if the network fails.
 * Both requests are bound to the activity's DESTROY event.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.EmptyStateListener;
import com.evterio.zhaoqing.mvvm.page.main.model.SplashModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.AshSettingResp;
import com.evterio.zhaoqing.net.resp.SplashPicResp;
import com.evterio.zhaoqing.utils.globalgray.GrayFilter;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * 启动页/广告：加载广告图，倒计时COUNTDOWN_SECONDS秒，倒计时结束或点跳过后通过
 * listener.showEmptyState隐藏启动页。同时按后台的置灰设置把整个界面置灰。
 */
public class SplashViewModel extends ActivityViewModel<EmptyStateListener> {

    /**
     * Countdown length. One tick runs per second until progress reaches 0.
     */
    private static final int COUNTDOWN_SECONDS = 3;

    public final SplashModel splashModel = new SplashModel();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks(tick) in finish matches what was posted.
     */
    private final Runnable tick = this::onTick;

    public SplashViewModel(MainActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    @Override
    public void onViewAttached() {
        splashModel.progress.setValue((float) COUNTDOWN_SECONDS);
        // The first tick comes after one second. With 3, progress goes 3, 2, 1, 0, and finish runs
        // on the third tick, about three seconds after attach.
        handler.postDelayed(tick, 1000);
        loadSplashPic();
        loadAshSetting();
    }

    private void loadSplashPic() {
        splashModel.loadSplashPic(activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<SplashPicResp>() {
            @Override
            public void onSuccess(SplashPicResp resp) {
                // Only the image URL is published. Whatever observes splashUrl shows it.
                splashModel.splashUrl.setValue(resp.getData().getImage());
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void loadAshSetting() {
        splashModel.loadAshSetting(activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<AshSettingResp>() {
            @Override
            public void onSuccess(AshSettingResp resp) {
                // Passes the server's is_ash value to GrayFilter so the interface is grayed or not
                // according to the backend setting.
                GrayFilter.applyGrayscale(true, resp.getData().getIs_ash());
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void onTick() {
        // Unboxes progress, so it relies on onViewAttached having set a value before the first
        // tick.
        float left = splashModel.progress.getValue() - 1;
        splashModel.progress.setValue(left);
        if (left <= 0) {
            finish();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * 跳过
     */
    public void onJumpClick(View view) {
        finish();
    }

    private void finish() {
        // Removing the pending tick means skipping early does not trigger a second finish from the
        // countdown.
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.showEmptyState();
        }
    }
}
