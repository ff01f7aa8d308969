/*
 * Maps the transport state in a get-transport-info response onto the controller's shared
 * transportState field, and notifies GetState only when that field changes. PLAYING,
 * PAUSED_PLAYBACK and STOPPED map to Play, Pause and Complete; any other state, or an exception
 * while reading the response, is only logged. Failures are logged too, not forwarded as errors, so
 * GetState listeners hear about changes only. Play is reported only when controller.positionInfo
 * shows a nonzero track duration and an elapsed percent other than 100.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import com.pelnemex.dlnasender.api.bean.PlaybackPosition;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.TransportInfo;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.listener.ActionListener;

public final class TransportStateCallback implements ActionListener {
    public final PlayerController controller;

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onResponse(@Nullable ActionInvocation actionInvocation, @Nullable Object... objArr) {
        try {
            Object[] rest = objArr;
            // A null or empty argument array throws here and ends in the catch block, which logs
            // and drops the response.
            TransportInfo info = (TransportInfo) rest[0];

            switch (info.getCurrentTransportState().getValue()) {
                case "PLAYING": {
                    // Only report Play once a known state exists and the track is neither finished nor empty
                    if (controller.transportState != null && controller.transportState != DlnaConstants.PlayState.Play && controller.positionInfo.getElapsedPercent() != 100 && new PlaybackPosition(controller.positionInfo).getTrackDurationMillis() != 0) {
                        // Setting the field before notifying makes later PLAYING reports fail the
                        // != Play check, so each change is notified once.
                        controller.transportState = DlnaConstants.PlayState.Play;
                        controller.notifyStateChanged(DlnaConstants.ActionName.GET_STATE, controller.transportState);
                    }
                    return;
                }
                case "PAUSED_PLAYBACK": {
                    // Repeated reports of the same state return early; a null current state counts
                    // as a change and is notified.
                    if (controller.transportState == DlnaConstants.PlayState.Pause) {
                        return;
                    }
                    controller.transportState = DlnaConstants.PlayState.Pause;
                    controller.notifyStateChanged(DlnaConstants.ActionName.GET_STATE, controller.transportState);
                    return;
                }
                case "STOPPED": {
                    // STOPPED is reported as Complete, not Stop, so a stopped renderer reads as
                    // finished playback.
                    if (controller.transportState == DlnaConstants.PlayState.Complete) {
                        return;
                    }
                    controller.transportState = DlnaConstants.PlayState.Complete;
                    controller.notifyStateChanged(DlnaConstants.ActionName.GET_STATE, controller.transportState);
                    return;
                }
                default: {
                    // States such as TRANSITIONING leave transportState as it was.
                    WXCastLog.e("s", "other info:" + info);
                    return;
                }
            }
        } catch (Exception exception) {
            WXCastLog.e("s", "GetState " + exception.getMessage());
        }
    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int res, @Nullable String msg) {
        WXCastLog.e("s", "GetState errorCode:" + res + ", errorMsg:" + msg);
    }

    public TransportStateCallback(PlayerController playerController) {
        this.controller = playerController;
    }
}
