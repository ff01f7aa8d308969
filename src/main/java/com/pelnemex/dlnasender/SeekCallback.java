/*
 * Sends an AVTransport Seek to a target string, which Cling's two-argument Seek constructor treats
 * as a relative time such as 00:01:30. Success is passed to the listener without changing
 * DlnaController's state, while failure goes through handleActionFailure and sets that state to 5.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

public final class SeekCallback extends Seek {
    public final DlnaController controller;
    public final ActionListener listener;

    public SeekCallback(DlnaController controller, Service service, String target, ActionListener listener) {
        super(service, target);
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
        listener.onSuccess(invocation);
    }
}
