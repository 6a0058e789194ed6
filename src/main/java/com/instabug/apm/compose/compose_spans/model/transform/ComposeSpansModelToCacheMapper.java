/*
 * Converts a complete span model into a cache model whose spans string is a JSON array of phase
 * timings. Each timing object holds the phase name under "n", the start capture's microsecond
 * timestamp under "st", and the duration in microseconds under "dmus". A model with any missing
 * capture yields null instead.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComposeSpansModelToCacheMapper implements Mapper {

    private final JSONArray toTimingsJsonArray(EventTimeMetricCapture[] captures) {
        var result = new JSONArray();
        // Captures pair up as start and end: slots 0/1 for composition, 2/3 for measuring and
        // layout, 4/5 for rendering.
        var json = buildTimingObject(captures, "composition", 0, 1);
        if (json != null) result.put(json);

        json = buildTimingObject(captures, "measuringAndLayout", 2, 3);
        if (json != null) result.put(json);

        json = buildTimingObject(captures, "rendering", 4, 5);
        if (json != null) result.put(json);

        return result;
    }

    private final JSONObject buildTimingObject(EventTimeMetricCapture[] captures, String name, int indexStart, int indexEnd) {
        try {
            EventTimeMetricCapture value;
            EventTimeMetricCapture value2 = captures[indexStart];
            // A phase is emitted only when both its captures exist; since toCacheModel passes only
            // complete models, all three phases appear in practice.
            if (value2 != null && (value = captures[indexEnd]) != null) {
                JSONObject json = new JSONObject();
                json.put("n", name);
                json.put("st", value2.getTimeStampMicro());
                // Duration comes from the monotonic nano times, not the timestamps. For example,
                // with start 1,000,000 ns and end 3,500,000 ns, the difference of 2,500,000 ns
                // becomes 2500 µs, and any fraction of a microsecond is truncated.
                json.put("dmus", TimeUnit.NANOSECONDS.toMicros(value.getNanoTime() - value2.getNanoTime()));
                return json;
            }
            return null;
        } catch (Throwable th) {
            // Checked JSONException is rethrown unchanged without being wrapped or declared.
            throw rethrow(th);
        }
    }

    public ComposeSpansCacheModel toCacheModel(ComposeSpansModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Incomplete models are not cached; null is returned.
        var model = from.isComplete() ? from : null;
        if (model == null) return null;
        return new ComposeSpansCacheModel(from.getComposableName(), toTimingsJsonArray(from.getCaptures()).toString());
    }

    @Override
    public Object map(Object from) {
        return toCacheModel((ComposeSpansModel) from);
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }
}
