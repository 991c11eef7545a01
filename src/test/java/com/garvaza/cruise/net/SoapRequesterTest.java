/*
 * Tests SoapRequester's reply parsing against a local HttpServer on a free port of 127.0.0.1. Each
 * test sets reply before calling send. The handler records the request body and Content-Type, then
 * wraps the reply JSON, XML-escaped, in a SOAP 1.2 envelope as the text of m_GetSampleResult. The
 * server's base URL is published as the cruise.host system property in startServer and cleared in
 * stopServer, so it does not outlive a test.
 */
package com.garvaza.cruise.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvaza.cruise.model.SampleModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The reply parsing of SoapRequester: a tiny server on 127.0.0.1 answers one fixed JSON reply. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequesterTest {
    /**
     * The handler reads reply on the server's thread when a request comes in, so it must be set
     * before send; request and contentType are written there and read after send returns.
     */
    private HttpServer server;
    private String reply;
    private String request;
    private String contentType;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, read back later through getAddress; backlog 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Service.asmx", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the whole body in 4 KB chunks; read returns -1 at end of stream, so any
            // non-positive count ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            request = body.toString("UTF-8");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // & is escaped before <, so the &lt; entities added afterwards are not escaped a
            // second time; the JSON then travels as plain element text.
            byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                    + "<m_GetSampleResponse xmlns=\"http://service.example/\"><m_GetSampleResult>"
                    + reply.replace("&", "&amp;").replace("<", "&lt;")
                    + "</m_GetSampleResult></m_GetSampleResponse></soap:Body></soap:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
            // The exact byte length is sent up front, so no chunked encoding is used; closing the
            // stream ends the exchange.
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        System.setProperty("cruise.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("cruise.host");
    }

    private SampleModel send() {
        // Every test sends the same call: this namespace, method m_GetSample and ident_owner 7.
        RequestParams params = new RequestParams("http://service.example/", "m_GetSample");
        params.addProperty("ident_owner", 7);
        return new SoapRequester(params).requestData(new SampleModel());
    }

    @Test
    public void successMapsTheRowsAndSendsTheMethodAsSoap12() {
        reply = "[{\"success\":\"true\",\"error\":\"\",\"totalCount\":2,\"data\":[{\"ident\":41},{\"ident\":42}]}]";
        SampleModel result = send();
        assertTrue(result.isSuccess());
        assertEquals(2, result.getTotalCount());
        assertEquals(42, result.getData().get(1).getIdent());
        // The body must hold the method element in its namespace with ident_owner as a child. The
        // Content-Type action parameter must join namespace and method, which is where SOAP 1.2
        // carries the action.
        assertTrue(request, request.contains("<m_GetSample xmlns=\"http://service.example/\"><ident_owner>7</ident_owner>"));
        assertTrue(contentType, contentType.contains("action=\"http://service.example/m_GetSample\""));
    }

    @Test
    public void errorCarriesTheServersText() {
        // success given as the string "false" must be a failure, with the server's error text
        // passed through.
        reply = "[{\"success\":\"false\",\"error\":\"密码错误\",\"data\":[]}]";
        SampleModel result = send();
        assertFalse(result.isSuccess());
        assertEquals("密码错误", result.getError());
    }

    @Test
    public void emptyDataIsNoData() {
        // Even with success as boolean true, an empty data array must give a failure whose error
        // is 暂无数据.
        reply = "[{\"success\":true,\"error\":\"\",\"data\":[]}]";
        SampleModel result = send();
        assertFalse(result.isSuccess());
        assertEquals("暂无数据", result.getError());
    }
}
