package app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * Always verify success
     */

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
