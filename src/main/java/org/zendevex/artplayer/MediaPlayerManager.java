/*
 * Owns the single ExoPlayer used for video and binds it to at most one VideoView at a time. play
 * builds a fresh player whenever a different view asks or no player exists, after releasing the
 * old player and resetting the old view. A listener then forwards playing, buffering and error
 * events to whichever view is current. The other methods pass straight through to the player and
 * return 0 or false when there is no player.
 */
package org.zendevex.artplayer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 全局唯一的播放器：同一时间只有一个VideoView在播放，换一个VideoView播放时先释放前一个。
 */
public class MediaPlayerManager {

    /**
     * Null until the first play and again after releasePlayerAndView.
     */
    private SimpleExoPlayer player;
    private VideoView currentVideoView;

    /**
     * The holder class loads only on the first call, so the instance is created lazily, and JVM
     * class initialisation creates it just once.
     */
    public static MediaPlayerManager instance() {
        return SingleHolder.instance;
    }

    /**
     * 用videoView的地址开始播放，画面显示在它的TextureView上。
     */
    public void play(VideoView videoView) {
        // The same view with a live player keeps that player. The URL is still set, prepared and
        // played again, which is how an ended or failed video restarts.
        if (currentVideoView != videoView || player == null) {
            // Releasing first resets the previous view to not playing and takes it out of full
            // screen before the new view takes over.
            releasePlayerAndView(videoView.getContext());
            currentVideoView = videoView;
            player = new SimpleExoPlayer.Builder(videoView.getContext().getApplicationContext()).build();
            player.setVideoTextureView(videoView.getTextureView());
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    notifyState();
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    notifyState();
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (currentVideoView != null) {
                        currentVideoView.onPlayError(error.getMessage());
                    }
                }
            });
        }
        player.setMediaItem(MediaItem.fromUri(videoView.getUrl()));
        player.prepare();
        player.play();
        notifyState();
    }

    public boolean isCurrent(VideoView videoView) {
        return player != null && currentVideoView == videoView;
    }

    /**
     * 出错或播完后播放器处于IDLE或ENDED，此时只能重新准备播放。
     */
    public boolean isIdleOrEnded() {
        // No player counts as idle too, so callers fall back to a full play in every case where
        // resume would not work.
        return player == null || player.getPlaybackState() == Player.STATE_IDLE || player.getPlaybackState() == Player.STATE_ENDED;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 继续播放暂停了的视频。
     */
    public void resume() {
        if (player != null) {
            player.play();
        }
    }

    public long getDuration() {
        // ExoPlayer reports an unknown duration as a negative constant, so it is clamped to 0 to
        // keep progress math from going negative.
        return player == null ? 0 : Math.max(player.getDuration(), 0);
    }

    /**
     * 返回键：全屏时先退出全屏并返回true，否则返回false交给页面处理。
     */
    public boolean backPress() {
        if (currentVideoView != null && currentVideoView.isFullScreen()) {
            currentVideoView.exitFullScreen();
            return true;
        }
        return false;
    }

    /**
     * 释放播放器，正在播放的VideoView回到未播放状态（全屏的先退出全屏）。
     */
    public void releasePlayerAndView(Context context) {
        // The field is cleared before the player is released, so notifyState, which needs both
        // fields, leaves this view alone. The view is reset explicitly below instead.
        VideoView videoView = currentVideoView;
        currentVideoView = null;
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoView != null) {
            if (videoView.isFullScreen()) {
                videoView.exitFullScreen();
            }
            videoView.onStateChanged(false, false);
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    private void notifyState() {
        if (currentVideoView != null && player != null) {
            // Buffering shows only in STATE_BUFFERING. Playing follows isPlaying, which is false
            // while buffering or paused.
            currentVideoView.onStateChanged(player.isPlaying(),
                    player.getPlaybackState() == Player.STATE_BUFFERING);
        }
    }

    private static class SingleHolder {
        private static final MediaPlayerManager instance = new MediaPlayerManager();
    }
}
