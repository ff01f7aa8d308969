/*
 * Cling Android UPnP service whose configuration is created as a Configuration2 instead of the
 * default one.
 */
package com.pelnemex.dlnasender.api.service;

import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;

public class DLNABrowserService extends AndroidUpnpServiceImpl {

    @Override
    public UpnpServiceConfiguration createConfiguration() {
        return new Configuration2();
    }
}
