/*
 * Carries out a pending seek for a PlayerController once the current position has been received.
 * The response's PositionInfo, together with the absolute flag and position stored at
 * construction, is passed to seekRelative. Failures and a null response are reported as "SeekTo"
 * errors with code 3103 for the null case.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * seek跳转
 *
 */
public final class SeekToCallback implements ActionListener {
    public final PlayerController owner;
    /**
     * Both the flag and the position are fixed per callback and passed to seekRelative unchanged.
     */
    public final boolean absolute;
    public final int position;

    @Override
    public final void onFailure(@Nullable ActionInvocation invocation, int errcode, @Nullable String msg) {
        owner.notifyError("SeekTo", errcode, msg);
    }

    @Override
    public final void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... obj) {
        if (obj == null) {
            owner.notifyError("SeekTo", 3103, "obj is null!!!");
        } else {

            // The first argument must be a PositionInfo; an empty array or another type throws
            // before seekRelative is reached.
            PositionInfo positionInfo = (PositionInfo) obj[0];
            PlayerController playerController = owner;
            playerController.seekRelative(absolute, position, positionInfo);
        }
    }

    @Override
    public final void onSuccess(@Nullable ActionInvocation invocation) {

    }

    public SeekToCallback(PlayerController playerController, boolean z, int i) {
        owner = playerController;
        absolute = z;
        position = i;
    }
}
