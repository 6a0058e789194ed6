/*
 * Immutable text style read from JSON; font_family, size, style and color are all required, and a
 * missing one throws JSONException.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle {

    private final String fontFamily;
    private final int size;
    private final String style;
    private final String color;

    public TextStyle(JSONObject object) throws JSONException {
        fontFamily = object.getString("font_family");
        size = object.getInt("size");
        style = object.getString("style");

        // color may be empty, otherwise it must be exactly seven characters. Any failure here, a
        // missing key included, is rethrown as a JSONException carrying the original message.
        try {
            String value = object.getString("color");
            if (!TextUtils.isEmpty(value) && value.length() != 7) {
                throw new JSONException("Invalid color");
            }
            color = value;
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
    }


    public String getColor() {
        return color;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }
}
