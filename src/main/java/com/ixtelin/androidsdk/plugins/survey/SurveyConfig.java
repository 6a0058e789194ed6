package com.ixtelin.androidsdk.plugins.survey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A survey's UI settings as sent in the launch extras: the optional intro dialog, layout type,
 * full-screen and dim flags, colours, success message and the questions.
 */
public class SurveyConfig {
    private final JSONObject ui;
    private final String surveyId;
    private final String name;

    public SurveyConfig(String uiJson, String surveyId, String name) throws JSONException {
        this.ui = new JSONObject(uiJson == null ? "{}" : uiJson);
        this.surveyId = surveyId;
        this.name = name;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getName() {
        return name;
    }

    /** The intro dialog, or null when the questions are shown directly. */
    public JSONObject getDialogContent() {
        return ui.optJSONObject("dialog_content");
    }

    public String getLayoutType() {
        return ui.optString("layout_type", "full_scr");
    }

    public boolean isFullScreen() {
        return ui.optBoolean("full_screen", false);
    }

    public boolean isDimBackground() {
        return ui.optBoolean("dim_background", false);
    }

    public String getSuccessMessage() {
        return ui.optString("success_message", "");
    }

    public JSONArray getQuestions() {
        JSONArray questions = ui.optJSONArray("questions");
        return questions == null ? new JSONArray() : questions;
    }

    public String optString(String key) {
        return ui.optString(key);
    }
}
