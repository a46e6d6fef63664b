/*
 * Builds a TLS SSLSocketFactory and the X509TrustManager it uses in one step, so callers can hand
 * both to the HTTP client together. Given certificate streams, trustManagerFor loads each into an
 * empty in-memory KeyStore and takes the platform's X509 trust manager over it; given a BKS file
 * and password, keyManagersFor supplies client key managers. Any failure along the way is rethrown
 * as IllegalStateException.
 */
package com.aldemex.libvanke.data;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 配置：信任给定的证书（不给证书时信任所有证书，仅用于调试抓包），可选客户端 bks 证书
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams params = new SSLParams();
        try {
            X509TrustManager trustManager = certificates == null || certificates.length == 0
                    ? new TrustAllManager() : trustManagerFor(certificates);
            // Null when there is no client keystore; SSLContext.init then falls back to the
            // default key managers.
            KeyManager[] keyManagers = keyManagersFor(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            params.sslSocketFactory = sslContext.getSocketFactory();
            // The same trust manager instance that went into the context is returned, so callers
            // get exactly the one the factory checks against.
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // Keystore, certificate and context errors all become one unchecked exception, so
            // callers need no try block and a bad certificate fails while the client is being set
            // up.
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager trustManagerFor(InputStream[] certificates) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty keystore; entries cannot be added to one that has not been
        // loaded.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases are the stream positions "0", "1" and so on, so each certificate gets its
            // own entry; each stream is closed here after it is read, so callers hand over
            // ownership.
            keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
            certificate.close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // The factory may return several kinds of trust manager; the first X509 one is used, and
        // if there is none the method throws.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    private static KeyManager[] keyManagersFor(InputStream bksFile, String password) throws Exception {
        // Both the file and the password are needed; if either is null, no client certificate is
        // offered.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The keystore password also unlocks the key entries, so they must share it.
        kmf.init(clientKeyStore, password.toCharArray());
        return kmf.getKeyManagers();
    }

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
