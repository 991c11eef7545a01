/* Stand-in for ksoap2's org.ksoap2.SoapEnvelope (not served here): only the members the app calls.
 * Holds the SOAP version, the outgoing body and the parsed reply body. */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The body sent: the request object handed to setOutputSoapObject. */
    public Object bodyOut;
    /** The body read back: the first element inside the reply's Body. */
    public Object bodyIn;
    public int version;
    public String env;

    public SoapEnvelope(int version) {
        this.version = version;
        this.env = version == VER12 ? ENV2003 : ENV;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
