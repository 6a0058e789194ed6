/*
 * Adds an optional description config and an image value to the fields parsed by ButtonItem.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonConfig  extends ButtonItem {

    private static final String TAG = "f";

    private DisplayConfig descriptionConfig;
    private String image;

    @Override
    public void parse(JSONObject object) throws JSONException {
        super.parse(object);
        // descriptionConfig stays null when the key is absent.
        if (object.has("description_config")) {
            descriptionConfig = new DisplayConfig(object.getJSONObject("description_config"));
        }
        // optString gives an empty string when image is absent.
        image = object.optString("image");
    }

    public DisplayConfig getDescriptionConfig() {
        return descriptionConfig;
    }

    public String getImage() {
        return image;
    }

}
