/*
 * Holds settings for a small button parsed from JSON: enabled flag, type, path, action, shape,
 * size, offsets and two colors. parse resolves the color strings to ints and sets loaded only
 * after every field is assigned, so isLoaded reports whether parse has run. Before that, numbers
 * are 0 and strings null.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.graphics.Color;

import org.json.JSONObject;

public class ButtonConfig2 {

    private boolean loaded = false, enabled = false;
    private int color, fillColor, height, offsetRight, offsetTop, width;
    private String type, path, action, shape;

    public ButtonConfig2() {
    }

    public String getAction() {
        return action;
    }

    public void parse(JSONObject otherObj) {
        // The JSON key is "enable", not "enabled"; it defaults to false.
        enabled = otherObj.optBoolean("enable", false);
        String strColor = otherObj.optString("color", "#000000");
        String strFColor = otherObj.optString("fill_color", "#FFFFFF");
        this.type = otherObj.optString("type", "normal");
        // Empty string when path is absent.
        this.path = otherObj.optString("path");
        // Defaults: 8 for both offsets, 12 for both sizes, action "dismiss", shape "none", type
        // "normal".
        this.offsetTop = otherObj.optInt("offset_top", 8);
        this.offsetRight = otherObj.optInt("offset_right", 8);
        this.height = otherObj.optInt("height", 12);
        this.width = otherObj.optInt("width", 12);
        this.action = otherObj.optString("action", "dismiss");
        this.shape = otherObj.optString("shape", "none");

        // A color string Color.parseColor rejects falls back to black.
        try {
            this.color = Color.parseColor(strColor);
        } catch (IllegalArgumentException e) {
            this.color = Color.parseColor("#000000");
        }

        // A fill_color that fails to parse falls back to black, while an absent key yields the
        // white default.
        try {
            this.fillColor = Color.parseColor(strFColor);
        } catch (IllegalArgumentException e) {
            this.fillColor = Color.parseColor("#000000");
        }

        loaded = true;
    }


    public int getFillColor() {
        return fillColor;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getOffsetRight() {
        return offsetRight;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public String getPath() {
        return path;
    }

    public String getShape() {
        return shape;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
