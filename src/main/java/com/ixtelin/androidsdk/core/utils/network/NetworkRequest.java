/*
 * Runs one blocking HTTP request on the calling thread and reports the result once to the
 * callback. execute picks the call form from the number and types of its arguments, and send opens
 * the connection, writes the body, and reads the reply as UTF-8 text. Any failure becomes a
 * response with code -1.
 */
package com.ixtelin.androidsdk.core.utils.network;

import com.ixtelin.androidsdk.core.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * One HTTP request of the engagement SDK, run on the caller's (network) thread; the result goes to
 * the callback. execute takes the forms NetworkClient uses:
 * (method, url, body), ("GET", null, url), (gzip, method, url, body) and (url, bytes, headers, method).
 */
public class NetworkRequest {
    private static final String TAG = "NetworkRequest";
    private static final int TIMEOUT_MS = 30000;

    private final IxtelinNetworkCallback callback;

    public NetworkRequest(IxtelinNetworkCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void execute(Object... params) {
        // This check must come before the byte[] check below. For example, execute(true, "POST",
        // url, "{}") is read as (gzip, method, url, body).
        if (params.length == 4 && params[0] instanceof Boolean) {
            String body = (String) params[3];
            send((String) params[1], (String) params[2], body == null ? null : body.getBytes(StandardCharsets.UTF_8),
                    null, (Boolean) params[0]);
        } else if (params.length == 4 && (params[1] == null || params[1] instanceof byte[])) {
            send((String) params[3], (String) params[0], (byte[]) params[1], (Map<String, String>) params[2], false);
        } else if (params.length == 3 && "GET".equals(params[0])) {
            send("GET", (String) params[2], null, null, false);
        } else if (params.length == 3) {
            String body = (String) params[2];
            send((String) params[0], (String) params[1], body == null ? null : body.getBytes(StandardCharsets.UTF_8),
                    null, false);
        } else {
            // For an unrecognised shape, the callback gets -1 and no connection is opened.
            deliver(new NetworkResponse(-1, null, System.currentTimeMillis()));
        }
    }

    private void send(String method, String url, byte[] body, Map<String, String> headers, boolean gzip) {
        // The send time is taken before connecting, so the response's time includes connect and
        // transfer.
        long sentAt = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Headers passed by the caller are set after this, so they can replace this
            // Content-Type.
            connection.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A body passed with GET is never written.
            if (body != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                // Closing the stream finishes the gzip data before the response code is read.
                try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Error statuses of 400 and above are read from the error stream. That stream can be
            // null, which gives a null body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            deliver(new NetworkResponse(code, read(in), sentAt));
        } catch (Exception e) {
            Logger.e(TAG, "Request failed: " + e.getMessage(), null);
            deliver(new NetworkResponse(-1, null, sentAt));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Buffers the whole stream in 4 KB chunks and closes it, returning null for a null stream.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }

    private void deliver(NetworkResponse response) {
        if (callback != null) {
            callback.onComplete(response);
        }
    }
}
