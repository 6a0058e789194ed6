// Stand-in for the video service's watermark (QuickMark) server (not rebuilt): a small local HTTP
// server answering the watermark client's GET ?token=&tag=&timelineHash= with a signed blob in the
// wire format of pbf2.Quickmark: a timeline of two watermark surfaces for the viewer (PNG images
// marked with the token's bytes, shown 2 s each), valid for an hour, to be fetched again after a
// minute, signed with HMAC-SHA256 under the key it was made with. A request carrying the hash of
// the viewer's current timeline is told to reuse it. A request without a token gets 401. It keeps
// the queries it got. The source's watermark URL (from JS) points at it.
package com.alneren.video.quickmarkview;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class WatermarkServer {
    public static final int SURFACE_WIDTH = 32;
    public static final int FIRST_SURFACE_HEIGHT = 8;

    private final String key;
    private final List<Map<String, String>> queries = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public WatermarkServer(String key) {
        this.key = key;
    }

    /** The query parameters of each request, in order. */
    public List<Map<String, String>> queries() {
        return new ArrayList<>(queries);
    }

    /** Starts on the loopback interface (a free port) and returns the watermark URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/quickmark/timeline", this::handle);
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/quickmark/timeline";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        queries.add(query);
        String token = query.get("token");
        if (token == null || token.isEmpty()) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try {
            body = blob(token, query.get("timelineHash"));
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] blob(String token, String knownHash) throws Exception {
        String hash = "tl-" + Integer.toHexString(token.hashCode());
        long now = System.currentTimeMillis() / 1000;
        ByteArrayOutputStream timeline = new ByteArrayOutputStream();
        CodedOutputStream tl = CodedOutputStream.newInstance(timeline);
        boolean reuse = hash.equals(knownHash);
        if (!reuse) {
            for (int i = 0; i < 2; i++) {
                ByteArrayOutputStream entry = new ByteArrayOutputStream();
                CodedOutputStream e = CodedOutputStream.newInstance(entry);
                e.writeBytes(1, ByteString.copyFrom(surface(token, FIRST_SURFACE_HEIGHT + i)));
                e.writeUInt32(2, 2000);
                e.flush();
                tl.writeBytes(1, ByteString.copyFrom(entry.toByteArray()));
            }
        }
        tl.writeUInt32(3, (int) (now + 3600));
        tl.writeUInt32(4, (int) now);
        tl.writeString(5, "stand-in");
        tl.writeString(6, hash);
        tl.writeUInt32(7, 60);
        if (reuse) tl.writeBool(8, true);
        tl.flush();
        byte[] timelineBytes = timeline.toByteArray();

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        CodedOutputStream b = CodedOutputStream.newInstance(blob);
        b.writeBytes(1, ByteString.copyFrom(timelineBytes));
        b.writeBytes(2, ByteString.copyFrom(mac.doFinal(timelineBytes)));
        b.writeString(3, "1");
        b.flush();
        return blob.toByteArray();
    }

    /** A PNG of SURFACE_WIDTH x height whose pixels carry the token's bytes. */
    private static byte[] surface(String token, int height) throws IOException {
        BufferedImage image = new BufferedImage(SURFACE_WIDTH, height, BufferedImage.TYPE_INT_ARGB);
        byte[] bytes = token.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length && i < SURFACE_WIDTH * height; i++) {
            image.setRGB(i % SURFACE_WIDTH, i / SURFACE_WIDTH, 0x40000000 | (bytes[i] & 0xff) * 0x010101);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
