// Stand-in for Instabug's NetworkManager. The crash-report backend is not rebuilt: relative endpoints go
// to the base URL in the system property "instabug.api.url" (by default a host under the reserved
// ".invalid" domain, so requests fail cleanly through onFailed). Only the members this app calls.
package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class NetworkManager {
    public static final String BASE_URL_PROPERTY = "instabug.api.url";
    private static final String DEFAULT_BASE_URL = "https://api.instabug.invalid/api/sdk/v3";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ibg-network");
        t.setDaemon(true);
        return t;
    });

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** Runs the request on the network thread; the feature name only labels it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void doRequest(String feature, int type, Request request, Request.Callbacks callbacks) {
        EXECUTOR.execute(() -> doRequestOnSameThread(type, request, callbacks));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void doRequestOnSameThread(int type, Request request, Request.Callbacks callbacks) {
        RequestResponse response;
        try {
            response = execute(request);
        } catch (Throwable t) {
            if (callbacks != null) {
                callbacks.onFailed(t);
            }
            return;
        }
        if (callbacks != null) {
            callbacks.onSucceeded(response);
        }
    }

    private RequestResponse execute(Request request) throws Exception {
        String target = request.getUrl() != null ? request.getUrl() : getBaseUrl() + request.getEndpoint();
        String method = request.getRequestMethod();
        boolean hasBody = !"GET".equals(method) && !"DELETE".equals(method);
        if (!hasBody && !request.getRequestBodyParameters().isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (RequestParameter p : request.getRequestBodyParameters()) {
                query.append(query.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
            }
            target += query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            for (RequestParameter header : request.getHeaders()) {
                connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            if (hasBody) {
                JSONObject body = new JSONObject();
                for (RequestParameter p : request.getRequestBodyParameters()) {
                    body.put(p.getKey(), p.getValue() == null ? JSONObject.NULL : p.getValue());
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            RequestResponse response = new RequestResponse();
            response.setResponseCode(connection.getResponseCode());
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            File file = request.getFileToDownload();
            if (file != null && connection.getResponseCode() < 400) {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream src = in; OutputStream out = new FileOutputStream(file)) {
                    copy(src, out);
                }
                response.setResponseBody(file);
            } else if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (InputStream src = in) {
                    copy(src, buffer);
                }
                response.setResponseBody(buffer.toString("UTF-8"));
            }
            if (response.getResponseCode() >= 400) {
                throw new Exception("Request " + request + " failed with code " + response.getResponseCode());
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
    }
}
