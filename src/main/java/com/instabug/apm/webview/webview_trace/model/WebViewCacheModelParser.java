/*
 * Rebuilds WebViewCacheModel objects from query rows, reading the columns ContentValuesMapper
 * writes. It produces one model per row, in cursor order.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

public final class WebViewCacheModelParser implements Parser<Cursor, List<WebViewCacheModel>> {

    private final WebViewCacheModel parseCursor(Cursor cursor) {
        // Each lookup throws IllegalArgumentException when its column is absent, so a result set
        // missing any of the five columns fails the whole parse.
        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        long startTimestampMicro = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro"));
        long durationMicro = cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro"));
        // Only a stored value of exactly 1 reads as full screen. A stored 0, or any other integer,
        // gives false.
        boolean isFullScreen = cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1;
        return new WebViewCacheModel(url, startTimestampMicro, durationMicro, isFullScreen,
                cursor.getString(cursor.getColumnIndexOrThrow("vitals_json")));
    }

    /**
     * A null cursor gives null, and a cursor with no rows gives an empty list. Reading starts just
     * after the cursor's current position, and the cursor is not closed here.
     */
    public List<WebViewCacheModel> fromCursor(Cursor cursor) {
        ArrayList<WebViewCacheModel> list;
        if (cursor != null) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public List<WebViewCacheModel> parse(Cursor from) {
        return fromCursor(from);
    }
}
