/*
 * Relays Cling registry events to the DlnaManager's DeviceChangeListener list. Each callback logs
 * the event (except remoteDeviceUpdated) on the registry's calling thread. It then posts a
 * Runnable to the owner's handler, so listeners run on that handler's thread. Inside each Runnable
 * the listener list is walked while holding the DlnaManager class monitor, so other code that
 * locks the same monitor cannot change or walk the list at the same time. The registry and device
 * arguments are captured as finals and passed on unchanged. The list is read when the Runnable
 * runs, not when it is posted, so a listener added in between is also notified.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DeviceChangeListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Iterator;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * 设备列表改变回调
 *
 */
public final class DeviceRegistryListener implements RegistryListener {
    /**
     * Supplies the handler used for posting and the listener list; set once in the constructor.
     */
    public final DlnaManager owner;

    @Override
    public final void afterShutdown() {
        WXCastLog.d("f", "afterShutdown");
        // afterShutdown is delivered to every listener as onStart, with no arguments.
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onStart();
                    }
                }
            }
        });
    }

    @Override
    public final void beforeShutdown(final Registry registry) {
        WXCastLog.d("f", "beforeShutdown");
        // beforeShutdown is delivered as onRegistryStarted, carrying the registry that is being
        // shut down.
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRegistryStarted(registry);
                    }
                }
            }
        });
    }

    @Override
    public final void localDeviceAdded(final Registry registry, final LocalDevice device) {
        // Only the dispatch is deferred; the friendly name is read and logged right away, on the
        // thread Cling calls from.
        WXCastLog.d("f", "localDeviceAdded:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onLocalDeviceAdded(registry, device);
                    }
                }
            }
        });
    }


    @Override
    public final void localDeviceRemoved(final Registry registry, final LocalDevice device) {
        WXCastLog.d("f", "localDeviceRemoved:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onLocalDeviceRemoved(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceAdded(final Registry registry, final RemoteDevice device) {
        WXCastLog.d("f", "remoteDeviceAdded:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRemoteDeviceAdded(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryFailed(final Registry registry, final RemoteDevice device, final Exception ex) {
        // Discovery failures are logged at error level, and the exception object reaches listeners
        // unchanged.
        WXCastLog.e("f", "remoteDeviceDiscoveryFailed:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRemoteDiscoveryFailed(registry, device, ex);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryStarted(final Registry registry, final RemoteDevice device) {
        // Discovery start is reported to listeners as onRemoteDeviceFound.
        WXCastLog.i("f", "remoteDeviceDiscoveryStarted:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRemoteDeviceFound(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceRemoved(final Registry registry, final RemoteDevice device) {
        WXCastLog.d("f", "remoteDeviceRemoved:" + device.getDetails().getFriendlyName());
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRemoteDeviceRemoved(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceUpdated(final Registry registry, final RemoteDevice device) {
        // The only callback here that writes no log line; dispatch works the same way as in the
        // others.
        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaManager.class) {
                    Iterator<DeviceChangeListener> it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRemoteDeviceUpdated(registry, device);
                    }
                }
            }
        });
    }

    /**
     * The owner must be non-null, because every callback reads its handler.
     */
    public DeviceRegistryListener(DlnaManager dlnaManager) {
        owner = dlnaManager;
    }
}
