package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceItem;

/**
 * Told when a device joins or leaves, with a status for each change.
 */
public interface DeviceListener {
    /**
     * 设备新加入
     * @param item
     * @param status
     */
    public void onDeviceAdded(DeviceItem item, int status);


    /**
     * 设备新移除
     * @param item
     * @param status
     */
    public void onDeviceRemoved(DeviceItem item, int status);
}
