/*
 * Serializes AppFlowSpans into a JSONArray of compact objects with short keys, one object per span
 * in list order, and returns null for null or empty input. Each object holds the background flag,
 * name, start timestamp, a constant true "if" entry and the first session id. After these it holds
 * either a duration or an end-reason name, and then the attributes when there are any. JSON errors
 * are rethrown unchecked through rethrow.
 */
package com.instabug.apm.appflow.map;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FlowJsonMapper implements Mapper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Code 1 maps to "abandonment" and code 2 to "force_abandonment". Any other code gives null,
     * so no "er" key is written.
     */
    private final String endReasonName(AppFlowSpan flow) {
        int endReason = flow.getEndReason();
        if (endReason == 1) {
            return "abandonment";
        }
        if (endReason != 2) {
            return null;
        }
        return "force_abandonment";
    }

    private final JSONObject toJson(AppFlowSpan appFlowSpan) {
        try {
            JSONObject json = new JSONObject();
            json.put("bg", appFlowSpan.isBackground());
            json.put("n", appFlowSpan.getName());
            json.put("st", appFlowSpan.getStartTimeStampMu());
            json.put("if", true);
            json.put("fsid", appFlowSpan.getFirstCoreSessionId());
            Long duration = appFlowSpan.getDuration();
            // The end reason is only reported for flows without a duration
            if (duration == null || json.put("dmus", duration.longValue()) == null) {
                String endReason = endReasonName(appFlowSpan);
                if (endReason != null) {
                    json.put("er", endReason);
                }
            }
            Map map = appFlowSpan.getAttributes();
            // An empty attribute map is dropped, so "att" is left out rather than written as {}.
            if (!(true ^ map.isEmpty())) {
                map = null;
            }
            if (map != null) {
                json.put("att", new JSONObject(map));
            }
            return json;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached and only satisfies the
            // compiler that the method cannot fall through.
            throw rethrow(thrown);
        }
    }

    public JSONArray map(List flows) {
        JSONArray array = null;
        if (flows != null) {
            // An empty list is treated like null, so callers never get an empty array.
            if (!(!flows.isEmpty())) {
                flows = null;
            }
            if (flows != null) {
                // collectionSizeOrDefault returns the list's size here, so the buffer is sized to
                // the number of spans.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) flows, 10));
                Iterator it = flows.iterator();
                while (it.hasNext()) {
                    arrayList.add(toJson((AppFlowSpan) it.next()));
                }
                array = new JSONArray(arrayList);
            }
        }
        return array;
    }

    @Override
    public Object map(Object o1) {
        return map((List) o1);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
