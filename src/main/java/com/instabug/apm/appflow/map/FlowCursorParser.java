/*
 * Reads a joined cursor where each row holds one flow's columns plus at most one of its
 * attributes, and folds consecutive rows with the same id into one AppFlowSpan. Each span's
 * attribute map is filled row by row as the cursor advances. The result is null for a null or
 * empty cursor, otherwise a list of spans in cursor order. Grouping relies on the query placing
 * all rows of a flow next to each other, because an id that reappears later starts a second span.
 */
package com.instabug.apm.appflow.map;

import android.database.Cursor;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.extenstions.CursorExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FlowCursorParser implements Parser {
    public List<AppFlowSpan> parse(Cursor source) {
        long lastFlowId;
        Cursor cursor;
        Map<String, String> attributes = null;
        List<AppFlowSpan> list = null;
        if (source != null) {
            // Starting at -1 makes the first row open a new span, unless a flow id is itself -1.
            lastFlowId = -1L;
            // An empty cursor leaves cursor null, so the method returns null rather than an empty
            // list.
            if (source.moveToFirst()) {
                cursor = source;
            } else {
                cursor = null;
            }
            if (cursor != null) {
                ArrayList arrayList = new ArrayList();
                // Each lookup throws IllegalArgumentException when its column is absent, so the
                // query must select all ten columns.
                int flowIdIndex = cursor.getColumnIndexOrThrow("id");
                int flowNameIndex = cursor.getColumnIndexOrThrow("name");
                int startTimeStampMUIndex = cursor.getColumnIndexOrThrow("start_time_stamp_mu");
                int startTimeMUIndex = cursor.getColumnIndexOrThrow("start_time_mu");
                int endTimeMUIndex = cursor.getColumnIndexOrThrow("end_time_mu");
                int endReasonIndex = cursor.getColumnIndexOrThrow("end_reason");
                int isBackgroundIndex = cursor.getColumnIndexOrThrow("is_background");
                int firstCoreSessionIdIndex = cursor.getColumnIndexOrThrow("first_core_session_id");
                int attributeKey = cursor.getColumnIndexOrThrow("key");
                int attributeValue = cursor.getColumnIndexOrThrow("value");
                // Rows of the same flow are consecutive; a new flow starts when the id changes,
                // and every row may carry one attribute of the current flow.
                do {
                    long currentFlowId = cursor.getLong(flowIdIndex);
                    if (lastFlowId != currentFlowId) {
                        // This map is handed to the span built below and kept in the variable, so
                        // attribute puts on this row and on later rows with the same id land in
                        // that span.
                        attributes = new HashMap();
                        String flowName = cursor.getString(flowNameIndex);
                        Intrinsics.checkNotNullExpressionValue(flowName, "cursor.getString(nameIndex)");
                        long startTimeStampMU = cursor.getLong(startTimeStampMUIndex);
                        long startTimeMU = cursor.getLong(startTimeMUIndex);
                        // getLong on a NULL column yields 0, so the isNull check afterwards turns
                        // an open flow's end time into null; getDuration then reports no duration
                        // for it.
                        Long endTimeMu = Long.valueOf(cursor.getLong(endTimeMUIndex));
                        if (cursor.isNull(endTimeMUIndex)) {
                            endTimeMu = null;
                        }
                        int endReason = cursor.getInt(endReasonIndex);
                        boolean isBackground = CursorExtKt.getBoolean(cursor, isBackgroundIndex);
                        String firstCoreSessionId = cursor.getString(firstCoreSessionIdIndex);
                        arrayList.add(new AppFlowSpan(flowName, startTimeStampMU, startTimeMU, endTimeMu, endReason, isBackground, firstCoreSessionId, attributes));
                        lastFlowId = currentFlowId;
                    }
                    // A row with a null key or value adds no attribute, and a repeated key
                    // overwrites the earlier value. For example, rows (5,a,x), (5,b,y),
                    // (7,null,null) give two spans: {a=x,b=y} and an empty map.
                    String key = cursor.getString(attributeKey);
                    if (key != null) {
                        Intrinsics.checkNotNullExpressionValue(key, "getString(attributeKey)");
                        String value = cursor.getString(attributeValue);
                        if (value != null) {
                            Intrinsics.checkNotNullExpressionValue(value, "getString(attributeValue)");
                            if (attributes != null) {
                                attributes.put(key, value);
                            }
                        }
                    }
                } while (cursor.moveToNext());
                list = arrayList;
            }
        }
        return list;
    }

    @Override
    public Object parse(Object o1) {
        return parse((Cursor) o1);
    }
}
