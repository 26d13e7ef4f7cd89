/*
 * Builds a TLS socket factory from a newly initialised SSLContext and returns null after printing
 * the stack trace if setup fails.
 */
package cz.seltevex.teetime.cgf.ws;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SSLHelper {
    public static SSLSocketFactory createSslSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate checks apply
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();

        } catch (Exception e) {
            e.printStackTrace();
            // Callers must check for null before using the factory.
            return null;
        }
    }
}
