/*
 * Turns a database cursor into a list of cache models, one per row, built from the
 * "composable_name" and "spans" columns. A null cursor or one with no rows gives null, not an
 * empty list, and the cursor is left open.
 */
package com.instabug.apm.compose.compose_spans.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

public final class ComposeSpansCursorParser implements Parser {
    public List<Object> parseCursor(Cursor cursor) {
        List<Object> result = null;
        if (cursor != null) {
            // A false result means there are no rows; clearing the cursor makes the method fall
            // through and return null.
            if (!cursor.moveToFirst()) cursor = null;
            if (cursor != null) {
                result = new ArrayList<>();
                // Column indices are looked up once, before the loop, rather than once per row.
                int columnIndex0 = cursor.getColumnIndex("composable_name");
                int columnIndex1 = cursor.getColumnIndex("spans");
                // A do-while is used because moveToFirst has already placed the cursor on the
                // first row.
                do {
                    var model = new ComposeSpansCacheModel(cursor.getString(columnIndex0), cursor.getString(columnIndex1));
                    result.add(model);
                } while (cursor.moveToNext());
            }
        }
        return result;
    }

    @Override
    public Object parse(Object from) {
        return parseCursor((Cursor) from);
    }
}
