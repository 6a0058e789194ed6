/*
 * Builds a database row from a pair of a cache model and a session id. It writes the
 * "composable_name", "spans" and "session_id" columns, the first two being the names the cursor
 * parser reads back.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import android.content.ContentValues;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansContentValuesMapper implements Mapper {
    public ContentValues toContentValues(Pair<? extends ComposeSpansCacheModel, String> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        // The pair's first element is the model and its second the session id. A null model throws
        // when its fields are read, while a null session id is stored as a null column value.
        ComposeSpansCacheModel model = (ComposeSpansCacheModel) from.getFirst();
        String sessionId = from.getSecond();
        values.put("composable_name", model.getName());
        values.put("spans", model.getSpansJsonString());
        values.put("session_id", sessionId);
        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((Pair<? extends ComposeSpansCacheModel, String>) from);
    }
}
