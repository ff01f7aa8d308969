/*
 * Queries a renderer's transport state through Cling's GetTransportInfo and hands the result to
 * the caller's ActionListener. Failures go through DlnaController.handleActionFailure together
 * with the same listener.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * 获取播放器状态
 *
 */
public final class TransportInfoCallback extends GetTransportInfo {
    public final DlnaController owner;
    public final ActionListener listener;

    @Override
    public final void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String msg) {
        DlnaController.handleActionFailure(owner, actionInvocation, upnpResponse, msg, listener);
    }

    @Override
    public final void received(ActionInvocation actionInvocation, TransportInfo transportInfo) {
        // The listener receives the inherited actionInvocation field rather than the parameter,
        // plus the TransportInfo as its only response argument; onSuccess is never called here.
        listener.onResponse(super.actionInvocation, transportInfo);
    }

    /**
     * The onPositionGetListener argument is stored as the listener for this transport-state query.
     */
    public TransportInfoCallback(DlnaController dlnaController, Service service, ActionListener onPositionGetListener) {
        super(service);
        owner = dlnaController;
        listener = onPositionGetListener;
    }
}
