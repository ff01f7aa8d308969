/*
 * Sets the renderer's mute flag to desiredMute through Cling's SetMute. Success only notifies the
 * listener and leaves DlnaController's state as it was; failure goes through handleActionFailure,
 * which sets the state to 5 and maps the error to a numeric code.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;

public final class SetMuteCallback  extends SetMute {
    public final DlnaController controller;
    public final ActionListener listener;

    public SetMuteCallback(DlnaController controller, Service service, boolean desiredMute, ActionListener listener) {
        super(service, desiredMute);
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
