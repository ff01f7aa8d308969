/*
 * Keeps one overlay window for live listening as singleton state. showFloatView builds a
 * horizontal bar of title, play/pause and close labels and adds it to the WindowManager, or just
 * re-shows the bar if it already exists. hideFloatView and resumeFloatView switch its visibility.
 * removeFloatView detaches it and drops the view references, so the next show rebuilds it. The
 * play label is re-read from VideoPlayerManager on each update. Tapping the title opens detailUrl
 * from whatever activity ActivityStack reports on top.
 */
package com.evterio.zhaoqing.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.service.BroadcastService;

/**
 * 听直播的悬浮窗：离开直播页后显示，可暂停/继续、关闭，点击标题回到详情页。
 * 需要悬浮窗权限（hasOverlayPermission）。
 */
public class FloatWindowManager {

    /**
     * Assigned only when the bar is first built. removeFloatView relies on it being non-null
     * whenever floatView is.
     */
    private WindowManager windowManager;
    private LinearLayout floatView;
    private TextView playView;
    private String detailUrl;
    /**
     * Title text for the bar. A null or empty value makes showFloatView use its default label when
     * the bar is built.
     */
    private String detailInfo;
    // 没有权限时是否还要提示去打开
    private boolean permissionTipsEnabled = true;

    public static FloatWindowManager getInstance() {
        return SingleHolder.instance;
    }

    public boolean hasOverlayPermission(Context context) {
        // Before API 23 overlay permission is granted at install, so this returns true without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * 打开系统的悬浮窗权限设置页。
     */
    public void requestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK lets this start from a non-activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public boolean isPermissionTipsEnabled() {
        return permissionTipsEnabled;
    }

    public void setPermissionTipsEnabled(boolean enabled) {
        this.permissionTipsEnabled = enabled;
    }

    /**
     * 浮窗点开的详情页地址和浮窗上显示的说明。
     */
    public void setDetailInfo(String detailUrl, String detailInfo) {
        this.detailUrl = detailUrl;
        this.detailInfo = detailInfo;
        if (floatView != null) {
            ((TextView) floatView.getChildAt(0)).setText(detailInfo);
        }
    }

    /**
     * 显示浮窗；已经显示时只更新状态。
     */
    public void showFloatView(Activity activity) {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
            updatePlayText();
            return;
        }
        // The application context is used so the overlay does not hold on to the activity, which
        // can be destroyed while the bar stays on screen.
        Context context = activity.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        floatView = new LinearLayout(context);
        floatView.setOrientation(LinearLayout.HORIZONTAL);
        floatView.setGravity(Gravity.CENTER_VERTICAL);
        floatView.setBackgroundColor(Color.parseColor("#CC333333"));
        int padding = dp(context, 8);
        floatView.setPadding(padding, padding, padding, padding);

        TextView titleView = newText(context, TextUtils.isEmpty(detailInfo) ? "正在收听直播" : detailInfo);
        titleView.setMaxWidth(dp(context, 160));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setOnClickListener(v -> openDetail());
        floatView.addView(titleView);

        playView = newText(context, "");
        playView.setOnClickListener(v -> togglePlay());
        floatView.addView(playView);
        updatePlayText();

        TextView closeView = newText(context, "关闭");
        // The close label only calls BroadcastService.stopBroadcast and touches no view here.
        closeView.setOnClickListener(v -> BroadcastService.stopBroadcast(v.getContext()));
        floatView.addView(closeView);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for overlays. Older versions use
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the window underneath while the bar still receives
        // taps.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored at the bottom-right corner, raised 80dp above the bottom edge by y.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.y = dp(context, 80);
        // On API 23 and later, without overlay permission the system rejects this call with an
        // exception.
        windowManager.addView(floatView, params);
    }

    /**
     * 隐藏浮窗；remove为true时直接移除。
     */
    public void hideFloatView(boolean remove) {
        if (remove) {
            removeFloatView();
        } else if (floatView != null) {
            // Hiding keeps the view attached so resumeFloatView can bring it back without
            // rebuilding.
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新显示hideFloatView(false)隐藏的浮窗。
     */
    public void resumeFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
            updatePlayText();
        }
    }

    public void removeFloatView() {
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
        // Cleared even when nothing was shown, so repeated calls do nothing further and the next
        // show builds a fresh bar.
        floatView = null;
        playView = null;
    }

    private void togglePlay() {
        // Toggles based on the current playing state, then updatePlayText reads that state again
        // for the label.
        if (VideoPlayerManager.getInstance().getIsBroadcastPlaying()) {
            VideoPlayerManager.getInstance().pauseBroadcast();
        } else {
            VideoPlayerManager.getInstance().resumeBroadcast();
        }
        updatePlayText();
    }

    private void updatePlayText() {
        if (playView != null) {
            playView.setText(VideoPlayerManager.getInstance().getIsBroadcastPlaying() ? "暂停" : "播放");
        }
    }

    private void openDetail() {
        Activity top = ActivityStack.getInstance().currentActivity();
        // With no top activity or an empty detailUrl the tap is ignored.
        if (top != null && !TextUtils.isEmpty(detailUrl)) {
            WebActivity.startComplete(top, detailUrl, false, true);
        }
    }

    private TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        int padding = dp(context, 6);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private int dp(Context context, int dp) {
        // Converts dp to pixels, rounded to nearest. For example, 6dp at density 2.625 is 15.75 +
        // 0.5 = 16.25, which truncates to 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class SingleHolder {
        private static final FloatWindowManager instance = new FloatWindowManager();
    }
}
