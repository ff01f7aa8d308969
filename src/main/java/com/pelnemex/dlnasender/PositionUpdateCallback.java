/*
 * Handles each GetPositionInfo result requested by PositionPollTask. It stores the reply in the
 * player and reports it as UpdatePosition. It also does the one-time head skip and detects the end
 * of a track, then plays the next entry or stops the cast. Failures are only logged once the track
 * is Complete.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.DlnaConstants.PlayState;
import com.pelnemex.dlnasender.api.bean.PlaybackPosition;
import com.pelnemex.dlnasender.api.listener.ActionListener;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * 播放进度信息回调
 */
public final class PositionUpdateCallback implements ActionListener {
    public final PlayerController player;

    public PositionUpdateCallback(PlayerController player) {
        this.player = player;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation invocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
        WXCastLog.e(PlayerController.TAG, "UpdatePosition position: " + player.positionInfo);
        // Once the track is Complete, failures are ignored. Before that, only codes 3108 and 3109
        // reach listeners; other codes are only logged.
        if (player.transportState != PlayState.Complete) {
            if (errorCode == 3108 || errorCode == 3109) {
                player.notifyError("UpdatePosition", errorCode, errorMsg);
            }
            WXCastLog.e(PlayerController.TAG, "UpdatePosition errorCode:" + errorCode + ", errorMsg:" + errorMsg);
        }
    }

    @Override
    public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {
        try {
            // relTime is taken from the previous reply before it is overwritten, so the end check
            // below compares the new duration with the position from the last poll.
            String relTime = "";
            if (player.positionInfo != null) {
                relTime = player.positionInfo.getRelTime();
            }
            // An empty array, or a first element that is not a PositionInfo, throws and is caught
            // and logged at the end.
            if (objects != null && objects[0] != null) {
                PositionInfo position = (PositionInfo) objects[0];
                player.positionInfo = position;
                long totalSeconds = new PlaybackPosition(player.positionInfo).getTrackDurationMillis();
                long headDuration = 0;
                long tailDuration = 0;
                if (player.mediaUrl != null) {
                    headDuration = player.mediaUrl.getHeadDuration();
                    tailDuration = player.mediaUrl.getTailDuration();
                } else {
                    WXCastLog.e(PlayerController.TAG, "mMediaUrl is null !!!");
                }
                // 前面有设置开头豁免时长，且没有跳过开头
                if (totalSeconds > 0 && headDuration > 0 && !player.headSkipped) {
                    // 只跳过一次
                    player.headSkipped = true;
                    // With headDuration 30 and a duration of 600, the player seeks to 30, reports
                    // the reply it already holds and skips the end check for this round. A
                    // headDuration that is not below the duration marks the skip as done without
                    // seeking.
                    if (headDuration < totalSeconds) {
                        // 如果开头豁免时间比总时间短才跳过
                        WXCastLog.d(PlayerController.TAG, "skip headDuration:" + headDuration);
                        player.seekTo(headDuration);
                        PlaybackPosition playbackPosition = new PlaybackPosition(player.positionInfo);
                        player.notifyStateChanged("UpdatePosition", playbackPosition);
                        return;
                    } else {
                        WXCastLog.e(PlayerController.TAG, "headDuration is invalid:" + headDuration + ", total:" + totalSeconds);
                    }
                }
                PlaybackPosition playbackPosition = new PlaybackPosition(player.positionInfo);
                player.notifyStateChanged("UpdatePosition", playbackPosition);

                long duration = new PlaybackPosition(player.positionInfo).getTrackDurationMillis();
                // A zero duration skips the end check. With duration 100, a last position of 95
                // and tailDuration 5, 100 - 95 = 5 <= 6 marks the track Complete; with
                // tailDuration 0, 5 <= 1 fails and playback goes on.
                if (duration != 0) {
                    long current = ModelUtil.fromTimeString(relTime);
                    if (duration - current <= 1 + tailDuration) {
                        if (player.transportState != PlayState.Complete) {
                            player.transportState = PlayState.Complete;
                            player.notifyStateChanged("GetState", player.transportState);
                            WXCastLog.d(PlayerController.TAG, "skip tailDuration " + tailDuration + " mPeriod:" + player.period + " time:" + (System.currentTimeMillis() - player.timestamp) / 1000);
                            // The cast stops when the list is empty, when period is set and at
                            // least period seconds have passed since setMediaList, or when
                            // playNext returns false. Otherwise playNext has already sent the next
                            // URL.
                            if (player.mediaInfoList.size() <= 0
                                    || (player.period != -1 && (System.currentTimeMillis() - player.timestamp) / 1000 >= (player.period))
                                    || !player.playNext()) {
                                player.stopDLNA();
                            }
                        }
                    }
                }
            } else {
                WXCastLog.e(PlayerController.TAG, "extra is null");
            }
        } catch (Exception e) {
            WXCastLog.e(PlayerController.TAG, "UpdatePosition " + e.getMessage());
        }
    }
}
