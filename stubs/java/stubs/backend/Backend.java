/* Stand-in backend (the app's ASP.NET SOAP service Service.asmx is not served here): an HTTP server on 127.0.0.1
 * that takes the SOAP 1.1/1.2 calls the app sends to /Service.asmx and answers each with the JSON reply its models
 * read, built by Methods from the records Data keeps (loaded from backend/data.json); it serves the photos its
 * records name (GET /fileManager/...) as plain one-colour PNGs, or the bytes a call uploaded. */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Backend {
    static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server (port 0 = a free port) with fresh records; returns its base URL "http://127.0.0.1:PORT". */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Data.load("http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/Service.asmx", Backend::soap);
        server.createContext("/fileManager/", Backend::file);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return Data.base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last SMS code the stand-in "sent" to this phone number, or null. */
    public static String smsCode(String phone) {
        synchronized (Data.class) {
            return Data.sms.get(phone);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private static void soap(HttpExchange x) throws IOException {
        boolean v12 = false;
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(x.getRequestBody()).getDocumentElement();
            v12 = SOAP12.equals(envelope.getNamespaceURI());
            Element call = null;
            for (Element e = first(envelope); e != null; e = next(e))
                if ("Body".equals(e.getLocalName())) call = first(e);
            if (call == null) throw new IllegalArgumentException("no method in the SOAP body");
            Map<String, String> params = new LinkedHashMap<>();
            for (Element e = first(call); e != null; e = next(e))
                params.put(e.getLocalName().trim(), e.getTextContent().trim());
            String method = call.getLocalName();
            String ns = call.getNamespaceURI() == null ? "http://service.example/" : call.getNamespaceURI();
            body = "<" + method + "Response xmlns=\"" + ns + "\"><" + method + "Result>"
                    + escape(Methods.call(method, params)) + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + (v12 ? SOAP12 : SOAP11)
                + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
        x.getResponseHeaders().set("Content-Type", (v12 ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
        send(x, status, xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] bytes;
        synchronized (Data.class) {
            bytes = Data.files.get(path);
        }
        x.getResponseHeaders().set("Content-Type", bytes == null ? "image/png" : "image/jpeg");
        send(x, 200, bytes != null ? bytes : png(0x808080 | (path.hashCode() & 0x7f7f7f)));
    }

    private static void send(HttpExchange x, int status, byte[] bytes) throws IOException {
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
        x.close();
    }

    private static Element first(Node n) {
        Node c = n.getFirstChild();
        while (c != null && !(c instanceof Element)) c = c.getNextSibling();
        return (Element) c;
    }

    private static Element next(Node n) {
        Node c = n.getNextSibling();
        while (c != null && !(c instanceof Element)) c = c.getNextSibling();
        return (Element) c;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 16; y++) {
                z.write(0);
                for (int i = 0; i < 16; i++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
