/*
 * Parses a UPnP service descriptor string into a Cling Service, using DlnaXmlParser in place of
 * the default SAX parser. The descriptor is trimmed, parsed into a MutableService seeded from the
 * given service, and then built against that service's device.
 */
package com.pelnemex.dlnasender.xml;

import com.pelnemex.dlnasender.StringBuilders;

import java.io.StringReader;

import org.fourthline.cling.binding.staging.MutableService;
import org.fourthline.cling.binding.xml.DescriptorBindingException;
import org.fourthline.cling.binding.xml.UDA10ServiceDescriptorBinderSAXImpl;
import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.meta.Service;
import org.seamless.xml.SAXParser;
import org.xml.sax.InputSource;

public class DlnaServiceDescriptorBinder extends UDA10ServiceDescriptorBinderSAXImpl {

    private static final String TAG = "DLNAUDA10ServiceDescriptorBinderSAXImpl";

    @Override
    @SuppressWarnings({"unchecked"})
    public <S extends Service> S describe(S serviceType, String serviceDescriptor) throws DescriptorBindingException, ValidationException {

        if (serviceDescriptor == null || serviceDescriptor.length() == 0) {
            throw new DescriptorBindingException("Null or empty descriptor");
        }

        try {
            SAXParser parser = new DlnaXmlParser();

            MutableService descriptor = new MutableService();
            hydrateBasic(descriptor, (Service) serviceType);

            // The handler is created only for its side effect of registering itself as the
            // parser's content handler, so the instance is not stored.
            new RootHandler(descriptor, parser);

            // Trimming removes leading whitespace, which would otherwise put text before the XML
            // declaration and make the document invalid.
            parser.parse(new InputSource(new StringReader(serviceDescriptor.trim())));

            return (S) descriptor.build(serviceType.getDevice());

        } catch (ValidationException ex) {
            // ValidationException passes through unchanged; any other failure is wrapped in a
            // DescriptorBindingException that carries its text and cause.
            throw ex;
        } catch (Exception ex) {
            throw new DescriptorBindingException(StringBuilders.startBuilder("Could not parse service descriptor: ").append(ex.toString()).toString(), ex);
        }
    }
}
