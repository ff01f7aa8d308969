/*
 * Adapts the result of a GetPosition action for a PlayerController. A failure is forwarded as an
 * error tagged "GetPosition". A response's first argument is wrapped in a PlaybackPosition and
 * reported as a state change under the same tag.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.bean.PlaybackPosition;
import com.pelnemex.dlnasender.api.listener.ActionListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * 获取位置信息回调
 *
 */
public final class GetPositionCallback implements ActionListener {
    public final PlayerController owner;

    @Override
    public final void onFailure(@Nullable ActionInvocation invocation, int errcode, @Nullable String msg) {
        owner.notifyError("GetPosition", errcode, msg);
    }

    @Override
    public final void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... obj) {
        // A null argument array is turned into error 3103 instead of a state change.
        if (obj == null) {
            owner.notifyError("GetPosition", 3103, "obj is null!!!");
        } else {
            // The first argument must be a PositionInfo; an empty array or another type throws
            // here instead of reaching notifyError.
            PositionInfo positionInfo = (PositionInfo) obj[0];
            PlaybackPosition position = new PlaybackPosition(positionInfo);
            WXCastLog.d("s", "getPositionInfo onReceived:" + position.getRelTime());
            owner.notifyStateChanged("GetPosition", position);
        }
    }

    public GetPositionCallback(PlayerController playerController) {
        owner = playerController;
    }

    /**
     * Success carries no data; the position arrives through onResponse.
     */
    @Override
    public final void onSuccess(@Nullable ActionInvocation invocation) {

    }
}
