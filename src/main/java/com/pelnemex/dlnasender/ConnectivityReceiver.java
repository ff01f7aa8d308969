/*
 * Reacts to connectivity broadcasts on behalf of a DlnaManager. On Wi-Fi it runs the manager's
 * initService on a background executor. With no active network, or a non-Wi-Fi one, it removes
 * every remote device from the UPnP registry and then pushes the remaining device list to each
 * registered DeviceChangeListener. The receiver keeps no state of its own and acts only on the
 * owner's upnpService and listeners.
 */
package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.listener.DeviceChangeListener;
import com.pelnemex.dlnasender.manager.ExecutorManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Iterator;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * 网络变化
 *
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Manager whose upnpService, listener list and initService this receiver uses; set once in the
     * constructor.
     */
    public final DlnaManager owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and any other action are ignored, so an extra action registered for this
        // receiver has no effect.
        if (intent != null && TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            // "connectivity" is Context.CONNECTIVITY_SERVICE; a missing ConnectivityManager is
            // handled the same way as having no active network.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            if (connectivityManager == null) {
                activeNetworkInfo = null;
            } else {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (activeNetworkInfo == null) {
                // Nothing is cleared or reported while upnpService is null, for example before the
                // service is bound.
                AndroidUpnpService androidUpnpService = owner.upnpService;
                if (androidUpnpService != null) {
                    androidUpnpService.getRegistry().removeAllRemoteDevices();
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        // Each listener gets the registry's full device list after removal, so any
                        // local devices still show up in it.
                        it.next().onDevicesChanged(owner.upnpService.getRegistry().getDevices());
                    }
                }
                // No active network: nothing else to check
                return;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI; initService runs on the "initLocalService"
            // executor rather than on the broadcast thread.
            if (activeNetworkInfo.getType() == 1) {
                ExecutorManager.getExecutor("initLocalService").execute(new Runnable() {
                    @Override
                    public final void run() {
                        ConnectivityReceiver.this.owner.initService();
                    }
                });
            } else {
                WXCastLog.e("f", "network not wifi");
                AndroidUpnpService androidUpnpService = owner.upnpService;
                // Unlike the no-network branch, this branch also checks that the registry is
                // non-null before clearing it.
                if (androidUpnpService != null && androidUpnpService.getRegistry() != null) {
                    owner.upnpService.getRegistry().removeAllRemoteDevices();
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onDevicesChanged(owner.upnpService.getRegistry().getDevices());
                    }
                }
            }
        }
    }

    public ConnectivityReceiver(DlnaManager dlnaManager) {
        owner = dlnaManager;
    }
}
