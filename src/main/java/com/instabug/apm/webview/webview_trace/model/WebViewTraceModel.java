/*
 * Tracks a web view trace that is still being collected under one UI trace id. The id and the
 * first time capture are set only by a constructor; url, last capture, full-screen flag and vitals
 * are filled in later through setters. isComplete reports when the four fields
 * WebViewCacheModelMapper requires are all present, after which the mapper can build a cache
 * model. equals, hashCode and toString cover every field, including the ones the setters change.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceModel {
    /**
     * Final and primitive, so it is never null, and no setter exists for it.
     */
    private final long uiTraceId;
    private String url;
    private EventTimeMetricCapture firstEventTimeCapture;
    private EventTimeMetricCapture lastEventTimeCapture;
    /**
     * Boxed so that null can mean the flag has not been reported yet, as distinct from false.
     */
    private Boolean isFullScreen;
    /**
     * Null until set, and not needed for completeness. When VitalsJsonMapper renders it, names
     * outside WebViewVitalsKeys are dropped.
     */
    private Map<String, Double> vitals;

    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture,
            EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map<String, Double> vitals) {
        this.uiTraceId = uiTraceId;
        this.url = url;
        this.firstEventTimeCapture = firstEventTimeCapture;
        this.lastEventTimeCapture = lastEventTimeCapture;
        this.isFullScreen = isFullScreen;
        this.vitals = vitals;
    }

    // Arguments whose bit is set in mask fall back to null.
    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture,
            EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map<String, Double> vitals,
            int mask, DefaultConstructorMarker marker) {
        // uiTraceId has no mask bit. Mask 0x3C nulls the first capture, the last capture, the flag
        // and the vitals but keeps the url, because the url needs bit 2.
        this(uiTraceId, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : firstEventTimeCapture,
                (mask & 8) != 0 ? null : lastEventTimeCapture, (mask & 0x10) != 0 ? null : isFullScreen,
                (mask & 0x20) != 0 ? null : vitals);
    }

    public final EventTimeMetricCapture getFirstEventTimeCapture() {
        return firstEventTimeCapture;
    }

    public final void setLastEventTimeCapture(EventTimeMetricCapture eventTimeMetricCapture) {
        this.lastEventTimeCapture = eventTimeMetricCapture;
    }

    public final void setFullScreen(Boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVitals(Map<String, Double> vitals) {
        this.vitals = vitals;
    }

    public final EventTimeMetricCapture getLastEventTimeCapture() {
        return lastEventTimeCapture;
    }

    public final long getUiTraceId() {
        return uiTraceId;
    }

    public final String getUrl() {
        return url;
    }

    public final Map<String, Double> getVitals() {
        return vitals;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewTraceModel)) {
            return false;
        }
        WebViewTraceModel model = (WebViewTraceModel) other;
        // Compares every field, using Intrinsics.areEqual for those that may be null. Vitals maps
        // compare by their entries.
        if (uiTraceId != model.uiTraceId) {
            return false;
        }
        if (!Intrinsics.areEqual(url, model.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstEventTimeCapture, model.firstEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastEventTimeCapture, model.lastEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFullScreen, model.isFullScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(vitals, model.vitals)) {
            return false;
        }
        return true;
    }

    public final Boolean getFullScreen() {
        return isFullScreen;
    }

    /**
     * True once the flag is known, whether its value is true or false.
     */
    public final boolean hasFullScreen() {
        return isFullScreen != null;
    }

    /**
     * Vitals are not required, so a trace can be complete before any metric arrives.
     */
    public final boolean isComplete() {
        return url != null && firstEventTimeCapture != null && lastEventTimeCapture != null && isFullScreen != null;
    }

    @Override
    public int hashCode() {
        int idHash = Long.hashCode(uiTraceId);
        String url = this.url;
        int urlHash = url == null ? 0 : url.hashCode();
        EventTimeMetricCapture firstEventTimeCapture = this.firstEventTimeCapture;
        int firstHash = firstEventTimeCapture == null ? 0 : firstEventTimeCapture.hashCode();
        EventTimeMetricCapture lastEventTimeCapture = this.lastEventTimeCapture;
        int lastHash = lastEventTimeCapture == null ? 0 : lastEventTimeCapture.hashCode();
        Boolean isFullScreen = this.isFullScreen;
        int fullScreenHash = isFullScreen == null ? 0 : isFullScreen.hashCode();
        Map<String, Double> vitals = this.vitals;
        // Combines the fields in the same order equals uses, with each null field contributing 0.
        return ((((idHash * 31 + urlHash) * 31 + firstHash) * 31 + lastHash) * 31 + fullScreenHash) * 31
                + (vitals != null ? vitals.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("WebViewTraceModel(uiTraceId=").append(uiTraceId).append(", url=").append(url)
                .append(", firstEventTimeCapture=").append(firstEventTimeCapture)
                .append(", lastEventTimeCapture=").append(lastEventTimeCapture)
                .append(", isFullScreen=").append(isFullScreen).append(", vitals=").append(vitals).append(')')
                .toString();
    }
}
