/*
 * Holds an action's name and additional_info object; parse throws JSONException if either key is
 * missing.
 */
package com.ixtelin.androidsdk.core.contextevaluator.models;

import org.json.JSONException;
import org.json.JSONObject;

class ActionInfo {
    String name;
    JSONObject additionalInfo;

    public void parse(JSONObject aiJSON) throws JSONException {
        name = aiJSON.getString("name");
        additionalInfo = aiJSON.getJSONObject("additional_info");
    }
}
