// Stand-in for Instabug's internal SessionJsonMapper (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one feature's part of a cached session to the session's JSON.
 */
public interface SessionJsonMapper {
    void populateJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException;
}
