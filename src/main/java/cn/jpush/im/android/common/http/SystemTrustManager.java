/*
 * Supplies an X509TrustManager that passes every client and server chain check to the first
 * X509TrustManager from the default TrustManagerFactory. HttpRequester puts it into the SSLContext
 * it builds for https URLs.
 */
package cn.jpush.im.android.common.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificate chains against the platform's default trust store.
 */
final class SystemTrustManager implements TrustManager, X509TrustManager {
    /**
     * Null when the factory throws or offers no X509 manager; it is not reassigned after
     * construction.
     */
    private final X509TrustManager platformManager;

    SystemTrustManager() {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // Only the first X509 manager is kept, and any later ones are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (GeneralSecurityException e) {
            // Without a platform manager every check fails.
        }
        platformManager = found;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // With no platform manager, an empty issuer array is returned rather than throwing.
        return platformManager != null ? platformManager.getAcceptedIssuers() : new X509Certificate[0];
    }

    /**
     * Both check methods pass through here, so the null case surfaces as a CertificateException
     * during the handshake.
     */
    private X509TrustManager requireManager() throws CertificateException {
        if (platformManager == null) {
            throw new CertificateException("No default X509TrustManager available");
        }
        return platformManager;
    }
}
