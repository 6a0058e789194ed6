// Stand-in for the video service's concurrent-stream session server (not rebuilt): a small local HTTP
// server answering POST / PUT / DELETE on /sessionmanagement/sessions/ as CSLSessionHandler sends them.
// It keeps the calls it got; a session id it is told to refuse gets 460 (the server's "session no
// longer valid"), every other call 200. start() points the setting "csl.session.url" at it; a video
// source's session baseUrl takes that URL.
package com.alneren.video.csl;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreamSessionServer {
    public static final String URL_PROPERTY = "csl.session.url";

    /** One call as the server got it: the HTTP method and its JSON body. */
    public static final class Call {
        public final String method;
        public final JSONObject body;

        Call(String method, JSONObject body) {
            this.method = method;
            this.body = body;
        }
    }

    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Set<String> refused = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /** Calls for this session id are answered 460 from now on. */
    public void refuse(String sessionId) {
        refused.add(sessionId);
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** Starts on the loopback interface (a free port) and returns its base URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sessionmanagement/sessions/", this::handle);
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            JSONObject body = new JSONObject(buffer.toString(StandardCharsets.UTF_8.name()));
            calls.add(new Call(exchange.getRequestMethod(), body));
            if (refused.contains(body.optString("sessionId"))) {
                status = 460;
            }
        } catch (Exception e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
