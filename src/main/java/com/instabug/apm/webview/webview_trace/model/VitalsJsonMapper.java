/*
 * Turns a map of web vitals into a JSON string, keeping only the three names listed in
 * WebViewVitalsKeys. It returns null when none of those names is present. Instances are obtained
 * through create(), which delegates to the Companion.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.library.map.Mapper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class VitalsJsonMapper implements Mapper<Map<String, Double>, String> {
    public static final Companion Companion = new Companion(null);

    public static final Mapper<Map<String, Double>, String> create() {
        return Companion.create();
    }

    /**
     * Writes the value unchanged. JSONObject.put with a double throws JSONException for NaN or
     * infinity, and sneakyThrow passes that on unchecked.
     */
    private final void putDouble(JSONObject object, String metricName, Map<String, Double> vitalsMap) {
        try {
            Double value = vitalsMap.get(metricName);
            if (value != null) {
                object.put(metricName, value.doubleValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Truncates toward zero before writing, so 1234.9 is stored as 1234. A null value is skipped
     * rather than written.
     */
    private final void putLong(JSONObject object, String metricName, Map<String, Double> vitalsMap) {
        try {
            Double value = vitalsMap.get(metricName);
            if (value != null) {
                object.put(metricName, (long) value.doubleValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String map(Map<String, Double> from) {
        String json = null;
        if (from != null) {
            Map<String, Double> vitalsMap = new LinkedHashMap<>();
            for (Map.Entry<String, Double> entry : from.entrySet()) {
                // Drops every key outside the three vital names. The kept entries follow the input
                // map's iteration order.
                if (ArraysKt.contains(WebViewVitalsKeys.getVitaleNames(), entry.getKey())) {
                    vitalsMap.put(entry.getKey(), entry.getValue());
                }
            }
            // An input with no recognised keys yields null rather than "{}". A recognised key
            // whose value is null still keeps the map non-empty, so {"cls": null} yields "{}".
            if (vitalsMap.isEmpty()) {
                vitalsMap = null;
            }
            if (vitalsMap != null) {
                JSONObject object = new JSONObject();
                // lcp_mus and fid_mus are written as whole numbers and cls as a fraction. For
                // example, {"cls":0.12,"lcp_mus":2500.7} gives lcp_mus 2500 and cls 0.12.
                putLong(object, "lcp_mus", vitalsMap);
                putDouble(object, "cls", vitalsMap);
                putLong(object, "fid_mus", vitalsMap);
                json = object.toString();
            }
        }
        return json;
    }

    // Rethrows the checked exception of JSONObject.put without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Mapper<Map<String, Double>, String> create() {
            return new VitalsJsonMapper();
        }
    }
}
