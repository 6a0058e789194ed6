/*
 * Gathers a shape name, corner and offset radii, a border style and an offset from one JSON
 * object. The nested border and offset objects are handed to the parse methods of ButtonStyle and
 * OffsetConfig.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

public class ShapeConfig {

    /**
     * Both nested configs are created once and reparsed in place, so references from getBorder and
     * getOffset stay valid across parses.
     */
    private final OffsetConfig offset = new OffsetConfig();
    private int  offsetRadius, cornerRadius;
    private String shape;
    private final ButtonStyle border = new ButtonStyle();

    private boolean loaded = false;


    public ShapeConfig() {
    }

    public ButtonStyle getBorder() {
        return border;
    }

    public void parse(JSONObject otherObj) {
        if (otherObj != null) {
            // optInt gives 0 and optString gives an empty string for absent keys.
            cornerRadius = otherObj.optInt("corner_radius");
            offsetRadius = otherObj.optInt("offset_radius");
            shape = otherObj.optString("shape");
            border.parse(otherObj.optJSONObject("border"));
            offset.parse(otherObj.optJSONObject("offset"));

            loaded = true;
        } else {
            // Null input clears only the flag; earlier values, nested ones included, stay as they
            // were.
            loaded = false;
        }
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public OffsetConfig getOffset() {
        return offset;
    }

    public float getOffsetRadius() {
        return offsetRadius;
    }

    public String getShape() {
        return shape;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
