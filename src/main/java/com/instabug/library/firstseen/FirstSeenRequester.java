/*
 * Builds a GET request to the first-seen endpoint with the app version as a header and sends it
 * through a network manager. It turns the raw response into a JSON object for the caller's
 * callbacks. Status 200 yields the parsed body, or an empty object when there is no body. Other
 * statuses and JSON parse errors are reported through onFailed.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstSeenRequester {
    private static FirstSeenRequester instance;
    private final NetworkManager networkManager = new NetworkManager();

    private FirstSeenRequester() {
    }

    /**
     * Creates the shared requester on the first call and returns that same object afterwards.
     */
    public static FirstSeenRequester getInstance() {
        if (instance == null) {
            instance = new FirstSeenRequester();
        }
        return instance;
    }

    public void fetchFirstSeen(final Context context, final Request.Callbacks<JSONObject, Throwable> callbacks) {
        // With a null context or null callbacks nothing is sent and no callback runs.
        if (context != null && callbacks != null) {
            InstabugSDKLogger.d("IBG-Core", "fetch first_seen");
            Request.Builder builder = new Request.Builder().endpoint("/first_seen").method("GET");
            addAppVersionHeader(context, builder);
            Request request = builder.build();
            StringBuilder sb = new StringBuilder("First seen request started: ");
            sb.append(request);
            InstabugSDKLogger.d("IBG-Core", sb.toString());
            this.networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
                public void handleFailure(Throwable error) {
                    StringBuilder sb = new StringBuilder("getCurrentAppVersionFirstSeen got error: ");
                    sb.append(error.getMessage());
                    InstabugSDKLogger.e("IBG-Core", sb.toString(), error);
                    callbacks.onFailed(error);
                }

                // Logs the status code, and the whole response at verbose level, before branching
                // on the status.
                public void handleResponse(RequestResponse requestResponse) {
                    if (requestResponse != null) {
                        StringBuilder sb = new StringBuilder("getCurrentAppVersionFirstSeen Succeeded, Response code: ");
                        sb.append(requestResponse.getResponseCode());
                        InstabugSDKLogger.d("IBG-Core", sb.toString());
                        StringBuilder sb2 = new StringBuilder("Response: ");
                        sb2.append(requestResponse);
                        InstabugSDKLogger.v("IBG-Core", sb2.toString());
                        // Only exactly 200 counts as success; a 204, for example, becomes a
                        // failure whose message ends with the code.
                        if (requestResponse.getResponseCode() == 200) {
                            try {
                                // A missing body still counts as success and is passed on as an
                                // empty JSON object, which the manager treats as having no
                                // first_seen key.
                                if (requestResponse.getResponseBody() != null) {
                                    callbacks.onSucceeded(new JSONObject((String) requestResponse.getResponseBody()));
                                } else {
                                    callbacks.onSucceeded(new JSONObject());
                                }
                            } catch (JSONException e) {
                                StringBuilder sb3 = new StringBuilder("getCurrentAppVersionFirstSeen got JSONException: ");
                                sb3.append(e.getMessage());
                                InstabugSDKLogger.e("IBG-Core", sb3.toString(), e);
                                callbacks.onFailed(e);
                            }
                        } else {
                            StringBuilder sb4 = new StringBuilder("getCurrentAppVersionFirstSeen got error with response code:");
                            sb4.append(requestResponse.getResponseCode());
                            callbacks.onFailed(new Throwable(sb4.toString()));
                        }
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    handleFailure(error);
                }

                @Override
                public void onSucceeded(RequestResponse requestResponse) {
                    handleResponse(requestResponse);
                }
            });
        }
    }

    private void addAppVersionHeader(Context context, Request.Builder builder) {
        // Attaches the current app version as the app-version request header.
        builder.addHeader(new RequestParameter("app-version", DeviceStateProvider.getAppVersion(context)));
    }
}
