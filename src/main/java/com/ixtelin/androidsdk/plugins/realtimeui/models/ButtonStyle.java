/*
 * Holds corner radius, stroke color, stroke width and opacity parsed from a JSON object that may
 * be null. parse sets loaded to say whether an object was given. Color and alpha are turned into
 * int form on demand by their getters.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.graphics.Color;

import org.json.JSONObject;

public class ButtonStyle {

    private float radius, opacity;
    private boolean loaded = false;
    private String strokeColor;
    private int strokeWidth;

    public ButtonStyle() {
    }

    public float getRadius() {
        return radius;
    }


    public void parse(JSONObject object) {
        if (object != null) {
            radius = (float) object.optDouble("radius", 0.0f);
            strokeColor = object.optString("stroke_color", "#ffffff");
            // A non-empty "color" wins over "stroke_color", which defaults to "#ffffff".
            String color = object.optString("color");
            strokeColor = color.equals("") ? strokeColor : color;
            strokeWidth = object.optInt("stroke_width", 0);
            // A "width" key wins over "stroke_width" unless it is -1, which is also what absence
            // gives.
            int width = object.optInt("width", -1);
            strokeWidth = width == -1 ? strokeWidth : width;
            opacity = (float) object.optDouble("opacity", 1f);

            loaded = true;
        } else {
            // On null input only the flag is cleared; fields keep any earlier values.
            loaded = false;
        }
    }

    public int getParsedStrokeColor() {
        int color;
        try {
            // An empty string or a bare "#" gives 0, fully transparent; any other value
            // Color.parseColor rejects gives white.
            color = (strokeColor.isEmpty() || strokeColor.equals("#")) ? 0 : Color.parseColor(strokeColor);
        } catch (IllegalArgumentException e) {
            color = Color.parseColor("#ffffff");
        }
        return color;
    }

    public int getAlpha() {
        // Scales opacity to 0 to 255 and truncates: 0.5 gives 127.
        return (int) (opacity * 255);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
