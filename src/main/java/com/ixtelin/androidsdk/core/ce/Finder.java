package com.ixtelin.androidsdk.core.ce;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view lookup for {@link ARR#find}: its query (getQ) and the query type (getT, e.g. "simple").
 */
public interface Finder {
    JSONObject getQ() throws JSONException;

    String getT();
}
