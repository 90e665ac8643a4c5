/*
 * Builds an SSLContext that trusts one X.509 certificate, decoded from a Base64 string held in a
 * static field. Set that field with setCertificateData before you construct a helper, because the
 * constructor reads it right away. The constructor decodes the certificate, places it in an empty
 * in-memory KeyStore and initialises the trust managers from that store. Any failure sets the
 * "isNeedToGetCert" flag in the caller's Bundle. The stack trace is printed and nothing is thrown,
 * so getSslContext may return null.
 */
package com.cmic.sso.sdk.network.ssl;

import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CertificateHelper {
    /**
     * Static and shared by every instance, so a later setCertificateData call affects every helper
     * built after it.
     */
    private static String certificateData = "";
    private X509Certificate certificate;
    private SSLContext sslContext;
    private Bundle bundle;

    public static void setCertificateData(String data) {
        certificateData = data;
    }

    public CertificateHelper(Bundle bundle) {
        this.bundle = bundle;
        loadCertificate();

        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, and a KeyStore must be loaded
            // before entries can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("cert", certificate);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // The result is null until this line runs, so an exception thrown earlier leaves
            // getSslContext returning null.
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (KeyStoreException | KeyManagementException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Reports the failure through the caller's Bundle rather than throwing, so the caller
            // must check the flag.
            bundle.putBoolean("isNeedToGetCert", true);
            e.printStackTrace();
        }
    }

    private void loadCertificate() {
        // The constructor is the only caller shown, so the certificate field is still null at this
        // point.
        if (certificate == null) {
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                // Base64.DEFAULT accepts line breaks in the encoded text.
                byteArrayInputStream = new ByteArrayInputStream(Base64.decode(certificateData.getBytes(), Base64.DEFAULT));
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
            } catch (Exception e) {
                bundle.putBoolean("isNeedToGetCert", true);
                e.printStackTrace();
            } finally {
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public SSLContext getSslContext() {
        return sslContext;
    }
}
