/*
 * Abstract survey question backed by its own JSON object, with each subclass fixing the type
 * number and the validity rule.
 */
package com.ixtelin.androidsdk.plugins.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Question extends JSONObject{
    /**
     * Set by setForcedRequired. When true, isRequired returns true no matter what "is_required"
     * says.
     */
    private boolean forcedRequired = false;

    Question(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public abstract boolean isValid();

    public void setForcedRequired(boolean required) {
        this.forcedRequired = required;
    }

    public int getId() {
        return optInt("id", -1);
    }

    public String getSubmitText() {
        // Returns null rather than an empty string when "submit_text" is absent.
        return optString("submit_text", null);
    }

    public String getTitle() {
        return optString("title", "");
    }

    public abstract int getType();

    public boolean isRequired() {
        return forcedRequired ? true : optBoolean("is_required", false);
    }
}
