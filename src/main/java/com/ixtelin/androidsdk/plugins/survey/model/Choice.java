/*
 * Read-only view of one answer choice parsed from JSON text. When a key is absent, the value falls
 * back to an empty string, the id and next-question id to -1, and "is_other" to false.
 */
package com.ixtelin.androidsdk.plugins.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Choice extends JSONObject {
    Choice(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public String getValue() {
        return optString("value");
    }

    public int getId() {
        return optInt("id", -1);
    }

    public int getNextQuestionId() {
        return optInt("next_question_id", -1);
    }

    public boolean isOther() {
        return optBoolean("is_other", false);
    }
}
