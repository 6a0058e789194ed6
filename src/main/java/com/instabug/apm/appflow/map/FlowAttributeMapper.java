/*
 * Turns a FlowAttribute into ContentValues holding the owning flow id, key and value, ready for
 * one database insert.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.FlowAttribute;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class FlowAttributeMapper implements Mapper {
    public ContentValues map(FlowAttribute from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("flow_id", Long.valueOf(from.getFlowId()));
        values.put("key", from.getKey());
        values.put("value", from.getValue());
        return values;
    }

    @Override
    public Object map(Object o1) {
        // Any argument that is not a FlowAttribute fails here with ClassCastException.
        return map((FlowAttribute) o1);
    }
}
