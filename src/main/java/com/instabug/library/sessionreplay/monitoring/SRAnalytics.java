/*
 * Holds per-session replay monitoring counters and converts them to and from JSON under a fixed
 * set of keys. toJson writes all eleven values, and AnalyticsJsonParser.fromJson reads the same
 * keys back, filling a zeroed instance through its setters. The counters and the storage-violation
 * flag are mutable; the session id and the errors set reference are fixed, though the set's
 * contents can still change. equals, hashCode and toString cover every field, and the copy methods
 * differ in whether the errors set is shared or duplicated.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.JsonSerializable;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents an analytics model used to store session replay monitoring analytics data
 */
public final class SRAnalytics implements JsonSerializable {
    /**
     * Has no members here and is built with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed at construction and required to be non-null; fromJson returns no instance without it.
     */
    private final String sessionId;
    /**
     * All counters are plain longs that default to 0 when built through the mask constructor. The
     * setters store values as given, with no range check.
     */
    private long ibgLogsCount;
    private long networkLogsCount;
    private long userStepsCount;
    private long screenshotsMetadataCount;
    private long screenshotsCount;
    private long samplingDrops;
    private long sessionStorageViolationDrops;
    private long screenshotsStorageViolationDrops;

    public void setIbgLogsCount(long value) {
        ibgLogsCount = value;
    }

    public void setNetworkLogsCount(long value) {
        networkLogsCount = value;
    }

    public long getIbgLogsCount() {
        return ibgLogsCount;
    }

    public long getNetworkLogsCount() {
        return networkLogsCount;
    }

    public void setScreenshotsMetadataCount(long value) {
        screenshotsMetadataCount = value;
    }

    public long getScreenshotsCount() {
        return screenshotsCount;
    }

    public long getScreenshotsMetadataCount() {
        return screenshotsMetadataCount;
    }

    public void setUserStepsCount(long value) {
        userStepsCount = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSessionStorageViolationDrops() {
        return sessionStorageViolationDrops;
    }

    public long getUserStepsCount() {
        return userStepsCount;
    }

    /**
     * A set bit keeps the source object's field and a clear bit takes the passed argument: bit 1
     * is sessionId, 2 ibgLogsCount, and so on up to 1024 for errors. Example: mask 2046 sets every
     * bit except 1, so only the session id is replaced and all counts, the flag and errors come
     * from the source.
     */
    public static SRAnalytics copy$default(
            SRAnalytics analytics,
            String sessionId,
            long ibgLogsCount,
            long networkLogsCount,
            long userStepsCount,
            long screenshotsMetadataCount,
            long screenshotsCount,
            long samplingDrops,
            long sessionStorageViolationDrops,
            long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation,
            Set errors,
            int mask,
            Object marker
    ) {
        // When bit 1024 is set, the source's own errors set is handed on, so the result shares
        // that set with the source.
        return analytics.copy(
            (mask & 1) != 0 ? analytics.sessionId : sessionId,
            (mask & 2) != 0 ? analytics.ibgLogsCount : ibgLogsCount,
            (mask & 4) != 0 ? analytics.networkLogsCount : networkLogsCount,
            (mask & 8) != 0 ? analytics.userStepsCount : userStepsCount,
            (mask & 16) != 0 ? analytics.screenshotsMetadataCount : screenshotsMetadataCount,
            (mask & 32) != 0 ? analytics.screenshotsCount : screenshotsCount,
            (mask & 64) != 0 ? analytics.samplingDrops : samplingDrops,
            (mask & 128) != 0 ? analytics.sessionStorageViolationDrops : sessionStorageViolationDrops,
            (mask & 256) != 0 ? analytics.screenshotsStorageViolationDrops : screenshotsStorageViolationDrops,
            (mask & 512) != 0 ? analytics.aggregateStorageViolation : aggregateStorageViolation,
            (mask & 1024) != 0 ? analytics.errors : errors
        );
    }

    /**
     * Any exception while building the object is caught, so serialization returns null instead of
     * throwing. The key names match the ones fromJson reads, so output of this method can be
     * parsed back.
     */
    @Override
    public JSONObject toJson() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONObject json = new JSONObject();
            json.put("session_id", this.sessionId);
            json.put("ibg_logs_count", this.ibgLogsCount);
            json.put("network_logs_count", this.networkLogsCount);
            json.put("user_steps_count", this.userStepsCount);
            json.put("screenshots_metadata_count", this.screenshotsMetadataCount);
            json.put("screenshots_count", this.screenshotsCount);
            json.put("sampling_drops", this.samplingDrops);
            json.put("session_storage_violation_drops", this.sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", this.screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", this.aggregateStorageViolation);
            // The errors set is wrapped in a JSONArray, so each error string becomes one array
            // element.
            json.put("errors", new JSONArray(this.errors));
            result = json;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        // A failed Result becomes null, which callers must be ready for.
        return (JSONObject) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Unlike the counters, this is a boolean; it defaults to false and is included in equality,
     * hashing and JSON.
     */
    private boolean aggregateStorageViolation;
    /**
     * The reference never changes, but the set itself can. fromJson adds parsed errors into it
     * after construction.
     */
    private final Set errors;
    public Set getErrors() {
        return this.errors;
    }

    /**
     * Null sessionId or errors is rejected immediately by the Intrinsics checks. The errors set is
     * stored as given, not copied, so the caller and this object share it.
     */
    public SRAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    public void setSamplingDrops(long value) {
        this.samplingDrops = value;
    }

    public void setScreenshotsCount(long value) {
        this.screenshotsCount = value;
    }

    public long getSamplingDrops() {
        return this.samplingDrops;
    }

    public void setScreenshotsStorageViolationDrops(long value) {
        this.screenshotsStorageViolationDrops = value;
    }

    public void setSessionStorageViolationDrops(long value) {
        this.sessionStorageViolationDrops = value;
    }

    public long getScreenshotsStorageViolationDrops() {
        return this.screenshotsStorageViolationDrops;
    }

    /**
     * Bits 2 to 1024 of the mask replace the matching argument with a default: 0 for counts, false
     * for the flag, and a new empty LinkedHashSet for errors. Bit 1 is never tested, so sessionId
     * always comes from the argument. fromJson passes 2046, which is bits 2 through 1024 together,
     * so all defaults apply even though errors is given as null.
     */
    public SRAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors, int mask, DefaultConstructorMarker marker) {
        this(sessionId,
                (mask & 2) != 0 ? 0L : ibgLogsCount,
                (mask & 4) != 0 ? 0L : networkLogsCount,
                (mask & 8) != 0 ? 0L : userStepsCount,
                (mask & 16) != 0 ? 0L : screenshotsMetadataCount,
                (mask & 32) != 0 ? 0L : screenshotsCount,
                (mask & 64) != 0 ? 0L : samplingDrops,
                (mask & 128) != 0 ? 0L : sessionStorageViolationDrops,
                (mask & 256) != 0 ? 0L : screenshotsStorageViolationDrops,
                (mask & 512) != 0 ? false : aggregateStorageViolation,
                (mask & 1024) != 0 ? new LinkedHashSet() : errors);
    }

    /** A copy holding the same counts and its own copy of the errors. */
    public SRAnalytics copy() {
        return new SRAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors == null ? new java.util.LinkedHashSet() : new java.util.LinkedHashSet(errors));
    }

    /**
     * Unlike the no-argument copy, the errors set passed in is stored without copying, so the new
     * object shares it with the caller.
     */
    public SRAnalytics copy(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        return new SRAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors);
    }

    /**
     * Fields are compared in declaration order and the first difference returns false. Errors are
     * compared as sets, so insertion order does not matter.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SRAnalytics)) {
            return false;
        } else {
            SRAnalytics analytics = (SRAnalytics) other;
            if (!Intrinsics.areEqual(this.sessionId, analytics.sessionId)) {
                return false;
            } else if (this.ibgLogsCount != analytics.ibgLogsCount) {
                return false;
            } else if (this.networkLogsCount != analytics.networkLogsCount) {
                return false;
            } else if (this.userStepsCount != analytics.userStepsCount) {
                return false;
            } else if (this.screenshotsMetadataCount != analytics.screenshotsMetadataCount) {
                return false;
            } else if (this.screenshotsCount != analytics.screenshotsCount) {
                return false;
            } else if (this.samplingDrops != analytics.samplingDrops) {
                return false;
            } else if (this.sessionStorageViolationDrops != analytics.sessionStorageViolationDrops) {
                return false;
            } else if (this.screenshotsStorageViolationDrops != analytics.screenshotsStorageViolationDrops) {
                return false;
            } else if (this.aggregateStorageViolation != analytics.aggregateStorageViolation) {
                return false;
            } else if (!Intrinsics.areEqual(this.errors, analytics.errors)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields equals uses, so equal objects
        // get equal hashes. Int overflow just wraps.
        int result = this.sessionId.hashCode();
        result = (result * 31 + Long.hashCode(this.ibgLogsCount)) * 31 + Long.hashCode(this.networkLogsCount);
        result = (result * 31 + Long.hashCode(this.userStepsCount)) * 31 + Long.hashCode(this.screenshotsMetadataCount);
        result = (result * 31 + Long.hashCode(this.screenshotsCount)) * 31 + Long.hashCode(this.samplingDrops);
        result = (result * 31 + Long.hashCode(this.sessionStorageViolationDrops)) * 31 + Long.hashCode(this.screenshotsStorageViolationDrops);
        // The boolean counts as 1 when true and 0 when false.
        int aggregateHash = this.aggregateStorageViolation ? 1 : 0;
        result = result * 31 + aggregateHash;
        result = (result * 31 + this.errors.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SRAnalytics(sessionId=" + this.sessionId + ", ibgLogsCount=" + this.ibgLogsCount + ", networkLogsCount=" + this.networkLogsCount + ", userStepsCount=" + this.userStepsCount + ", screenshotsMetadataCount=" + this.screenshotsMetadataCount + ", screenshotsCount=" + this.screenshotsCount + ", samplingDrops=" + this.samplingDrops + ", sessionStorageViolationDrops=" + this.sessionStorageViolationDrops + ", screenshotsStorageViolationDrops=" + this.screenshotsStorageViolationDrops + ", aggregateStorageViolation=" + this.aggregateStorageViolation + ", errors=" + this.errors + ')';
    }

    public boolean getAggregateStorageViolation() {
        return this.aggregateStorageViolation;
    }

    public void setAggregateStorageViolation(boolean value) {
        this.aggregateStorageViolation = value;
    }

    /**
     * Stateless singleton; INSTANCE is the only instance because the constructor is private.
     */
    public static final class AnalyticsJsonParser {
        public static final SRAnalytics.AnalyticsJsonParser INSTANCE = new SRAnalytics.AnalyticsJsonParser();

        private AnalyticsJsonParser() {
        }

        /**
         * Example: {"session_id":"s1","screenshots_count":3} yields an instance with id s1,
         * screenshotsCount 3, all other counts 0, flag false and empty errors. Any key that is
         * missing leaves its default in place.
         */
        public final SRAnalytics fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            Object fallback = null;

            Object result;
            try {
                Result.Companion companion = Result.Companion;
                JSONObject sessionIdSource;
                if (json.has("session_id")) {
                    sessionIdSource = json;
                } else {
                    sessionIdSource = null;
                }

                String sessionId;
                SRAnalytics analytics;
                // Only the presence of session_id decides whether a model is built. Without it,
                // analytics stays null, every setter below is skipped, and the method returns
                // null.
                if (sessionIdSource != null && (sessionId = sessionIdSource.optString("session_id")) != null) {
                    // Mask 2046 gives zero counts, false and a fresh empty errors set; the fields
                    // below then overwrite only the keys present in the JSON.
                    analytics = new SRAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null);
                } else {
                    analytics = null;
                }

                JSONObject ibgLogsSource;
                if (json.has("ibg_logs_count")) {
                    ibgLogsSource = json;
                } else {
                    ibgLogsSource = null;
                }

                if (ibgLogsSource != null) {
                    // optLong returns 0 when the value cannot be read as a number, so a malformed
                    // count becomes 0 rather than an error.
                    long ibgLogsCount = ibgLogsSource.optLong("ibg_logs_count");
                    if (analytics != null) {
                        analytics.setIbgLogsCount(ibgLogsCount);
                    }
                }

                JSONObject networkLogsSource;
                if (json.has("network_logs_count")) {
                    networkLogsSource = json;
                } else {
                    networkLogsSource = null;
                }

                if (networkLogsSource != null) {
                    long networkLogsCount = networkLogsSource.optLong("network_logs_count");
                    if (analytics != null) {
                        analytics.setNetworkLogsCount(networkLogsCount);
                    }
                }

                JSONObject userStepsSource;
                if (json.has("user_steps_count")) {
                    userStepsSource = json;
                } else {
                    userStepsSource = null;
                }

                if (userStepsSource != null) {
                    long userStepsCount = userStepsSource.optLong("user_steps_count");
                    if (analytics != null) {
                        analytics.setUserStepsCount(userStepsCount);
                    }
                }

                JSONObject screenshotsMetadataSource;
                if (json.has("screenshots_metadata_count")) {
                    screenshotsMetadataSource = json;
                } else {
                    screenshotsMetadataSource = null;
                }

                if (screenshotsMetadataSource != null) {
                    long screenshotsMetadataCount = screenshotsMetadataSource.optLong("screenshots_metadata_count");
                    if (analytics != null) {
                        analytics.setScreenshotsMetadataCount(screenshotsMetadataCount);
                    }
                }

                JSONObject screenshotsSource;
                if (json.has("screenshots_count")) {
                    screenshotsSource = json;
                } else {
                    screenshotsSource = null;
                }

                if (screenshotsSource != null) {
                    long screenshotsCount = screenshotsSource.optLong("screenshots_count");
                    if (analytics != null) {
                        analytics.setScreenshotsCount(screenshotsCount);
                    }
                }

                JSONObject samplingDropsSource;
                if (json.has("sampling_drops")) {
                    samplingDropsSource = json;
                } else {
                    samplingDropsSource = null;
                }

                if (samplingDropsSource != null) {
                    long samplingDrops = samplingDropsSource.optLong("sampling_drops");
                    if (analytics != null) {
                        analytics.setSamplingDrops(samplingDrops);
                    }
                }

                JSONObject sessionViolationSource;
                if (json.has("session_storage_violation_drops")) {
                    sessionViolationSource = json;
                } else {
                    sessionViolationSource = null;
                }

                if (sessionViolationSource != null) {
                    long sessionStorageViolationDrops = sessionViolationSource.optLong("session_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setSessionStorageViolationDrops(sessionStorageViolationDrops);
                    }
                }

                JSONObject screenshotsViolationSource;
                if (json.has("screenshots_storage_violation_drops")) {
                    screenshotsViolationSource = json;
                } else {
                    screenshotsViolationSource = null;
                }

                if (screenshotsViolationSource != null) {
                    long screenshotsStorageViolationDrops = screenshotsViolationSource.optLong("screenshots_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setScreenshotsStorageViolationDrops(screenshotsStorageViolationDrops);
                    }
                }

                JSONObject aggregateViolationSource;
                if (json.has("aggregate_storage_violation")) {
                    aggregateViolationSource = json;
                } else {
                    aggregateViolationSource = null;
                }

                if (aggregateViolationSource != null) {
                    boolean aggregateStorageViolation = aggregateViolationSource.optBoolean("aggregate_storage_violation");
                    if (analytics != null) {
                        analytics.setAggregateStorageViolation(aggregateStorageViolation);
                    }
                }

                // optJSONArray returns null when the key is absent or not an array, in which case
                // the errors set stays empty.
                JSONArray errorsArray = json.optJSONArray("errors");
                if (errorsArray != null) {
                    // The strings are added into the fresh set created by the mask constructor;
                    // duplicate entries collapse into one.
                    Set<String> errors = JsonExtKt.toMutableStringSet(errorsArray);
                    if (errors != null && analytics != null) {
                        Set currentErrors = analytics.getErrors();
                        if (currentErrors != null) {
                            currentErrors.addAll(errors);
                        }
                    }
                }

                result = analytics;
            }
            catch (Throwable throwable) {
                Result.Companion companion = Result.Companion;
                result = ResultKt.createFailure(throwable);
            }

            boolean failed;
            // An exception anywhere in parsing yields null rather than a partly filled model.
            if (result instanceof Result.Failure) {
                failed = true;
            } else {
                failed = false;
            }

            if (!failed) {
                fallback = result;
            }

            return (SRAnalytics) fallback;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
