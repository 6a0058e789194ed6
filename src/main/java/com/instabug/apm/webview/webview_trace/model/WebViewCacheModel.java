/*
 * Holds one finished web view trace in the form it is stored: page url, start time and duration in
 * microseconds, the full-screen flag, and the vitals already rendered as a JSON string.
 * WebViewCacheModelMapper builds it from a live trace, ContentValuesMapper writes it to a row, and
 * WebViewCacheModelParser rebuilds it from a cursor. All fields are final, and equality compares
 * all five.
 */
package com.instabug.apm.webview.webview_trace.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {
    private final String url;
    private final long startTimeStampMicro;
    private final long durationMicro;
    private final boolean isFulScreen;
    /**
     * Holds whatever string the vitals mapper produced, which may be null. equals, hashCode and
     * toString all accept a null here.
     */
    private final String vitalsJsonObject;

    public WebViewCacheModel(String url, long startTimeStampMicro, long durationMicro, boolean isFulScreen,
            String vitalsJsonObject) {
        this.url = url;
        this.startTimeStampMicro = startTimeStampMicro;
        this.durationMicro = durationMicro;
        this.isFulScreen = isFulScreen;
        this.vitalsJsonObject = vitalsJsonObject;
    }

    public final long getDurationMicro() {
        return durationMicro;
    }

    public final long getStartTimeStampMicro() {
        return startTimeStampMicro;
    }

    public final String getUrl() {
        return url;
    }

    public final String getVitalsJsonObject() {
        return vitalsJsonObject;
    }

    public final boolean isFulScreen() {
        return isFulScreen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewCacheModel)) {
            return false;
        }
        WebViewCacheModel model = (WebViewCacheModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null url
        // matches only another null url.
        if (!Intrinsics.areEqual(url, model.url)) {
            return false;
        }
        if (startTimeStampMicro != model.startTimeStampMicro) {
            return false;
        }
        if (durationMicro != model.durationMicro) {
            return false;
        }
        if (isFulScreen != model.isFulScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(vitalsJsonObject, model.vitalsJsonObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int urlHash = url.hashCode();
        int startHash = Long.hashCode(startTimeStampMicro);
        int durationHash = Long.hashCode(durationMicro);
        int fullScreen = this.isFulScreen ? 1 : 0;
        // Collapses the flag to 1 for true and 0 for false before it joins the 31-based hash
        // chain.
        int fullScreenHash = fullScreen != 0 ? 1 : fullScreen;
        String vitalsJsonObject = this.vitalsJsonObject;
        // Combines the fields in the same order equals checks them. A null vitals string
        // contributes 0.
        return (((urlHash * 31 + startHash) * 31 + durationHash) * 31 + fullScreenHash) * 31
                + (vitalsJsonObject == null ? 0 : vitalsJsonObject.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("WebViewCacheModel(url=").append(url).append(", startTimeStampMicro=")
                .append(startTimeStampMicro).append(", durationMicro=").append(durationMicro)
                .append(", isFulScreen=").append(isFulScreen).append(", vitalsJsonObject=")
                .append(vitalsJsonObject).append(')').toString();
    }
}
