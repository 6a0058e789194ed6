/*
 * Keeps only the most recent JSON passed to add, replacing any earlier one, and on aggregate
 * parses it into an SRAnalytics. The result is null when nothing was added or parsing fails.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AnalyticsAggregator implements DataAggregator {
    private JSONObject data;

    public SRAnalytics buildAnalytics() {
        return this.data != null ? SRAnalytics.AnalyticsJsonParser.INSTANCE.fromJson(this.data) : null;
    }

    @Override
    public void add(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public Object aggregate() {
        return buildAnalytics();
    }
}
