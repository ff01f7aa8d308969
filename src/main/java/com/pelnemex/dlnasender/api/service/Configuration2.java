/*
 * Cling Android service configuration whose a() method returns a new DlnaServiceDescriptorBinder,
 * which parses service descriptors with DlnaXmlParser.
 */
package com.pelnemex.dlnasender.api.service;

import com.pelnemex.dlnasender.xml.DlnaServiceDescriptorBinder;

import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.fourthline.cling.binding.xml.ServiceDescriptorBinder;

public final class Configuration2 extends AndroidUpnpServiceConfiguration {

    public final ServiceDescriptorBinder a() {
        DlnaServiceDescriptorBinder descriptorBinder = new DlnaServiceDescriptorBinder();
        return descriptorBinder;
    }
}
