/*
 * Sets the media URI on a renderer through Cling's SetAVTransportURI. Once that succeeds, it asks
 * the owning DlnaController to play right away, so the caller's single request both loads and
 * starts playback. Failures go to DlnaController.handleActionFailure along with the caller's
 * listener.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.ActionListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

/**
 * 设置播放url地址
 *
 */
public final class SetAVTransportUriCallback extends SetAVTransportURI {
    public final DlnaController owner;
    public final ActionListener listener;

    @Override
    public final void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String msg) {
        DlnaController.handleActionFailure(owner, actionInvocation, upnpResponse, msg, listener);
    }

    @Override
    public final void success(ActionInvocation actionInvocation) {
        WXCastLog.i("i", "start success");
        // The base success handling runs first; the same listener is then handed to play, so it
        // receives the outcome of play rather than a separate one for setting the URI.
        super.success(actionInvocation);
        owner.play(listener);
    }

    public SetAVTransportUriCallback(DlnaController dlnaController, Service service, String str, String str2, ActionListener actionListener) {
        // str and str2 go straight to Cling's constructor, which takes the URI and its metadata.
        super(service, str, str2);
        owner = dlnaController;
        listener = actionListener;
    }
}
