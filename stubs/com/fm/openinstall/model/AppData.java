package com.fm.openinstall.model;

/**
 * Stand-in for OpenInstall's AppData (plain stand-in, the OpenInstall attribution service is not
 * rebuilt): the channel and the custom data that came with a wake-up link.
 */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
