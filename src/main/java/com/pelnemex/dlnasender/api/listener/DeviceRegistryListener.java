/*
 * Turns Cling registry events into a filtered list of media-renderer devices and hands it to
 * subclasses. On each local or remote add or remove, it rebuilds the list from every device in the
 * registry, not just the changed one, dispatches it, then calls the matching per-device notify
 * hook. Updates, discovery start or failure and shutdown do nothing. The list passes two filters:
 * toRenderers keeps devices that are, or embed, a MediaRenderer, and dispatchDevices keeps only
 * those whose own type is MediaRenderer before calling onRenderersChanged.
 */
package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceItem;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

public abstract class DeviceRegistryListener implements RegistryListener {

    public static final DeviceType MEDIA_RENDERER_TYPE = new UDADeviceType("MediaRenderer");

    @Override
    public void afterShutdown() {
    }

    @Override
    public void beforeShutdown(Registry registry) {
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice dev) {
        // The whole registry is re-scanned so subclasses get a full snapshot, and the list
        // dispatch happens before the per-device hook.
        dispatchDevices(toRenderers(registry.getDevices()));
        notifyDeviceAdded(registry, dev);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice dev) {
        dispatchDevices(toRenderers(registry.getDevices()));
        notifyDeviceRemoved(registry, dev);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice dev) {
        dispatchDevices(toRenderers(registry.getDevices()));
        notifyDeviceAdded(registry, dev);
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice dev) {

    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice dev) {
        dispatchDevices(toRenderers(registry.getDevices()));
        notifyDeviceRemoved(registry, dev);
    }

    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice dev) {
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice dev, Exception exception) {
    }

    /**
     * Keeps a device when it or one of its embedded devices matches MEDIA_RENDERER_TYPE; for
     * example, a root device whose only renderer is embedded passes here but is dropped in
     * dispatchDevices, because its own type differs.
     */
    private List<DeviceItem> toRenderers(Collection<Device> devices) {
        List<DeviceItem> items = new ArrayList<DeviceItem>();
        for (Device d : devices) {
            // usually find embed devices for root device
            if (d.findDevices(MEDIA_RENDERER_TYPE).length == 0) {
                continue;
            }
            items.add(new DeviceItem(d, getDeviceName(d)));
        }

        return items;
    }

    /**
     * Uses the friendly name when details and name are both present, otherwise the device's
     * display string.
     */
    public static String getDeviceName(Device device) {
        return (null != device.getDetails() && null != device.getDetails().getFriendlyName())
                ? device.getDetails().getFriendlyName()
                : device.getDisplayString();
    }


    /**
     * Per-device hooks called after the filtered list has been dispatched; they do nothing unless
     * a subclass overrides them.
     */
    public void notifyDeviceRemoved(Registry registry, Device dev) {

    }

    public void notifyDeviceAdded(Registry registry, Device dev) {

    }


    /**
     * Runs a device collection obtained elsewhere through the same two filters as registry events.
     */
    public void onDevicesChanged(Collection<Device> devices) {
        dispatchDevices(toRenderers(devices));
    }

    /**
     * Null items, null devices and devices without a type are logged and skipped; the type match
     * ignores case. If any exception is thrown, it is logged and onRenderersChanged is not called
     * for that round.
     */
    public void dispatchDevices(List<DeviceItem> deviceItems) {
        try {
            List<DeviceItem> showDeviceItems = new ArrayList<>();
            for (DeviceItem itemdevice : deviceItems) {
                if (itemdevice != null && itemdevice.getDevice() != null && itemdevice.getDevice().getType() != null) {
                    if ("MediaRenderer".equalsIgnoreCase(itemdevice.getDevice().getType().getType())) {
                        showDeviceItems.add(itemdevice);
                    } else {
                        WXCastLog.e("device", "type:" + itemdevice.getDevice().getType().getType());
                    }
                } else {
                    WXCastLog.e("device", "type is null !!! " + itemdevice);
                }
            }
            onRenderersChanged(showDeviceItems);
        } catch (Exception e) {
            WXCastLog.e(e, "onDeviceChanged error");
        }
    }

    /**
     * Receives the filtered renderer list, which may be empty; does nothing by default.
     */
    public void onRenderersChanged(List<DeviceItem> devices) {
    }
}
