/*
 * Immutable record of a flow as it starts: its name, two start times, the app launch id, optional
 * session ids and a background flag. AppFlowInfoMapper reads every getter to build the stored row.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowInfo {
    private final String apmSessionId;

    private final String appLaunchId;
    private final boolean background;
    private final String firstCoreSessionId;

    private final String name;
    /**
     * The two start times are kept separately. AppFlowSpan computes duration from the startTimeMu
     * value and serializes the timestamp value, so mixing them up would skew either the durations
     * or the reported start.
     */
    private final long startTimeMu;
    private final long startTimeStampMu;

    /**
     * Name and appLaunchId are checked and throw at construction when null, while both session ids
     * may be null.
     */
    public AppFlowInfo(String name, long startTimeStampMu, long startTimeMu, String appLaunchId, String apmSessionId, String firstCoreSessionId, boolean background) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.appLaunchId = appLaunchId;
        this.apmSessionId = apmSessionId;
        this.firstCoreSessionId = firstCoreSessionId;
        this.background = background;
    }

    public final String getApmSessionId() {
        return this.apmSessionId;
    }

    public final String getAppLaunchId() {
        return this.appLaunchId;
    }

    public final String getFirstCoreSessionId() {
        return this.firstCoreSessionId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTimeMu() {
        return this.startTimeMu;
    }

    public final long getStartTimeStampMu() {
        return this.startTimeStampMu;
    }

    public final boolean isBackground() {
        return this.background;
    }
}
