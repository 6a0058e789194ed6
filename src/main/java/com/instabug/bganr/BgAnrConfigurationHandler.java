/*
 * Reads the background ANR toggle from a features response and stores it through BgAnrSettings.
 * The value is taken from the "crashes" object. The outcome is wrapped in a Result-like value, so
 * one error branch handles every parse failure. That branch builds a message, reports the error
 * and logs it under the "IBG-CR" tag.
 */
package com.instabug.bganr;

import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import java.util.Map;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import o.ResultWrappers;

import org.json.JSONObject;

public final class BgAnrConfigurationHandler implements ConfigurationsHandler {

    private final BgAnrSettings provider;

    public BgAnrConfigurationHandler(BgAnrSettings provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public void handle(Map map) {
        // Map-based configuration is passed to the interface's default implementation; this class
        // adds nothing for it.
        ConfigurationsHandler.DefaultImpls.handle(this, map);
    }

    @Override
    public void refreshConfiguration() {
    }

    @Override
    public void handleConfiguration(String response) {
        // Parsing failures are caught, reported and logged instead of being thrown.
        Object r;
        try {
            Result.Companion companion = Result.Companion;
            Object unit = null;
            // A null response or a missing "crashes" object gives null, and the settings are left
            // untouched. Invalid JSON throws JSONException, which is caught below.
            JSONObject j = response != null ? new JSONObject(response).optJSONObject("crashes") : null;
            // The setting is only updated when the "bg_anr" key is present.
            if (j != null && (j = j.has("bg_anr") ? j : null) != null) {
                // optBoolean gives false when the value is neither a boolean nor a "true"/"false"
                // string, so a malformed value turns the feature off.
                boolean enabled = j.optBoolean("bg_anr");
                provider.setBgAnrEnabled(enabled);
                unit = Unit.INSTANCE;
            }
            // On success the wrapped value is Unit if the setting was written, or null if it was
            // skipped; neither holds an error.
            r = ResultWrappers.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            r = ResultWrappers.constructor_impl(ResultWrappers.failure(throwable));
        }
        // Only a captured throwable is non-null here, so a skipped update is not reported.
        Throwable error = ResultWrappers.exceptionOrNull_impl(r);
        if (error != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", error);
            InstabugCore.reportError(error, errorMessage);
            InstabugSDKLogger.e("IBG-CR", errorMessage, error);
        }
    }
}
