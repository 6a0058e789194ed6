/*
 * Holds a campaign's meta block: name and type are required by parse, while attr and only_context
 * are optional and read as null and false when absent. ContextCampaign uses type as the dispatched
 * event name and prefix.
 */
package com.ixtelin.androidsdk.core.contextevaluator.models;

import org.json.JSONException;
import org.json.JSONObject;

class MessageMeta {
    private String name;
    private String type;
    private JSONObject attr;
    private boolean onlyContext;

    public JSONObject getAttr() {
        return attr;
    }

    void parse(JSONObject metaJSON) throws JSONException {
        name = metaJSON.getString("name");
        type = metaJSON.getString("type");
        attr = metaJSON.optJSONObject("attr");
        onlyContext = metaJSON.optBoolean("only_context");
    }

    String getType() {
        return type;
    }
    String getName() {
        return name;
    }

    public boolean isOnlyContext() {
        return onlyContext;
    }
}
