/*
 * Forwards the result of a get-volume action to the controller as a GetVolume state change and
 * forwards failures as GetVolume errors. The success callback does nothing.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.listener.ActionListener;

public final class VolumeCallback implements ActionListener {

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String msg) {
        controller.notifyError(DlnaConstants.ActionName.GET_VOLUME, errorCode, msg);
    }

    @Override
    public void onResponse(@Nullable ActionInvocation actionInvocation, @Nullable Object... objArr) {
        if(objArr != null) {
            // The first argument is passed on uncast, so listeners receive whatever object the
            // response held; with no arguments they receive null.
            controller.notifyStateChanged(DlnaConstants.ActionName.GET_VOLUME, objArr[0]);
        }else{
            controller.notifyStateChanged(DlnaConstants.ActionName.GET_VOLUME, null);
        }
    }

    public VolumeCallback(PlayerController playerController) {
        this.controller = playerController;
    }

    public final PlayerController controller;
}
