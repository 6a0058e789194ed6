/*
 * Parses bubble placement and look from JSON on top of the dynamic-content parsing in its
 * superclass, filling defaults for absent fields. The constructor checks the color format and
 * stores the values in final fields, which the getters return unchanged.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BubbleConfig extends DynamicContent {

    private final boolean alignCenter;
    private final String bgColor;
    private final int bottomDist, leftDist, topDist;
    private final boolean posTop;
    private final int borderRadius;
    private final JSONArray margins;

    public BubbleConfig(JSONObject object) throws JSONException {
        super(object);
        String color = object.optString("bg_color");
        boolean isEmpty = TextUtils.isEmpty(color);
        // bg_color must be empty or exactly seven characters long: "#FF0000" passes, while "#F00"
        // throws. An empty value is stored as null.
        if (!isEmpty && color.length() != 7) {
            throw new JSONException("Invalid background color");
        }
        this.bgColor = isEmpty ? null : color;
        this.alignCenter = object.optBoolean("align_center", false);
        // Defaults when absent: bottom 20, left 16, top 30, border radius 4, not top-positioned,
        // not centered.
        this.bottomDist = object.optInt("bottom_dist", 20);
        this.leftDist = object.optInt("left_dist", 16);
        this.topDist = object.optInt("top_dist", 30);
        this.posTop = object.optBoolean("pos_top", false);
        this.borderRadius = object.optInt("border_radius", 4);
        // Null when margins is absent or is not an array.
        this.margins = object.optJSONArray("margins");
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public int getBottomDist() {
        return bottomDist;
    }

    public int getLeftDist() {
        return leftDist;
    }

    public int getTopDist() {
        return topDist;
    }

    public JSONArray getMargins() {
        return margins;
    }

    public boolean isAlignCenter() {
        return alignCenter;
    }

    public boolean isPosTop() {
        return posTop;
    }
}
