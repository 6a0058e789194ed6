// Stand-in for Instabug's InstabugOkhttpInterceptor: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Passes every request straight on; nothing is captured. */
public class InstabugOkhttpInterceptor implements Interceptor {
    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
