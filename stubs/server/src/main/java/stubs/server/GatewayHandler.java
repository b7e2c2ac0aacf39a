/*
 * Stand-in for the app's back end (a test/run fixture, not the real service): the payment gateway,
 * served under gateway/. It answers every call as unpaid (declined) unless a test has called
 * StubServer.setGatewayPaid(true). This is the place where the gateway's exact calls (the SDK's
 * mobile.xml load and mobile_complete.xml completion, with their XML shapes) are to be shaped.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public final class GatewayHandler implements HttpHandler {

    private volatile boolean paid;

    void setPaid(boolean paid) {
        this.paid = paid;
    }

    boolean isPaid() {
        return paid;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            String xml = paid
                    ? "<response><status>A</status><payment><message>Payment approved.</message></payment></response>"
                    : "<response><status>D</status><payment><message>Payment declined.</message></payment></response>";
            StubServer.send(ex, 200, "application/xml; charset=utf-8", xml);
        }
    }
}
