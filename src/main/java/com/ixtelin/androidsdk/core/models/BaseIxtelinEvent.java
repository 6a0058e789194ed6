package com.ixtelin.androidsdk.core.models;

import android.content.ContentValues;

import org.json.JSONObject;

/**
 * An event passed around the engagement SDK's event bus: a name, a type ("app_events",
 * "system_events" ...) and its data as JSON; storable events can also be written as a row.
 */
public abstract class BaseIxtelinEvent {
    /** The type doubles as the name for events that carry no name of their own. */
    public String getEventName() {
        return getEventType();
    }

    public abstract String getEventType();

    public abstract JSONObject getJSONData();

    public ContentValues getContentValues() {
        return null;
    }

    public boolean isStorable() {
        return true;
    }
}
