/*
 * Reads the renderer's volume through Cling's GetVolume and passes it to an ActionListener;
 * failures go through DlnaController.handleActionFailure, which sets the controller state to 5.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

public final class GetVolumeCallback  extends GetVolume {
    public final DlnaController controller;
    public final ActionListener listener;

    public GetVolumeCallback(DlnaController controller, Service service, ActionListener listener) {
        super(service);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
        DlnaController.handleActionFailure(controller, invocation, operation, msg, listener);
    }

    @Override
    public final void success(ActionInvocation invocation) {
        // Passes the invocation stored at construction rather than the argument; the parent's
        // success then parses the volume and calls received.
        super.success(super.actionInvocation);
    }

    @Override
    public final void received(ActionInvocation actionInvocation, int volume) {
        listener.onResponse(actionInvocation, volume);
    }
}
