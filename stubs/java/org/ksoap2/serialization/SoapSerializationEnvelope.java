/* Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (not served here): only
 * the members the app calls. Writes the request object as a SOAP 1.1 or 1.2 envelope (dotNet style:
 * the method element and its children in the service namespace) and reads the reply's body back
 * into a SoapObject. */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The request as envelope XML. */
    public String writeRequest() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:v=\"").append(env).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        String prefix = dotNet ? "" : "n0:";
        String nsDeclaration = dotNet ? " xmlns=\"" : " xmlns:n0=\"";
        xml.append("<").append(prefix).append(request.getName()).append(nsDeclaration)
                .append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            Object value = request.getProperty(i);
            if (value == null) {
                xml.append("<").append(prefix).append(name).append(" i:nil=\"true\" />");
            } else {
                xml.append("<").append(prefix).append(name).append(">").append(escape(value.toString()))
                        .append("</").append(prefix).append(name).append(">");
            }
        }
        xml.append("</").append(prefix).append(request.getName()).append(">");
        xml.append("</v:Body></v:Envelope>");
        return xml.toString();
    }

    /** Reads the reply envelope: bodyIn becomes the first element in its Body. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT
                && !(event == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
            event = parser.next();
        }
        if (event == XmlPullParser.END_DOCUMENT) {
            throw new XmlPullParserException("no SOAP Body in the reply");
        }
        event = parser.nextTag();
        if (event != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("empty SOAP Body in the reply");
        }
        if ("Fault".equals(parser.getName())) {
            throw new IOException("SOAP fault: " + readElement(parser));
        }
        bodyIn = readElement(parser);
    }

    /** Reads the element the parser stands on: text only gives a String, else a SoapObject. */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("reply ends inside " + object.getName());
            }
            event = parser.next();
        }
        // A text-only element becomes a plain String here, where ksoap2 gives a SoapPrimitive.
        // Attributes are not read, so an element marked i:nil="true" gives an empty String here
        // rather than ksoap2's null.
        return hasChildren ? object : text.toString();
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
