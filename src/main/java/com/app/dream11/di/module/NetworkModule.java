package com.app.dream11.di.module;

import android.app.Application;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.IEventDataProvider;

import common.DeviceInfoLoader;
import common.NetworkClient;
import o.Device;
import o.HttpClient;

/**
 * Provides the network side of the service graph: the device, the HTTP client for the app
 * backend and the event data. The backend's base URL is the setting "app.backend.url" (a system
 * property), by default a server on this machine.
 */
public class NetworkModule {
    public static final String BASE_URL_SETTING = "app.backend.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private final Application application;
    private final IEventDataProvider eventData;

    public NetworkModule(Application application, IEventDataProvider eventData) {
        this.application = application;
        this.eventData = eventData;
    }

    public Device provideDevice() {
        return new Device(application);
    }

    /** The backend's client: device and auth headers, token refresh and retry (NetworkClient). */
    public HttpClient provideHttpClient() {
        NetworkClient client = NetworkClient.create(this, DeviceInfoLoader.load(application));
        return new HttpClient(client.getOkHttpClient(), client.getBaseUrl());
    }

    public IEventDataProvider provideEventDataProvider() {
        return eventData;
    }

    /** The common event data the backend calls carry. */
    public IEventDataProvider getConfig() {
        return eventData;
    }

    /**
     * The failure a backend call answered with, paired with its HTTP code: the error's codes and
     * texts from the JSON body (top level or under "error") and the called end point; the error is
     * null when the body is not JSON.
     */
    public static kotlin.Pair<ErrorModel, Integer> parseError(int errorCode, String message, String url) {
        ErrorModel errorModel = null;
        if (message != null) {
            try {
                org.json.JSONObject body = new org.json.JSONObject(message);
                org.json.JSONObject error = body.optJSONObject("error");
                if (error == null) error = body;
                errorModel = new ErrorModel(error.optString("code", null), error.optString("msgTitle", null),
                        error.optString("message", error.optString("msgText", null)));
                errorModel.getError().setMsgCode(error.optString("msgCode", null));
                errorModel.getError().setHttpCode(errorCode);
                errorModel.getError().setApiEndPoint(url);
            } catch (org.json.JSONException e) {
                errorModel = null;
            }
        }
        return new kotlin.Pair<>(errorModel, errorCode);
    }
}
