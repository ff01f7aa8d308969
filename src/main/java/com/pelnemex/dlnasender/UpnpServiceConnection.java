/*
 * Binds a DlnaManager to the Android UPnP service. On connect, it stores the service, attaches the
 * manager's registry listener, starts a device search and notifies the optional init listener. On
 * disconnect, it clears the stored service.
 */
package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasender.api.DlnaSenderApi;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * 初始化服务
 *
 */
public final class UpnpServiceConnection implements ServiceConnection {
    public final DlnaManager owner;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        WXCastLog.i("f", "mUpnpService init");
        owner.upnpService = (AndroidUpnpService) service;
        // The listener is attached before the search starts, so devices that answer the search
        // reach registryListener.
        owner.upnpService.getRegistry().addListener(owner.registryListener);
        owner.upnpService.getControlPoint().search();
        // serviceInitListener is optional; when it is null the init callback is skipped.
        if (owner.serviceInitListener != null) {
            owner.serviceInitListener.onServiceInit();
        }
        WXCastLog.d("f", "onServiceConnected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // With upnpService null, ConnectivityReceiver skips all registry work until the service
        // connects again.
        owner.upnpService = null;
        // Here the listener's presence only decides whether a log line is written; no callback is
        // made.
        if (owner.serviceInitListener != null) {
            WXCastLog.e(DlnaSenderApi.getLogTag(), "onDisconnected");
        }
        WXCastLog.d("f", "onServiceDisconnected");
    }

    public UpnpServiceConnection(DlnaManager dlnaManager) {
        owner = dlnaManager;
    }
}
