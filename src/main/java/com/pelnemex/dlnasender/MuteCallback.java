/*
 * Turns the result of a get-mute action into controller events: a response reports the mute flag
 * as a GetMute state change, and a failure forwards the code and message as a GetMute error. The
 * success callback does nothing, so only onResponse carries the value.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.listener.ActionListener;

public final class MuteCallback implements ActionListener {
    public final PlayerController controller;

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String msg) {
        controller.notifyError(DlnaConstants.ActionName.GET_MUTE, errorCode, msg);
    }

    @Override
    public void onResponse(@Nullable ActionInvocation actionInvocation, @Nullable Object... objArr) {
        // A null argument array reports mute as false instead of skipping the notification.
        boolean mute = false;
        if (objArr != null) {
            mute = (boolean) objArr[0];
        }
        controller.notifyStateChanged(DlnaConstants.ActionName.GET_MUTE, mute);
    }

    public MuteCallback(PlayerController playerController) {
        this.controller = playerController;
    }
}
