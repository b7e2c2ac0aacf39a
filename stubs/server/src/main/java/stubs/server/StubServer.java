/*
 * Stand-in for the app's back end (a test/run fixture, not the real service): the HTTP side of the
 * stub server. It answers on 127.0.0.1 only:
 *   POST suggestus/sg_main_processor.php     the app server's processes (state in Store)
 *   POST suggestus_internal/sgint_processes.php  the licence service, which always refuses
 *   POST upload.php                          multipart part "uploaded_file", kept in memory
 *   GET  uploads/..., docs/<name>.pdf, images/...  uploaded bytes, a generated PDF, a 1x1 PNG
 *   /gateway/...                             the payment gateway (GatewayHandler), unpaid by default
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers HTTP requests on the loopback address: handle strips leading slashes from the path and
 * chooses a reply by its suffix or prefix, passing app-server bodies to Store, keeping multipart
 * uploads in a concurrent map under a counted path, and building a PDF or PNG for document and
 * image paths, while /gateway/ goes to GatewayHandler. The constructor can put baseUrl into the
 * Store data in place of each {base} because HttpServer.create has already bound the port.
 */
public final class StubServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final Store store;
    private final GatewayHandler gateway = new GatewayHandler();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private volatile boolean log;

    private StubServer(HttpServer http, String dataFile) throws IOException {
        this.http = http;
        this.store = new Store(readData(dataFile).replace("{base}", baseUrl()));
        http.createContext("/", this::handle);
        http.createContext("/gateway/", gateway);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port); dataFile null = the bundled sample. */
    public static StubServer start(int port, String dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            return new StubServer(http, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The gateway answers unpaid (declined) unless a test sets it to paid. */
    public void setGatewayPaid(boolean paid) {
        gateway.setPaid(paid);
    }

    /** The code made by the last sendVerificationToken (null before any). */
    public String lastVerificationCode() {
        return store.lastVerificationCode();
    }

    /** The rows of one table as JSON: what the app has written there, for tests. */
    public String tableJson(String table) {
        return store.tableJson(table);
    }

    /** Runs alone: port from -Dstub.port (default 8089), data file from -Dstub.data. */
    public static void main(String[] args) {
        StubServer server = start(Integer.getInteger("stub.port", 8089), System.getProperty("stub.data"));
        server.log = true;
        System.out.println("Stub server (stand-in for the app's back end) at " + server.baseUrl());
    }

    private static String readData(String dataFile) throws IOException {
        if (dataFile != null && !dataFile.isEmpty()) {
            return Files.readString(Paths.get(dataFile), StandardCharsets.UTF_8);
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IOException("stub-data.json is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (log) {
                String text = new String(body, 0, Math.min(body.length, 160), StandardCharsets.UTF_8).replaceAll("\\s+", " ");
                System.out.println("stub: " + ex.getRequestMethod() + " /" + path + (text.startsWith("{") ? " " + text : ""));
            }
            if (path.endsWith("sg_main_processor.php")) {
                send(ex, 200, "application/json; charset=utf-8", store.process(new String(body, StandardCharsets.UTF_8)));
            } else if (path.endsWith("sgint_processes.php")) {
                send(ex, 200, "application/json; charset=utf-8", licence(ex.getRequestHeaders().getFirst("sgIntProcess")));
            } else if (path.endsWith("upload.php")) {
                send(ex, 200, "application/json; charset=utf-8", upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (uploads.containsKey(path)) {
                send(ex, 200, contentType(path), uploads.get(path));
            } else if (path.startsWith("docs/")) {
                send(ex, 200, "application/pdf", pdf(path.substring(5)));
            } else if (path.startsWith("images/")) {
                send(ex, 200, "image/png", PNG);
            } else {
                send(ex, 404, "text/plain", "Not found: /" + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** The licence service: it refuses the footprint and has no licence for the device. */
    private static JsonObject licence(String process) {
        JsonObject reply = new JsonObject();
        if ("sgIntSessionToken".equalsIgnoreCase(process)) {
            reply.addProperty("returnCode", "false");
            reply.addProperty("licenseStatus", "false");
            reply.addProperty("sessionToken", "");
            reply.addProperty("message", "This device is not licensed.");
        } else {
            reply.addProperty("return_AppIdentifier", "false");
        }
        return reply;
    }

    /** Keeps the bytes of part "uploaded_file" and answers the URL that serves them. */
    private JsonObject upload(String contentType, byte[] body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "failed");
        reply.addProperty("url", "");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            return reply;
        }
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"uploaded_file\"")) {
                continue;
            }
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String name = (f.find() ? f.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String path = "uploads/" + uploadCount.incrementAndGet() + "-" + name;
            uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
            reply.addProperty("result", "success");
            reply.addProperty("url", baseUrl() + path);
            return reply;
        }
        return reply;
    }

    private static String contentType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    /** A one-page PDF that shows the document's name. */
    static byte[] pdf(String name) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + name.replaceAll("[^A-Za-z0-9 ._-]", " ") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
