/*
 * Reports the outcome of a set-mute action to the controller. Success echoes back the mute value
 * this callback was built with as a SetMute state change, because onResponse ignores its
 * arguments. Failure forwards the code and message as a SetMute error.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.listener.ActionListener;

public final class SetMuteResultCallback implements ActionListener {
    public final PlayerController controller;
    /**
     * The requested value, reported unchanged on success rather than read back from the device, so
     * each instance fits one request.
     */
    public final boolean mute;

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {
        controller.notifyStateChanged(DlnaConstants.ActionName.SET_MUTE, mute);
    }

    @Override
    public void onResponse(@Nullable ActionInvocation actionInvocation, @Nullable Object... objArr) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String msg) {
        controller.notifyError(DlnaConstants.ActionName.SET_MUTE, errorCode, msg);
    }

    public SetMuteResultCallback(PlayerController playerController, boolean mute) {
        this.controller = playerController;
        this.mute = mute;
    }
}
