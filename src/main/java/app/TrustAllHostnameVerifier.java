package app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

final class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * The hostname must match the server's certificate, as OkHttp checks by default.
     */

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
