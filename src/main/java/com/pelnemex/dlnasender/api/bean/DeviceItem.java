/*
 * Wraps a discovered device with display fields for a device list: a name, a URL, an icon URL, a
 * selection flag and a list position. It is a plain mutable holder; nothing here ties the fields
 * together, so callers set and read each one directly.
 */
package com.pelnemex.dlnasender.api.bean;

import java.io.Serializable;

import org.fourthline.cling.model.meta.Device;

public class DeviceItem implements Serializable {
    private Device device;
    /**
     * -1 means no list position has been assigned; both constructors leave it at that value.
     */
    private int position = -1;
    private String name;
    private String url;
    private String iconUrl;
    private boolean selected;

    public DeviceItem() {
    }

    public DeviceItem(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
