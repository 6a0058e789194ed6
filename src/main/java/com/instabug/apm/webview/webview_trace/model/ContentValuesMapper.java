/*
 * Flattens a cached web view trace and its owning UI trace id into one ContentValues row. It uses
 * the same column names that WebViewCacheModelParser reads back.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import com.instabug.library.map.Mapper;

import kotlin.Pair;

public final class ContentValuesMapper implements Mapper<Pair<WebViewCacheModel, Long>, ContentValues> {

    @Override
    public ContentValues map(Pair<WebViewCacheModel, Long> from) {
        ContentValues values = new ContentValues();
        WebViewCacheModel webviewModel = from.getFirst();
        values.put("url", webviewModel.getUrl());
        values.put("start_timestamp_micro", Long.valueOf(webviewModel.getStartTimeStampMicro()));
        values.put("duration_micro", Long.valueOf(webviewModel.getDurationMicro()));
        values.put("vitals_json", webviewModel.getVitalsJsonObject());
        values.put("is_full_screen", Boolean.valueOf(webviewModel.isFulScreen()));
        // The Long from the pair's second slot goes into ui_trace_id. The parser never reads this
        // column back into the model.
        values.put("ui_trace_id", from.getSecond());
        return values;
    }
}
