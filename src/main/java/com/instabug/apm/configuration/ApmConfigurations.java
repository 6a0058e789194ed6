/*
 * Declares the APM settings surface as getter/setter pairs, read-only queries and some write-only
 * setters, with no behaviour of its own. Per-feature lookups take a String key. Several reset and
 * clear methods sit side by side, and which state each touches is left to the implementation, so
 * callers should not assume one implies another.
 */
package com.instabug.apm.configuration;

public interface ApmConfigurations {

    int getTraceLimit();

    void setNetworkEnabled(boolean enabled);

    void setUploadEnabled(boolean enabled);

    boolean isNetworkEnabled();

    void setLowMemory(boolean lowMemory);

    boolean isUploadEnabled();

    boolean isLowMemory();

    /**
     * One of seven separate reset or clear entry points (reset, resetSettings, clearCache,
     * clearFlags, clearFeatures, resetLimits, resetCounters); the interface does not relate them,
     * so calling one is not shown to cover another.
     */
    void reset();

    void resetSettings();

    int getMaxSpans();

    /**
     * Time-valued members such as start time, timeouts, ages, intervals and timestamps are plain
     * longs; the interface fixes no unit, so check the implementation before mixing them.
     */
    long getStartTime();

    boolean isBackgroundEnabled();

    boolean isTracingEnabled();

    int getSpanLimit();

    long getSessionTimeout();

    void clearCache();

    boolean isAppLaunchEnabled();

    boolean isColdStartEnabled();

    boolean isCrashEnabled();

    boolean isNetworkLogging();

    boolean isScreenEnabled();

    boolean isRecordingEnabled();

    long getMaxAge();

    boolean isSyncEnabled();

    boolean isRemoteEnabled();

    int getBatchSize();

    long getExpiryTime();

    /**
     * A float rate read by getRate, kept apart from the int sample rate and the float retry rate.
     */
    void setRate(float rate);

    void setTraceLimit(int traceLimit);

    void setStartTime(long startTime);

    void setBackgroundEnabled(boolean enabled);

    /**
     * First of four per-feature boolean checks on the same name string (with isFeatureEnabled,
     * isFeatureAvailable and isFeatureAllowed); the interface does not relate them.
     */
    boolean isFeatureActive(String feature);

    void cacheSettings();

    /**
     * Returns long per key, like getFeatureTimestamp; the result for an unknown key is up to the
     * implementation.
     */
    long getFeatureLimit(String featureKey);

    void setRetryRate(float rate);

    void setMaxSpans(int maxSpans);

    void setSessionTimeout(long timeout);

    /**
     * Independent of setTracingOn and isTracingOn, a second tracing flag.
     */
    void setTracingEnabled(boolean enabled);

    boolean isStale();

    boolean isDirty();

    void setSpanLimit(int spanLimit);

    void setMaxAge(long age);

    void setAppLaunchEnabled(boolean enabled);

    boolean isUploading();

    boolean isFeatureEnabled(String feature);

    long getLastFlushTime();

    int getSampleRate();

    long getFeatureTimestamp(String featureKey);

    void setBatchSize(int batchSize);

    void setExpiryTime(long expiryTime);

    void setColdStartEnabled(boolean enabled);

    boolean isRunning();

    void setSampleRate(int sampleRate);

    void setLastFlushTime(long lastFlushTime);

    void setCrashEnabled(boolean enabled);

    boolean isRequestPending();

    boolean isFeatureAvailable(String feature);

    boolean isReady();

    void setRetryCount(int value);

    void setNetworkRequestSize(long size);

    void setNetworkLogging(boolean enabled);

    boolean isAutoStart();

    boolean isFeatureAllowed(String feature);

    boolean isExperimental();

    void setPriority(int priority);

    /**
     * Write-only here, like setRecordingInterval, setUploadInterval, setDelay, setMinInterval,
     * setWindow and setMaxDuration: no matching getter exists in this interface.
     */
    void setNetworkResponseSize(long size);

    /**
     * Distinct from isScreenLoadingEnabled, which has no setter.
     */
    void setScreenEnabled(boolean enabled);

    boolean isStrictMode();

    long getLastSyncTime();

    long getSyncInterval();

    void setRecordingInterval(long interval);

    void setScreenRecording(boolean enabled);

    boolean isTracingOn();

    void setUploadInterval(long interval);

    void setSyncEnabled(boolean enabled);

    boolean isVerbose();

    boolean isDebugModeEnabled();

    void setDelay(long delay);

    void setRemoteEnabled(boolean enabled);

    boolean isBackgroundWatcher();

    void setMinInterval(long minInterval);

    void setStale(boolean stale);

    boolean isEncrypted();

    void setWindow(long window);

    void setDirty(boolean dirty);

    boolean isHeadless();

    void clearFlags();

    void setMaxDuration(long duration);

    void setUploading(boolean uploading);

    void clearFeatures();

    void setRunning(boolean running);

    void setRequestPending(boolean pending);

    boolean isBatchMode();

    long getNetworkRequestSize();

    void setReady(boolean ready);

    int getRetryCount();

    void setAutoStart(boolean auto);

    void resetLimits();

    void setExperimental(boolean experimental);

    float getRate();

    void setStrictMode(boolean strict);

    void setDebugModeEnabled(boolean debugModeEnabled);

    void setLastSyncTime(long time);

    void setSyncInterval(long interval);

    void resetCounters();

    void setTracingOn(boolean enable);

    void setVerbose(boolean value);

    boolean isAnrEnabled();

    void setBackgroundWatcher(boolean value);

    boolean isSessionValid();

    void setEncrypted(boolean encrypted);

    boolean isSettingsCached();

    int getPriority();

    void setHeadless(boolean headless);

    float getRetryRate();

    void setBatchMode(boolean batchMode);

    void setAnrEnabled(boolean anrEnabled);

    /**
     * Every member from here to the end is a read-only query with no setter, so only the
     * implementation sets these values.
     */
    boolean isPrivacyModeEnabled();

    boolean isApmEnabled();

    boolean isAppFlowEnabled();

    /** APM as a whole is on (the app flows and sanitization settings depend on it). */
    boolean isApmFeatureEnabled();

    /** Local caching of APM records is on. */
    boolean isCacheEnabled();

    /** Settings come from the remote configuration. */
    boolean isRemoteConfig();

    /** The company's plan includes APM. */
    boolean isEnabledForCompany();

    boolean isAutoUiTraceEnabled();

    /** The company's plan includes screen loading. */
    boolean isScreenLoadingAllowed();

    boolean isScreenLoadingEnabled();
}
