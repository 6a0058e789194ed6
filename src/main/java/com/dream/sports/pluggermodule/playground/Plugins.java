/*
 * Maps each plugin kind to a fixed plugin name string, which getPluginName returns; a name need
 * not match its constant, as EXPERIMENTS shows.
 */
package com.dream.sports.pluggermodule.playground;

public enum Plugins {
    /**
     * The stored name here differs from the constant name, so callers must use getPluginName
     * rather than name().
     */
    EXPERIMENTS("DRSPlugin"),
    FEATURE_FLAG("FeatureFlagPlugin"),
    EVENTS("EventsPlugin"),
    AUTH_CONSUMER("AuthConsumerPlugin"),
    AUTH_PROVIDER("AuthProviderPlugin");

    private final String pluginName;

    Plugins(String str) {
        this.pluginName = str;
    }

    public final String getPluginName() {
        return this.pluginName;
    }
}
