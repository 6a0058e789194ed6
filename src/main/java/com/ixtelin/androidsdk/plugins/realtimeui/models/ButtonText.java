package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text shown in a message or button: the "text" key plus an optional "style" object; the text
 * can be changed later when placeholders are resolved.
 */
public class ButtonText {

    private String text;
    private final TextStyle textStyle;

    public ButtonText(JSONObject object) throws JSONException {
        this.text = object.optString("text", "");
        JSONObject style = object.optJSONObject("style");
        this.textStyle = style != null ? new TextStyle(style) : null;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** Replaces every occurrence of the placeholder with the value. */
    public void replaceText(String placeholder, String value) {
        if (placeholder == null || value == null) {
            return;
        }
        this.text = this.text.replace(placeholder, value);
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }
}
