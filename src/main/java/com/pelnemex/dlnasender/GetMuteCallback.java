/*
 * Asks a renderer's RenderingControl service whether it is muted and passes the answer to an
 * ActionListener, routing any failure through DlnaController.handleActionFailure, which sets the
 * controller state to 5.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;

public final class GetMuteCallback  extends GetMute {
    public final DlnaController controller;
    public final ActionListener listener;

    public GetMuteCallback(DlnaController controller, Service service, ActionListener listener) {
        super(service);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
        DlnaController.handleActionFailure(controller, invocation, operation, msg, listener);
    }

    @Override
    public final void received(ActionInvocation actionInvocation, boolean mute) {
        listener.onSuccess(actionInvocation);
        listener.onResponse(actionInvocation, mute);
    }
}
