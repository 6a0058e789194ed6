/*
 * Converts a live WebViewTraceModel into a storable WebViewCacheModel, rendering the vitals map
 * through the injected mapper. The four null checks match the fields WebViewTraceModel.isComplete
 * tests, so only a complete trace produces a model.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.Map;

public final class WebViewCacheModelMapper implements Mapper<WebViewTraceModel, WebViewCacheModel> {
    /**
     * Receives the trace's vitals map as it is, including null. Whatever string it returns is
     * stored unchanged in the model.
     */
    private final Mapper<Map<String, Double>, String> vitalsJsonMapper;

    public WebViewCacheModelMapper(Mapper<Map<String, Double>, String> vitalsJsonMapper) {
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    // Returns null unless url, both time captures and the full-screen flag are present.
    @Override
    public WebViewCacheModel map(WebViewTraceModel from) {
        String url = from.getUrl();
        if (url != null) {
            EventTimeMetricCapture firstCapture = from.getFirstEventTimeCapture();
            if (firstCapture != null) {
                EventTimeMetricCapture lastCapture = from.getLastEventTimeCapture();
                if (lastCapture != null) {
                    Boolean fullScreen = from.getFullScreen();
                    if (fullScreen != null) {
                        boolean booleanValue = fullScreen;
                        // The start time is the first capture's timestamp. The duration is the
                        // last capture measured from the first, so the row spans from the first
                        // event to the last.
                        return new WebViewCacheModel(url, firstCapture.getTimeStampMicro(),
                                lastCapture.getDurationMicroStartingFrom(firstCapture), booleanValue,
                                vitalsJsonMapper.map(from.getVitals()));
                    }
                }
            }
        }
        return null;
    }
}
