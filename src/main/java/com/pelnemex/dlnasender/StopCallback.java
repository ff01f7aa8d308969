/*
 * Sends an AVTransport Stop through Cling and keeps DlnaController's cached state in step: 3 on
 * success, and 5 through handleActionFailure on failure, which also maps the error to a numeric
 * code for the listener.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public final class StopCallback extends Stop {
    public final DlnaController controller;
    public final ActionListener listener;

    public StopCallback(DlnaController controller, Service service, ActionListener listener) {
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
        super.success(invocation);
        // 3: stopped
        controller.currentState = 3;
        listener.onSuccess(invocation);

        if (controller.stateCallback != null) {
            controller.stateCallback.setPosition(3);
        }
    }
}
