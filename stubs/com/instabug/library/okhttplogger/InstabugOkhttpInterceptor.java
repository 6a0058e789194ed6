// Stand-in for Instabug's InstabugOkhttpInterceptor: captures each call as a network log, hands it to the app's listener
// (which may clean it) and keeps what the listener returns as the SDK's network log (the last 100); it uploads nothing.
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class InstabugOkhttpInterceptor implements Interceptor {
    private static final int MAX_LOGS = 100;
    private static final List<NetworkLogSnapshot> LOGS = new ArrayList<>();

    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NetworkLogSnapshot log = new NetworkLogSnapshot();
        log.setUrl(request.url().toString());
        log.setRequestHeaders(toMap(request.headers()));
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.setRequestBody(buffer.readUtf8());
        }
        log.setResponse(response.peekBody(64 * 1024).string());
        log.setResponseHeaders(toMap(response.headers()));
        NetworkLogSnapshot kept = listener != null ? listener.onNetworkLogCaptured(log) : log;
        if (kept != null) {
            synchronized (LOGS) {
                LOGS.add(kept);
                if (LOGS.size() > MAX_LOGS) LOGS.remove(0);
            }
        }
        return response;
    }

    /** The network logs kept so far, oldest first. */
    public static List<NetworkLogSnapshot> getNetworkLogs() {
        synchronized (LOGS) {
            return new ArrayList<>(LOGS);
        }
    }

    private static Map<String, String> toMap(okhttp3.Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (String name : headers.names()) map.put(name, headers.get(name));
        return map;
    }
}
