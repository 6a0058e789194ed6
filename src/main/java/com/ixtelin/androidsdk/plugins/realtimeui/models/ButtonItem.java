package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One button of a realtime message: its label and colors (the appearance) and its border style.
 * The stored keys are not known from the code; they are read as "text", "text_color", "bg_color",
 * "border_color" and "style" (a ButtonStyle object).
 */
public class ButtonItem {

    /** Label and colors of a button; colors are "#rrggbb" / "#aarrggbb" strings. */
    public static class Appearance {
        private String text = "";
        private String textColor = "#000000";
        private String backgroundColor = "#ffffff";
        private String borderColor = "#ffffff";

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }
    }

    private final Appearance appearance = new Appearance();
    private final ButtonStyle style = new ButtonStyle();

    public void parse(JSONObject object) throws JSONException {
        appearance.text = object.optString("text", "");
        appearance.textColor = object.optString("text_color", appearance.textColor);
        appearance.backgroundColor = object.optString("bg_color", appearance.backgroundColor);
        appearance.borderColor = object.optString("border_color", appearance.borderColor);
        style.parse(object.optJSONObject("style"));
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public String getTextColor() {
        return appearance.getTextColor();
    }

    public ButtonStyle getStyle() {
        return style;
    }

    /** Length of the label; a button without a label is not shown. */
    public int getLength() {
        return appearance.getText().length();
    }
}
