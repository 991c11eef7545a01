/*
 * Checks that SystemTrustManager rejects a server chain made of one self-signed certificate that
 * is held in no trust store.
 */
package cn.jpush.im.android.common.http;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class SystemTrustManagerTest {
    /** A self-signed certificate that no trust store holds (made with keytool for this test). */
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBVDCB+6ADAgECAghKKP4WKWASfzAKBggqhkjOPQQDAjAeMRwwGgYDVQQDExNz\n"
            + "ZWxmLXNpZ25lZC5pbnZhbGlkMCAXDTI2MTIxNTIzMDY1M1oYDzIxMjYxMTIxMjMw\n"
            + "NjUzWjAeMRwwGgYDVQQDExNzZWxmLXNpZ25lZC5pbnZhbGlkMFkwEwYHKoZIzj0C\n"
            + "AQYIKoZIzj0DAQcDQgAEOmJLykwbc1jl3F3sy5LEzdEVDgPfrRoi8lHusEXlk97e\n"
            + "RkbOv5QydXD+I4UA4ZH9dH+J+MGnP0eqm262VI/oZKMhMB8wHQYDVR0OBBYEFAiF\n"
            + "v4beR4t+fkslq5nFqIwpb8RgMAoGCCqGSM49BAMCA0gAMEUCIQCqIjhzgL9zDSTX\n"
            + "rpEx4gLJk4w707Wfjpx92Jw14Zxm4gIgQKgix0Qzpxt8KUzkrFVmfSbranHkgnFK\n"
            + "bc+DjDucSoc=\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void serverChainNotSignedByATrustedAuthorityIsRejected() throws Exception {
        // Parses the PEM text, read as ASCII bytes, into an X509Certificate using the platform's
        // X.509 factory.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
        SystemTrustManager manager = new SystemTrustManager();
        // Rules out a pass caused by an empty trust store: the manager must list at least one
        // accepted issuer, so the rejection below comes from a real chain check.
        assertTrue(manager.getAcceptedIssuers().length > 0);
        try {
            // Reaching the next line means the chain was accepted, and the test then fails. The
            // expected path is a CertificateException caught below.
            manager.checkServerTrusted(new X509Certificate[] {certificate}, "ECDHE_ECDSA");
            throw new AssertionError("a self-signed chain was trusted");
        } catch (CertificateException expected) {
            // the platform trust store does not hold it
        }
    }
}
