/*
 * Builds the JSON export of cached spans. Each model becomes an object holding its name under "n"
 * and its spans, parsed back into a nested array, under "stgs". Models with a null or empty spans
 * string are skipped. A null or empty list yields null. Any exception during conversion, such as a
 * malformed spans string, makes the whole result null rather than a partial array.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;

import kotlin.ResultKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansCacheJsonMapper implements Mapper {

    private final JSONObject toJson(ComposeSpansCacheModel from) throws JSONException {
        // A model is kept only if its spans string is non-null and non-empty; otherwise it
        // produces no JSON object.
        ComposeSpansCacheModel name = true ^ (from.getSpansJsonString() == null || from.getSpansJsonString().length() == 0) ? from : null;
        if (name == null) return null;

        var json = new JSONObject();
        json.put("n", from.getName());
        // The stored string is parsed into a JSONArray so it nests as an array rather than a
        // quoted string; malformed content throws JSONException here.
        json.put("stgs", new JSONArray(from.getSpansJsonString()));
        return json;
    }

    public JSONArray toJsonArray(List<ComposeSpansCacheModel> from) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONArray array = null;
            if (from != null) {
                // An empty list is treated like a null one, so the result stays null.
                if (!(!from.isEmpty())) from = null;
                if (from != null) {
                    Collection collection = new ArrayList();
                    Iterator iterator = from.iterator();
                    while (iterator.hasNext()) {
                        JSONObject json = toJson((ComposeSpansCacheModel) iterator.next());
                        if (json != null) collection.add(json);
                    }
                    // If every model was skipped, this is an empty array, not null.
                    array = new JSONArray(collection);
                }
            }
            result = array;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A caught failure is reported as null, so callers cannot tell a conversion error from an
        // empty input.
        return (JSONArray) (result instanceof Result.Failure ? null : result);
    }

    @Override
    public Object map(Object from) {
        return toJsonArray((List<ComposeSpansCacheModel>) from);
    }
}
