/*
 * Polls the renderer for position and transport state while a cast runs. startCast queues it on
 * its own executor, and it ends once stopCast clears castStarted. Position replies go to
 * PositionUpdateCallback and state replies go to TransportStateCallback, and both write the
 * player's shared fields.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.DlnaConstants.PlayState;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import com.pelnemex.dlnasender.api.bean.PlaybackPosition;
import org.fourthline.cling.model.meta.Service;

/**
 * 获取进度时间
 */
public final class PositionPollTask implements Runnable {


    public PositionPollTask(PlayerController player) {
        this.player = player;
    }

    public final PlayerController player;

    @Override
    public void run() {
        WXCastLog.d(PlayerController.TAG, "runPositionThread");
        boolean suportPosition = true;
        boolean suportState = true;

        // A missing action is reported once with code 3107. The task quits only when neither
        // action is available.
        if (!player.hasAction("GetPositionInfo")) {
            suportPosition = false;
            player.notifyError("UpdatePosition", 3107, "receiver dont support this action !");
        }

        if (!player.hasAction("GetTransportInfo")) {
            suportState = false;
            player.notifyError("GetState", 3107, "receiver dont support this action !");
        }

        if (!suportPosition && !suportState) {
            WXCastLog.e(PlayerController.TAG, "not support getPosition and getState !!!");
            return;
        }

        // Waits 1 s before the first round.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            WXCastLog.e(e, "runPositionThread error");
            e.printStackTrace();
        }
        while (player.castStarted) {
            // 总是检测状态
            if (player.transportState == null) {
                player.transportState = PlayState.Loading;
                player.notifyStateChanged("GetState", player.transportState);
                continue;
            } else {
                if (suportPosition) {
                    // 获取播放进度时间
                    player.getPositionInfo(new PositionUpdateCallback(player));
                }
                // 支持进度查询时，需先拿到有效的总时长才查询播放状态
                if (suportState && !(suportPosition && (player.positionInfo == null || new PlaybackPosition(player.positionInfo).getTrackDurationMillis() <= 0))) {
                    // 获取播放状态
                    TransportStateCallback listener = new TransportStateCallback(player);
                    if (!player.isDeviceNull()) {
                        Service service = player.device.findService(player.avTransportType);
                        if (!player.checkServiceReady(service, listener)) {
                            player.executeAction(new TransportInfoCallback(player, service, listener), listener);
                        }
                    }
                }
            }
            try {
                Thread.sleep(player.positionIntervalSeconds * 1000L);
            } catch (InterruptedException e) {
                WXCastLog.e(e, "runPositionThread error");
                e.printStackTrace();
            }
        }
    }
}
