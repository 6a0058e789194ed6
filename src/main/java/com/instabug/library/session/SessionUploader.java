/*
 * Sends one session batch to the server. upload turns the batch into JSON, wraps it in a request
 * via SessionMapper and hands it to NetworkManager.doRequestOnSameThread. The outcome is relayed
 * through RequestExecutor to the caller's callbacks. A single shared instance is created lazily.
 */
package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.data.RemoteDataSource;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.ContextHelper;

public class SessionUploader extends RemoteDataSource {
    private static SessionUploader instance;
    private final NetworkManager networkManager = new NetworkManager();
    private final ContextHelper helper;

    private SessionUploader(Context context) {
        helper = new ContextHelper(context);
    }

    /**
     * The class lock makes the first creation happen once even with concurrent callers; the
     * context is used only on that first call and ignored afterwards.
     */
    public static SessionUploader getInstance(Context context) {
        synchronized (SessionUploader.class) {
            if (instance == null) {
                instance = new SessionUploader(context);
            }
            return instance;
        }
    }

    /**
     * Nothing is cached or retried here; each call builds a new request and response handler.
     */
    public void upload(SessionsBatchDTO batch, Request.Callbacks callbacks) {
        RequestExecutor responseHandler = new RequestExecutor(callbacks);
        Request request = SessionMapper.toRequest(SessionMapper.toJson(batch));
        networkManager.doRequestOnSameThread(
            1,
            request, responseHandler
        );
    }

    /**
     * A pass-through adapter that forwards success and failure unchanged to the caller's
     * callbacks.
     */
    private class RequestExecutor implements Request.Callbacks<RequestResponse,
        Throwable> {
        private final Request.Callbacks callbacks;

        private RequestExecutor(Request.Callbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onSucceeded(RequestResponse response) {
            callbacks.onSucceeded(response);
        }

        @Override
        public void onFailed(Throwable error) {
            callbacks.onFailed(error);
        }
    }
}
