package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

/**
 * How a text of a realtime message is made: type "s" runs a script ({"cmds", "vmap"}), any other
 * type fills a template with variables. The stored keys are not known from the code; they are
 * read as "type", "script", "template" and "variables".
 */
public class DisplayConfig {

    private final String type;
    private final JSONObject script;
    private final String template;
    private final JSONObject variables;

    public DisplayConfig(JSONObject object) {
        type = object.optString("type");
        script = object.optJSONObject("script");
        template = object.optString("template");
        variables = object.optJSONObject("variables");
    }

    public String getType() {
        return type;
    }

    public JSONObject getScript() {
        return script;
    }

    public String getTemplate() {
        return template;
    }

    public JSONObject getVariables() {
        return variables;
    }
}
