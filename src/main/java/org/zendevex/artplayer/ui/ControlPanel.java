/*
 * Draws a default overlay for a VideoView and drives the shared MediaPlayerManager from it. The
 * centre button pauses or resumes when its view owns a live player, and otherwise starts playback.
 * The seek bar and time labels convert between player milliseconds and a 0 to 1000 scale.
 * onStateChanged starts or stops a task that reposts itself to refresh progress every 500 ms on
 * the main thread. Detaching from the window stops that task, and re-attaching while playing
 * restarts it.
 */
package org.zendevex.artplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.zendevex.artplayer.MediaPlayerManager;
import org.zendevex.artplayer.VideoView;

import java.util.Locale;

/**
 * 默认控制面板：标题、中间的播放/暂停、加载中、底部进度条和时间、全屏按钮。
 */
public class ControlPanel extends FrameLayout {

    /**
     * Milliseconds between progress refreshes while playing.
     */
    private static final int PROGRESS_INTERVAL = 500;

    protected VideoView videoView;
    protected final TextView titleView;
    protected final TextView startView;
    protected final ProgressBar loadingView;
    protected final LinearLayout bottomLayout;
    protected final TextView currentView;
    protected final SeekBar seekBar;
    protected final TextView totalView;
    protected final TextView fullScreenView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so it keeps going until removeCallbacks cancels it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public ControlPanel(Context context) {
        super(context);
        titleView = newText(context, "");
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startView = newText(context, "播放");
        startView.setTextSize(16);
        startView.setBackgroundColor(Color.parseColor("#99000000"));
        startView.setOnClickListener(v -> onStartClick());
        addView(startView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setBackgroundColor(Color.parseColor("#66000000"));
        currentView = newText(context, "00:00");
        bottomLayout.addView(currentView);
        seekBar = new SeekBar(context);
        // A 0 to 1000 scale gives steps of one thousandth whatever the video length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only when this panel's view owns the player; on another view's panel,
                // dragging moves the bar but nothing else.
                if (videoView != null && MediaPlayerManager.instance().isCurrent(videoView)) {
                    long duration = MediaPlayerManager.instance().getDuration();
                    // Progress maps linearly to time: a 120000 ms video at progress 250 seeks to
                    // 120000 * 250 / 1000 = 30000 ms. Multiplying before dividing keeps precision
                    // in long arithmetic.
                    MediaPlayerManager.instance().seekTo(duration * bar.getProgress() / bar.getMax());
                }
            }
        });
        bottomLayout.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalView = newText(context, "00:00");
        bottomLayout.addView(totalView);
        fullScreenView = newText(context, "全屏");
        fullScreenView.setOnClickListener(v -> onFullScreenClick());
        bottomLayout.addView(fullScreenView);
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 由VideoView.setControlPanel调用。
     */
    public void attach(VideoView videoView) {
        this.videoView = videoView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the title view so it takes no space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * 播放状态变化：playing正在播放，buffering加载中。
     */
    public void onStateChanged(boolean playing, boolean buffering) {
        startView.setText(playing ? "暂停" : "播放");
        loadingView.setVisibility(buffering ? VISIBLE : GONE);
        // Cancelling before posting keeps a single refresh chain. Otherwise repeated playing
        // events would stack chains and refresh more often than every 500 ms.
        handler.removeCallbacks(progressTask);
        if (playing) {
            handler.post(progressTask);
        }
    }

    public void onError(String message) {
        // A tap on the button now goes through onStartClick to start, because the failed player is
        // idle.
        startView.setText("重试");
        loadingView.setVisibility(GONE);
        handler.removeCallbacks(progressTask);
    }

    public void onFullScreenChanged(boolean fullScreen) {
        fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
    }

    private void onStartClick() {
        if (videoView == null) {
            return;
        }
        MediaPlayerManager manager = MediaPlayerManager.instance();
        // A live player for this view toggles. In every other case (another view current, no
        // player, or idle or ended) start prepares again from the URL.
        if (manager.isCurrent(videoView) && !manager.isIdleOrEnded()) {
            if (manager.isPlaying()) {
                manager.pause();
            } else {
                manager.resume();
            }
        } else {
            videoView.start();
        }
    }

    private void onFullScreenClick() {
        if (videoView == null) {
            return;
        }
        if (videoView.isFullScreen()) {
            videoView.exitFullScreen();
        } else {
            videoView.enterFullScreen();
        }
    }

    private void updateProgress() {
        // Skips the update once the view no longer owns the player, for example after another view
        // has started.
        if (videoView == null || !MediaPlayerManager.instance().isCurrent(videoView)) {
            return;
        }
        long position = MediaPlayerManager.instance().getCurrentPosition();
        long duration = MediaPlayerManager.instance().getDuration();
        currentView.setText(formatTime(position));
        totalView.setText(formatTime(duration));
        // For example, 30000 ms of 120000 ms gives 30000 * 1000 / 120000 = 250. A zero duration,
        // meaning unknown or no player, puts the bar at 0.
        seekBar.setProgress(duration > 0 ? (int) (position * seekBar.getMax() / duration) : 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 全屏切换会重新挂到窗口上，正在播放时继续刷新进度
        if (videoView != null && MediaPlayerManager.instance().isCurrent(videoView)
                && MediaPlayerManager.instance().isPlaying()) {
            handler.post(progressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task on detach stops refreshes for a panel that is off screen and releases
        // the handler's hold on the task.
        handler.removeCallbacks(progressTask);
    }

    private static String formatTime(long ms) {
        // Shows whole seconds, truncated, and minutes are not capped at 59: 125000 ms reads
        // "02:05" and 3725000 ms reads "62:05".
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setPadding(16, 8, 16, 8);
        return textView;
    }
}
