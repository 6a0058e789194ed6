// Stand-in for the payment gateway's GraphQL server (billing, not served): a small local HTTP
// server that refuses every operation (a GraphQL error whose "error" attribute carries the code
// REFUSED and a message, the shape o.GraphQlErrorMapper reads), and answers verifyAndUpdateTxn as
// not paid (status 0). Only a test's own answer(...) or refuse(...) call makes an operation answer
// otherwise. start() points the app's "payment.gateway.url" setting (o.PaymentGraphqlApi) at it,
// and its "payment.analytics.url" setting at the gateway's analytics endpoint (POST /contentListener),
// which keeps the names of the events it receives.
package com.alralin.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentGatewayStandIn {
    public static final String URL_PROPERTY = "payment.gateway.url";
    public static final String ANALYTICS_URL_PROPERTY = "payment.analytics.url";
    public static final int DEFAULT_PORT = 8766;

    private static final Pattern OPERATION_IN_DOCUMENT = Pattern.compile("(?:query|mutation)\\s+(\\w+)");

    public static final String REFUSED = "REFUSED";

    /** GraphQL "data" objects by operation name; operations not listed are refused. */
    private final Map<String, String> graphQlData = new ConcurrentHashMap<>();
    /** Error code and message by operation name, for operations a test refuses in its own way. */
    private final Map<String, String[]> graphQlErrors = new ConcurrentHashMap<>();
    /** The variables of the last request of each operation. */
    private final Map<String, JsonObject> lastVariables = new ConcurrentHashMap<>();
    /** Names of the analytics events received, oldest first. */
    private final List<String> analyticsEvents = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public PaymentGatewayStandIn() {
        graphQlData.put("verifyAndUpdateTxn",
                "{\"verifyAndUpdateTxn\":{\"__typename\":\"VerifyAndUpdateTxn\",\"status\":false,\"amount\":0.0,"
                        + "\"merchantOrderNumber\":\"\",\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":0,"
                        + "\"statusName\":\"UNPAID\",\"orderId\":null,\"amount\":0.0,\"transactionId\":null,\"subStatus\":0,"
                        + "\"subStatusName\":\"UNPAID\",\"paymentMode\":null,\"currency\":\"INR\"}}}");
    }

    /** Makes an operation answer with this "data" object (for tests). */
    public void answer(String operationName, String dataJson) {
        graphQlData.put(operationName, dataJson);
        graphQlErrors.remove(operationName);
    }

    /** Makes an operation refuse with this error code and message (for tests). */
    public void refuse(String operationName, String code, String message) {
        graphQlData.remove(operationName);
        graphQlErrors.put(operationName, new String[] {code, message});
    }

    /** Starts on the loopback interface (port 0 picks a free one), sets the URL setting, returns it. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/contentListener", this::receiveAnalytics);
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty(ANALYTICS_URL_PROPERTY, base);
        String url = base + "graphql";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The variables the last request of this operation carried, or null if none came. */
    public JsonObject lastVariables(String operationName) {
        return lastVariables.get(operationName);
    }

    /** The analytics events received so far (their names). */
    public List<String> analyticsEvents() {
        return analyticsEvents;
    }

    private void receiveAnalytics(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement event : body.getAsJsonArray("events")) {
                analyticsEvents.add(event.getAsJsonObject().get("eventName").getAsString());
            }
        } catch (RuntimeException e) {
            // not an event batch: nothing kept
        }
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String reply;
        try {
            reply = graphQl(body);
        } catch (RuntimeException e) {
            reply = "{\"data\":null,\"errors\":[{\"message\":\"bad request\"}]}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String graphQl(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String name = request.has("operationName") && !request.get("operationName").isJsonNull()
                ? request.get("operationName").getAsString() : null;
        if (name == null && request.has("query")) {
            Matcher m = OPERATION_IN_DOCUMENT.matcher(request.get("query").getAsString());
            if (m.find()) name = m.group(1);
        }
        if (name != null && request.has("variables") && request.get("variables").isJsonObject()) {
            lastVariables.put(name, request.getAsJsonObject("variables"));
        }
        String data = name == null ? null : graphQlData.get(name);
        if (data == null) {
            String[] error = name == null ? null : graphQlErrors.get(name);
            if (error == null) {
                error = new String[] {REFUSED, "payment refused by the stand-in gateway: " + name};
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("code", error[0]);
            detail.addProperty("message", error[1]);
            JsonObject entry = new JsonObject();
            entry.addProperty("message", error[1]);
            entry.add("error", detail);
            return "{\"data\":null,\"errors\":[" + entry + "]}";
        }
        return "{\"data\":" + data + "}";
    }

    /** Runs the stand-in on its own: optional argument is the port (default 8766). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Stand-in payment gateway on " + new PaymentGatewayStandIn().start(port));
    }
}
