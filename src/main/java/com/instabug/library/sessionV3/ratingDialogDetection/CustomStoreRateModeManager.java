/*
 * Tags rating-dialog JSON with a custom store rate mode under the key "csr".
 * onCustomRatingApiInvoked records the session time of a custom rating call on the executor, but
 * only while v3 sessions, rate detection and its csr flag are all enabled, app data is ready and a
 * current session exists; reset clears that time on the executor too. applyCustomRateMode then
 * adds csr 1 while the dialog's session time is within the configured custom rate duration of the
 * recorded start, or 2 once it is past. With no start recorded, or with the feature off, the JSON
 * is returned unchanged.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionEventDispatcher;
import com.instabug.library.sessionV3.providers.AppDataProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.LogExtKt;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class CustomStoreRateModeManager implements CustomRateModeProvider {
    /**
     * Null until a qualifying custom rating call; it is set and cleared only by tasks on the
     * executor, and applyCustomRateMode reads it directly.
     */
    private Long customRateStartTime;
    private final AppDataProvider appDataProvider;
    private final RateDetectionConfigurations rateDetectionConfigurations;
    private final SessionConfigurations sessionConfigurations;
    private final Executor executor;

    public CustomStoreRateModeManager(AppDataProvider appDataProvider,
            RateDetectionConfigurations rateDetectionConfigurations,
            SessionConfigurations sessionConfigurations, Executor executor) {
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigurations = rateDetectionConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    // 2 once the custom rate duration has passed, otherwise 1
    private int getCsrMode(long sessionTime) {
        return isCustomRateExpired(sessionTime) ? 2 : 1;
    }

    private boolean isCustomRateExpired(long sessionTime) {
        Long startTime = customRateStartTime;
        // A null start counts as 0. The comparison is strict: a start of 1,000, a duration of 500
        // and a session time of 1,500 give exactly 500, which is not over the limit, so the mode
        // is 1.
        return sessionTime - (startTime != null ? startTime.longValue() : 0L)
                > rateDetectionConfigurations.getCustomRateDuration();
    }

    @Override
    public String applyCustomRateMode(long sessionTime, String dialogJsonString) {
        Long startTime = customRateStartTime;
        // The configuration is checked again here, so turning the feature off after a start was
        // recorded stops the tagging.
        if (startTime != null && isCustomRateEnabled()) {
            String updatedJson = addCsrToJson(dialogJsonString, getCsrMode(sessionTime));
            // When parsing fails, addCsrToJson returns its input, so the caller gets back the
            // original string.
            if (updatedJson != null) {
                dialogJsonString = updatedJson;
            }
        }
        return dialogJsonString;
    }

    @Override
    public void reset() {
        executor.execute(() -> clearCustomRateStart(this));
    }

    private String addCsrToJson(String json, int csr) {
        try {
            // A null input becomes an empty object, so null JSON gives an object holding only the
            // mode, for example {"csr":2}.
            JSONObject object = orEmptyJson(json != null ? new JSONObject(json) : null);
            object.put("csr", csr);
            return object.toString();
        } catch (Throwable throwable) {
            String errorMessage = GenericExtKt.constructErrorMessage(
                    "Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data", throwable);
            InstabugCore.reportError(throwable, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, throwable);
            return json;
        }
    }

    private JSONObject orEmptyJson(JSONObject object) {
        return object == null ? new JSONObject() : object;
    }

    @Override
    public void onCustomRatingApiInvoked(long sessionTime) {
        executor.execute(() -> recordCustomRateStart(this, sessionTime));
    }

    private static void recordCustomRateStart(CustomStoreRateModeManager manager, long sessionTime) {
        // The checks run when the task executes, so they use the configuration at that moment; the
        // stored time is still the session time passed to the API call.
        if (manager.isCustomRateEnabled()
                && manager.appDataProvider.isAppDataReady()
                && SessionEventDispatcher.INSTANCE.getCurrentSession() != null) {
            manager.customRateStartTime = sessionTime;
            LogExtKt.logDebug("Custom Ratting Dialog API is invoked at " + sessionTime, null, false, 3, null);
        }
    }

    private boolean isCustomRateEnabled() {
        return sessionConfigurations.isV3Enabled()
                && rateDetectionConfigurations.isEnabled()
                && rateDetectionConfigurations.isCsrEnabled();
    }

    private static void clearCustomRateStart(CustomStoreRateModeManager manager) {
        manager.customRateStartTime = null;
    }
}
