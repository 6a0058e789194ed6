/*
 * Reads the "traces" object from a configuration JSON and writes its enabled flag and limits into
 * an AppFlowConfigStore. When the object is missing or tracing is disabled, it resets the store
 * instead. applyJson is the entry point and chooses the handler; any throwable raised while
 * parsing is caught, reported and logged, so a malformed payload never reaches the caller.
 */
package com.instabug.apm.appflow.configuration;

import com.instabug.apm.configuration.ApmConfigurationListener;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import org.json.JSONObject;

public final class AppFlowConfigApplier implements ApmConfigurationListener {

    private static final String OBJECT_KEY = "traces";
    private static final String STATUS_KEY = "enabled";
    private static final String ATTRIBUTES_ENABLED_KEY = "attributes_enabled";
    private static final String LIMIT_PER_REQUEST_KEY = "limit_per_request";
    private static final String STORE_LIMIT_KEY = "store_limit";
    private static final String STORE_ATTRIBUTES_LIMIT_KEY = "store_attributes_limit";
    private static final String IDLING_TIME_THRESHOLD_MS_KEY = "idling_time_threshold_ms";

    private final AppFlowConfigStore configurationProvider;

    public AppFlowConfigApplier(AppFlowConfigStore configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void applyJson(JSONObject configurations) {
        // A null payload leaves the store exactly as it was, while a payload without "traces"
        // resets it.
        if (configurations == null) return;

        try {
            if (configurations.has(OBJECT_KEY))
                handleTracesConfiguration(configurations);
            else {
                handleNullConfiguration();
            }
        } catch (Throwable throwable) {
            String message = GenericExtKt.constructErrorMessage(null, throwable);
            InstabugCore.reportError(throwable, message);
            InstabugSDKLogger.e("IBG-Core", message, throwable);
        }
    }

    /**
     * Reached only when the "traces" key is absent.
     */
    private void handleNullConfiguration() {
        APMLogger.logSDKProtected("Can't parse app flow configurations, object is null.");
        reset();
    }

    private void handleTracesConfiguration(JSONObject configurations) {
        JSONObject traceConfig = configurations.optJSONObject(OBJECT_KEY);
        // If "traces" exists but is not an object, for example a boolean or JSON null, the method
        // returns here with the store untouched, unlike a missing key, which resets it.
        if (traceConfig == null) return;
        // A missing or non-boolean "enabled" counts as false, so tracing is off unless the payload
        // turns it on.
        boolean traceEnabled = traceConfig.optBoolean(STATUS_KEY, false);
        configurationProvider.setTracesEnabled(traceEnabled);
        // The flag is written before the reset, and limits are applied only when tracing is
        // enabled.
        if (!traceEnabled) {
            reset();
            return;
        }
        handleTraceLimits(traceConfig);
    }

    private void handleTraceLimits(JSONObject traceConfig) {
        AppFlowConfigStore store = configurationProvider;
        // A missing key falls back to its default: attributes on, 200 per request, a store limit
        // of 1000, 5 stored attributes, and an idle threshold of 60 * 1000 = 60000 ms.
        store.setAttributesEnabled(traceConfig.optBoolean(ATTRIBUTES_ENABLED_KEY, true));
        store.setLimitPerRequest(traceConfig.optInt(LIMIT_PER_REQUEST_KEY, 200));
        store.setStoreLimit(traceConfig.optInt(STORE_LIMIT_KEY, 1000));
        store.setStoreAttributesLimit(traceConfig.optInt(STORE_ATTRIBUTES_LIMIT_KEY, 5));
        store.setIdlingTimeThresholdMs(traceConfig.optInt(IDLING_TIME_THRESHOLD_MS_KEY, 60 * 1000));
    }

    @Override
    public void reset() {
        configurationProvider.reset();
    }
}
