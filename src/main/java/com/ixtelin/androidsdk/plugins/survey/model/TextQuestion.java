/*
 * A free-text question of type 6 that is always valid, since it needs no extra JSON fields.
 */
package com.ixtelin.androidsdk.plugins.survey.model;

import org.json.JSONException;

public class TextQuestion extends Question {

    public TextQuestion(String json) throws JSONException {
        super(json);
    }


    @Override
    public int getType() {
        return 6;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
