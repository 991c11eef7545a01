/* Stand-in backend (the app's ASP.NET SOAP service Service.asmx is not served here): an HTTP server on 127.0.0.1
 * that takes the SOAP 1.1/1.2 calls the app posts to /Service.asmx and answers each with the JSON reply its models
 * read, built by Methods from the records Data keeps (loaded from backend/data.json at each start); it serves the
 * photos its records name (GET /fileManager/...) as one-colour PNGs, or the bytes a call uploaded; POST /pay/notify is
 * where the payment stand-in reports a paid order. */
package stubs.backend;

import com.google.gson.JsonObject;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Backend {
    private static HttpServer server;
    private static ExecutorService threads;

    private Backend() {
    }

    /** Starts the server (port 0: a free port) with fresh records; returns its base URL "http://127.0.0.1:PORT". */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Data.load("http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/Service.asmx", Backend::soap);
        server.createContext("/fileManager/", Backend::file);
        server.createContext("/pay/notify", Backend::payNotify);
        server.setExecutor(threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return Data.base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdown();
        }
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
        String env = "http://schemas.xmlsoap.org/soap/envelope/", body;
        int status = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(x.getRequestBody()).getDocumentElement();
            if (envelope.getNamespaceURI() != null) env = envelope.getNamespaceURI();
            Element call = child(envelope.getElementsByTagNameNS(env, "Body").item(0));
            Map<String, String> params = new LinkedHashMap<>();
            for (Element e = child(call); e != null; e = next(e)) params.put(e.getLocalName().trim(), e.getTextContent().trim());
            String method = call.getLocalName();
            body = "<" + method + "Response xmlns=\"" + call.getNamespaceURI() + "\"><" + method + "Result>"
                    + escape(Methods.call(method, params)) + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e)) + "</faultstring></soap:Fault>";
        }
        x.getResponseHeaders().set("Content-Type", (env.contains("2003") ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
        send(x, status, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + env + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    /** The payment service's notice (form field out_trade_no = the order's trade_code) that an unpaid order is paid: it becomes status 1. */
    private static void payNotify(HttpExchange x) throws IOException {
        String code = "";
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = x.getRequestBody().read(buffer)) > 0; ) form.write(buffer, 0, n);
        for (String pair : new String(form.toByteArray(), StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith("out_trade_no=")) code = java.net.URLDecoder.decode(pair.substring(13), "UTF-8");
        JsonObject trade;
        synchronized (Data.class) {
            trade = Data.one("trades", "trade_code", code);
            if (trade != null && trade.get("trade_status").getAsInt() == 0) trade.addProperty("trade_status", 1);
        }
        send(x, trade != null ? 200 : 404, (trade != null ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] bytes;
        synchronized (Data.class) {
            bytes = Data.files.get(path);
        }
        x.getResponseHeaders().set("Content-Type", bytes == null ? "image/png" : "image/jpeg");
        send(x, 200, bytes != null ? bytes : png(0x808080 | path.hashCode() & 0x7f7f7f));
    }

    private static void send(HttpExchange x, int status, byte[] bytes) throws IOException {
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element child(Node n) {
        return element(n.getFirstChild());
    }

    private static Element next(Node n) {
        return element(n.getNextSibling());
    }

    /** The first element at or after n among its siblings. */
    private static Element element(Node n) {
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int k = 0; k < 16 * 49; k++) z.write(k % 49 == 0 ? 0 : rgb >> 8 * (2 - (k % 49 - 1) % 3));
        }
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
