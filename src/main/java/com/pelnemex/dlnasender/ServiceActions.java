/*
 * Holds UPnP action names grouped by service: 17 AVTransport actions, 11 RenderingControl actions
 * and 3 ConnectionManager actions. The lists are filled once by the static initializer when the
 * class is first loaded.
 */
package com.pelnemex.dlnasender;

import java.util.ArrayList;

public final class ServiceActions {
    /**
     * These are public, mutable lists, so a change made by any caller is seen by every other user.
     */
    public static final ArrayList<String> transportActions = new ArrayList<>();
    public static final ArrayList<String> renderingActions = new ArrayList<>();
    public static final ArrayList<String> connectionActions = new ArrayList<>();

    static {
        // Entries keep insertion order rather than alphabetical order, and a contains check scans
        // the list linearly.
        transportActions.add("Pause");
        transportActions.add("SetRecordQualityMode");
        transportActions.add("Stop");
        transportActions.add("GetPositionInfo");
        transportActions.add("SetPlayMode");
        transportActions.add("SetNextAVTransportURI");
        transportActions.add("Play");
        transportActions.add("GetDeviceCapabilities");
        transportActions.add("GetMediaInfo");
        transportActions.add("Next");
        transportActions.add("Previous");
        transportActions.add("GetTransportInfo");
        transportActions.add("Record");
        transportActions.add("SetAVTransportURI");
        transportActions.add("GetTransportSettings");
        transportActions.add("Seek");
        transportActions.add("GetCurrentTransportActions");
        // Rendering actions include both the linear volume actions and the decibel (VolumeDB)
        // actions.
        renderingActions.add("SetLoudness");
        renderingActions.add("GetVolumeDBRange");
        renderingActions.add("GetVolume");
        renderingActions.add("GetMute");
        renderingActions.add("SelectPreset");
        renderingActions.add("SetVolume");
        renderingActions.add("ListPresets");
        renderingActions.add("GetLoudness");
        renderingActions.add("SetMute");
        renderingActions.add("GetVolumeDB");
        renderingActions.add("SetVolumeDB");
        // The connection list holds only the three query actions.
        connectionActions.add("GetCurrentConnectionIDs");
        connectionActions.add("GetProtocolInfo");
        connectionActions.add("GetCurrentConnectionInfo");
    }
}
