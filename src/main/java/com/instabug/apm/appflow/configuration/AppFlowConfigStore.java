/*
 * Holds the app flow settings that the config applier writes: the trace and attribute switches,
 * the per-request and store limits, and an idle threshold in milliseconds, plus an overall enabled
 * check and a reset.
 */
package com.instabug.apm.appflow.configuration;

public interface AppFlowConfigStore {
    int getLimitPerRequest();

    void setLimitPerRequest(int limitPerRequest);

    int getStoreLimit();

    void setStoreLimit(int storeLimit);

    int getStoreAttributesLimit();

    void setStoreAttributesLimit(int storeAttributesLimit);

    boolean isAttributesEnabled();

    void setAttributesEnabled(boolean attributesEnabled);

    boolean isTracesEnabled();

    void setTracesEnabled(boolean tracesEnabled);

    int getIdlingTimeThresholdMs();

    void setIdlingTimeThresholdMs(int idlingTimeThresholdMs);

    boolean isEnabled();

    void reset();
}
