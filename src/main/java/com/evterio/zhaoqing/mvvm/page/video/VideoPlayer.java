/*
 * Wraps one ExoPlayer that is created on the first setTextureView and then moved between texture
 * views. setVideoPath only records the next address. prepare loads it and plays. start chooses
 * between prepare and resuming by comparing the address with loadedPath and checking for the idle
 * state. stop and reset clear the loaded media, so the next start reloads. Player events and a 500
 * ms progress poll are forwarded to an optional PlayerCallback through a main-thread Handler.
 * release frees the player, after which setTextureView builds a new one.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 视频列表用的播放器：一个播放器画在一个TextureView上，适配器把TextureView挪到当前页，
 * 再设置当前页的视频地址播放，所以同一时间只有一个视频在播。
 */
public class VideoPlayer {

    /**
     * Null until setTextureView and again after release. Every control method returns early while
     * it is null.
     */
    private SimpleExoPlayer exoPlayer;
    private PlayerCallback callback;
    // 下次prepare要加载的地址
    private String videoPath;
    // 播放器里已经加载的地址，stop/reset后为空
    private String loadedPath;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 播放中每500毫秒回报一次进度（0~1）
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && exoPlayer.getDuration() > 0 && callback != null) {
                callback.onProgress(exoPlayer.getCurrentPosition() * 1f / exoPlayer.getDuration());
            }
            // The task reposts itself, so it keeps running until onIsPlayingChanged or release
            // removes it.
            handler.postDelayed(this, 500);
        }
    };

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onRenderedFirstFrame() {
            if (callback != null) callback.onRenderingStart();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Removing before posting keeps at most one progress loop pending, even if playing is
            // reported twice.
            handler.removeCallbacks(progressTask);
            if (isPlaying) {
                handler.post(progressTask);
                if (callback != null) callback.onPlaying();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_ENDED && callback != null) callback.onComplete();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (callback != null) callback.onError();
        }
    };

    /**
     * 播放器在第一次设置画面时创建（用TextureView的Context）。
     */
    public void setTextureView(TextureView textureView) {
        if (exoPlayer == null) {
            // The player is built with the texture view's context.
            exoPlayer = new SimpleExoPlayer.Builder(textureView.getContext()).build();
            exoPlayer.addListener(listener);
        }
        exoPlayer.setVideoTextureView(textureView);
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 加载videoPath，准备好后自动播放。
     */
    public void prepare() {
        // Does nothing without a player or with an empty address, and loadedPath then keeps its
        // old value.
        if (exoPlayer == null || TextUtils.isEmpty(videoPath)) return;
        // Recorded before loading so start can later tell whether this same address is already in
        // the player.
        loadedPath = videoPath;
        exoPlayer.setMediaItem(MediaItem.fromUri(videoPath));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * 地址没加载过就加载并播放，否则接着播。
     */
    public void start() {
        if (exoPlayer == null) return;
        // After stop, loadedPath is null, so start with the same videoPath reloads. After pause,
        // the paths match and the state is not idle, so it only resumes.
        if (!TextUtils.equals(loadedPath, videoPath) || exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            prepare();
        } else {
            play();
        }
    }

    /**
     * 暂停后继续播放，播完的从头再播。
     */
    public void play() {
        if (exoPlayer == null) return;
        // Seeking to 0 first makes a finished video start again from the beginning.
        if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) exoPlayer.seekTo(0);
        exoPlayer.play();
    }

    public void pause() {
        if (exoPlayer == null) return;
        exoPlayer.pause();
        // onPause fires on every call, even when the player was already paused.
        if (callback != null) callback.onPause();
    }

    public void stop() {
        if (exoPlayer == null) return;
        clear();
        if (callback != null) callback.onStop();
    }

    public void reset() {
        if (exoPlayer == null) return;
        clear();
        if (callback != null) callback.onReset();
    }

    public void release() {
        // The progress loop is stopped even when no player exists.
        handler.removeCallbacks(progressTask);
        if (exoPlayer != null) {
            exoPlayer.release();
            // Set to null so later calls are no-ops until setTextureView builds a new player.
            exoPlayer = null;
        }
    }

    private void clear() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        // Clearing loadedPath forces the next start to prepare again.
        loadedPath = null;
    }

    /**
     * 播放状态回调，按需重写。
     */
    public interface PlayerCallback {
        // 第一帧画面出来
        default void onRenderingStart() {
        }

        // 播放进度 0~1
        default void onProgress(float per) {
        }

        default void onReset() {
        }

        default void onComplete() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onPlaying() {
        }

        default void onError() {
        }
    }
}
