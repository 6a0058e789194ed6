/*
 * A question of type 1 whose answers come from its "choices" array. It counts as valid only when
 * that array yields at least one choice.
 */
package com.ixtelin.androidsdk.plugins.survey.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceQuestion extends Question {

    public ChoiceQuestion(String json) throws JSONException {
        super(json);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isValid() {
        return getChoices() != null;
    }

    /**
     * Builds new Choice objects on every call by re-serializing each array element. If the array
     * is missing or an element is not an object, parsing stops there, but choices read before that
     * point are kept. Null is returned only when no choice was read.
     */
    public List<Choice> getChoices() {
        List<Choice> choices = new ArrayList<>();
        try {
            JSONArray array = getJSONArray("choices");
            for (int i = 0, count = array.length(); i < count; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                choices.add(new Choice(jsonObject.toString()));
            }
        }catch(JSONException e) {
            // missing or malformed choices end up as null below
        }
        return choices.size() <= 0 ? null : choices;
    }


    public boolean isRandomizeChoices() {
        return optBoolean("randomize_choices", false);
    }

}
