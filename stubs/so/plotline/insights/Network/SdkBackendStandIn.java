// Stand-in for the in-app flows SDK's backend (not rebuilt): a small local HTTP server for the SDK's
// POST /sdk/... calls. It keeps every call (path and JSON body); /sdk/init is answered with the widgets
// given to it (widgets()), /sdk/campaign/trigger with the flow given for the call's event (flow()), every
// other call with an empty JSON object. start() points the SDK's setting "plotline.api.url" at it.
package so.plotline.insights.Network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkBackendStandIn {
    public static final String URL_PROPERTY = "plotline.api.url";

    /** One call as the server got it. */
    public static final class Call {
        public final String path;
        public final String body;

        Call(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private volatile String widgets = "[]";
    private final java.util.Map<String, String> flows = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;

    /** The widgets (a JSON array) /sdk/init answers with from now on. */
    public void widgets(String jsonArray) {
        this.widgets = jsonArray;
    }

    /** The flow (a JSON object) a campaign trigger for this event is answered with from now on. */
    public void flow(String eventName, String flowJson) {
        flows.put(eventName, flowJson);
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(URL_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        calls.add(new Call(path, body.toString(StandardCharsets.UTF_8.name())));
        String answer = path.equals("/sdk/init") ? "{\"widgets\":" + widgets + "}" : "{}";
        if (path.equals("/sdk/campaign/trigger")) {
            try {
                String flow = flows.get(new org.json.JSONObject(body.toString(StandardCharsets.UTF_8.name())).optString("eventName"));
                if (flow != null) answer = "{\"flow\":" + flow + "}";
            } catch (org.json.JSONException ignored) {
                // not an event: no flow
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
