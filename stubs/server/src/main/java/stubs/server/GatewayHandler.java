/*
 * Stand-in for the app's back end (a test/run fixture, not the real service): the payment gateway,
 * served under gateway/. It answers every payment as unpaid (declined) unless a test has called
 * StubServer.setGatewayPaid(true). The calls are the payment SDK's (com.elterix.mobile.sdk.task):
 *   POST gateway/mobile.xml           the request <mobile><store/><key/><tran><amount/>...</tran>...</mobile>;
 *                                     answers <Mobile><transaction> with the hosted page (orderRef) and
 *                                     a completion code (in amount and authCode, which the SDK sends back)
 *   GET  gateway/webview_pay.html     the hosted card page: "Pay" leads to webview_close.html,
 *                                     "Cancel" to webview_abort.html (both end the payment in the SDK)
 *   POST gateway/mobile_complete.xml  <Mobile><orderRef/><token/><authCode/></Mobile>; answers
 *                                     <Mobile><payment> status A (paid) or D (declined) </payment></Mobile>
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GatewayHandler implements HttpHandler {

    private volatile boolean paid;
    private final AtomicInteger next = new AtomicInteger(1);
    /** Completion code -> amount of each loaded payment. */
    private final Map<String, String> loaded = new ConcurrentHashMap<>();

    void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/gateway/";
            if (path.endsWith("/mobile.xml")) {
                StubServer.send(ex, 200, "application/xml; charset=utf-8", load(body, base));
            } else if (path.endsWith("/mobile_complete.xml")) {
                StubServer.send(ex, 200, "application/xml; charset=utf-8", complete(body));
            } else if (path.endsWith(".html")) {
                StubServer.send(ex, 200, "text/html; charset=utf-8", page(path, base));
            } else {
                StubServer.send(ex, 404, "text/plain", "Not found: " + path);
            }
        }
    }

    private String load(String body, String base) {
        String amount = tag(body, "amount");
        if (tag(body, "store").isEmpty() || tag(body, "key").isEmpty() || !amount.matches("\\d+(\\.\\d+)?")) {
            return "<Mobile><payment><status>E</status><message>Invalid request.</message></payment><status>E</status></Mobile>";
        }
        String code = "C" + next.getAndIncrement();
        loaded.put(code, amount);
        return "<Mobile><transaction><orderRef>" + base + "webview_pay.html?code=" + code + "</orderRef>"
                + "<authCode>" + code + "</authCode><currency>" + tag(body, "currency") + "</currency>"
                + "<amount>" + code + "</amount></transaction><status>P</status></Mobile>";
    }

    private String complete(String body) {
        String code = tag(body, "authCode");
        String reference = "R" + next.getAndIncrement();
        if (!loaded.containsKey(code)) {
            return payment("<status>E</status><message>Unknown transaction.</message>", reference);
        }
        if (!paid) {
            return payment("<status>D</status><code>0</code><message>Payment declined.</message>", reference);
        }
        return payment("<status>A</status><code>" + code.substring(1) + "00</code><message>Authorised</message>"
                + "<tranref>04000" + reference.substring(1) + "</tranref><cvv>Y</cvv><avs>X</avs><cardcode>VC</cardcode>"
                + "<cardfirst6>411111</cardfirst6><cardlast4>1111</cardlast4><ca_valid>1</ca_valid>", reference);
    }

    private static String payment(String fields, String reference) {
        return "<Mobile><payment>" + fields + "</payment><reference>" + reference + "</reference></Mobile>";
    }

    private static String page(String path, String base) {
        if (path.endsWith("/webview_pay.html")) {
            return "<html><body><h1>Card payment (stand-in)</h1>"
                    + "<a href=\"" + base + "webview_close.html\">Pay</a> <a href=\"" + base + "webview_abort.html\">Cancel</a>"
                    + "</body></html>";
        }
        return "<html><body>Closing...</body></html>";
    }

    /** The text of the first &lt;name&gt; element ("" when absent). */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }
}
