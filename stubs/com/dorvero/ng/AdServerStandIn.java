// Stand-in for the ad SDK's servers (not rebuilt): a small local HTTP server for the ad-spot query
// (POST <base>/query) and the app config (GET). It keeps the queries it got; a query is answered with
// no fill (no seat bids) unless a VAST document was given (fill()), which comes back as the bid of each
// tag asked for, marked for the SDK's VAST video renderer (ext.modules.render.signature). The app config
// is an empty object. start() points the SDK's two base-URL settings, "vmax.adspot.url" and
// "vmax.appconfig.url", at it.
package com.dorvero.ng;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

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

public final class AdServerStandIn {
    public static final String ADSPOT_PROPERTY = "vmax.adspot.url";
    public static final String APP_CONFIG_PROPERTY = "vmax.appconfig.url";

    private final List<JSONObject> queries = new CopyOnWriteArrayList<>();
    private volatile String vast;
    private HttpServer server;

    /** Queries from now on get this VAST document as the bid of each tag asked for; null means no fill. */
    public void fill(String vastXml) {
        this.vast = vastXml;
    }

    /** The ad-spot queries received, as JSON. */
    public List<JSONObject> queries() {
        return new ArrayList<>(queries);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty(ADSPOT_PROPERTY, base + "/{accountkey}/adspot/1.0.1");
        System.setProperty(APP_CONFIG_PROPERTY, base + "/{accountkey}/app-config/{acs-endpoint-version}/{appid}");
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(ADSPOT_PROPERTY);
        System.clearProperty(APP_CONFIG_PROPERTY);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer = "{}";
        try {
            if (exchange.getRequestURI().getPath().endsWith("/query")) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    in.transferTo(body);
                }
                JSONObject query = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
                queries.add(query);
                JSONArray bids = new JSONArray();
                JSONArray imps = query.optJSONArray("imp");
                for (int i = 0; vast != null && imps != null && i < imps.length(); i++) {
                    // the render module that plays the bid: a registered VAST signature (wrapper or inline)
                    JSONObject render = new JSONObject().put("signature",
                            vast.contains("<Wrapper") ? "iab.instreamvideowrapper" : "iab.instreamvideo");
                    bids.put(new JSONObject().put("id", "bid-" + i).put("impid", imps.getJSONObject(i).getString("tagid"))
                            .put("mtype", 2).put("adm", vast)
                            .put("ext", new JSONObject().put("modules", new JSONObject().put("render", render))));
                }
                JSONArray seatbid = new JSONArray();
                if (bids.length() > 0) seatbid.put(new JSONObject().put("group", 0).put("bid", bids));
                answer = new JSONObject().put("id", "response-" + queries.size()).put("seatbid", seatbid).toString();
            }
        } catch (Exception e) {
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
