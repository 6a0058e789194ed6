/*
 * Holds an x/y offset read from a JSON object; missing keys read as 0, and a null object clears
 * loaded but leaves the previous x and y as they were.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

/**
 * Horizontal and vertical offset of a shape, read from its "offset" object.
 */
public class OffsetConfig {
    private int x, y;
    private boolean loaded = false;

    public OffsetConfig() {
    }

    public void parse(JSONObject offsetObj) {
        if (offsetObj != null) {
            x = offsetObj.optInt("x");
            y = offsetObj.optInt("y");
            loaded = true;
        } else {
            loaded = false;
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
