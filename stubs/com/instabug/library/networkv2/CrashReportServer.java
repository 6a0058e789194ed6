// Stand-in for the crash reporter's backend (not rebuilt): a small local HTTP server for the SDK's
// relative endpoints. It keeps every request it got and answers GET /first_seen with the time it first
// saw this install, POST /crashes/reports with a new report id, a path given an answer (answer()) with
// it, and any other call with an empty JSON object. start() points the SDK's setting "instabug.api.url" (NetworkManager.BASE_URL_PROPERTY) at it.
package com.instabug.library.networkv2;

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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashReportServer {

    /** One request as the server got it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String appVersionHeader;
        public final String body;

        Received(String method, String path, String appVersionHeader, String body) {
            this.method = method;
            this.path = path;
            this.appVersionHeader = appVersionHeader;
            this.body = body;
        }
    }

    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final long firstSeen = System.currentTimeMillis() / 1000;
    private HttpServer server;

    /** The JSON answered for this path (e.g. "/surveys") from now on. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** Starts on the loopback interface (a free port) and points the SDK at it; returns the base URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/api/sdk/v3";
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(NetworkManager.BASE_URL_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/sdk/v3", "");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        received.add(new Received(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("app-version"), body.toString(StandardCharsets.UTF_8.name())));
        String answer;
        if (path.equals("/first_seen")) {
            answer = "{\"first_seen\":" + firstSeen + "}";
        } else if (path.equals("/crashes/reports")) {
            answer = "{\"id\":\"report-" + received.size() + "\"}";
        } else {
            answer = answers.getOrDefault(path, "{}");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
