// Stand-in for Instabug's InstabugOkhttpInterceptor (the SDK's OkHttp add-on, not served): captures each
// call passing through the client (URL, request headers and body, response code, headers and body),
// hands the capture to the app's network-log listener and keeps what the listener returns (a null
// return drops the log) in memory, where the SDK would attach it to its reports; getCapturedLogs reads
// them back. The call itself goes on unchanged.
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class InstabugOkhttpInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024L * 1024;
    private static final List<NetworkLogSnapshot> captured = new ArrayList<>();

    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NetworkLogSnapshot log = new NetworkLogSnapshot(request.url().toString(), toMap(request.headers()),
                bodyOf(request), toMap(response.headers()), response.peekBody(MAX_BODY).string(), response.code());
        if (listener != null) {
            log = listener.onNetworkLogCaptured(log);
        }
        if (log != null) {
            synchronized (captured) {
                captured.add(log);
            }
        }
        return response;
    }

    /** The network logs kept so far, oldest first. */
    public static List<NetworkLogSnapshot> getCapturedLogs() {
        synchronized (captured) {
            return new ArrayList<>(captured);
        }
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    private static String bodyOf(Request request) throws IOException {
        if (request.body() == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
