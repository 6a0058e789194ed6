/*
 * Holds text and box styling parsed from a JSON style object, with valid reporting whether every
 * required key was present. Required keys are read first; fontURL and shouldAnimate are optional
 * and read after valid is set. copy and clone return shallow copies, so a style and its copy share
 * one textDecorations list.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle implements Cloneable {

    /**
     * Stays false for the empty constructor, so a default TextStyle makes a Layout invalid when no
     * styles key replaces it.
     */
    public Boolean valid = false;
    public String backgroundColor = "";
    public Integer borderSize = 0;
    public String borderColor = "";
    public Integer borderRadius = 0;
    public Float fontSize = 0.0f;
    public String fontColor = "";
    public Float fontSpacing = 0.0f;
    public Integer fontWeight = 0;
    public List<String> textDecorations = new ArrayList<>();
    public String fontFamily = "";
    public String fontUrl = "";
    public Boolean shouldAnimate = false;

    public TextStyle() {

    }

    /**
     * Object.clone copies each field by reference. The catch branch cannot run because the class
     * implements Cloneable; if it did, it would return an empty style with valid false.
     */
    public TextStyle copy() {
        try {
            return (TextStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new TextStyle();
        }
    }

    public TextStyle(JSONObject styleObj) {
        try {
            backgroundColor = styleObj.getString("bgColor");
            borderSize = styleObj.getInt("borderSize");
            borderColor = styleObj.getString("borderColor");
            borderRadius = styleObj.getInt("borderRadius");
            fontSize = (float) styleObj.getDouble("fontSize");
            fontColor = styleObj.getString("fontColor");
            fontSpacing = (float) styleObj.getDouble("fontSpacing");
            fontWeight = styleObj.getInt("fontWeight");
            // lineHeight is not stored; reading it only makes the key required, so a missing or
            // non-integer value marks the style invalid.
            styleObj.getInt("lineHeight");
            JSONArray textDecorationArray = styleObj.getJSONArray("textDecoration");
            textDecorations = new ArrayList<>();
            for (int index = 0; index < textDecorationArray.length(); index++) {
                textDecorations.add(textDecorationArray.getString(index));
            }
            fontFamily = styleObj.getString("fontFamily");
            // Set before the optional keys, so a shouldAnimate that is not a boolean still reaches
            // the catch and turns valid back to false.
            valid = true;
            if (styleObj.has("fontURL")) {
                fontUrl = styleObj.getString("fontURL");
            }
            if (styleObj.has("shouldAnimate") && !styleObj.isNull("shouldAnimate")) {
                shouldAnimate = styleObj.getBoolean("shouldAnimate");
            }
        } catch (JSONException e) {
            valid = false;
            e.printStackTrace();
        }
    }

    /**
     * Delegates to copy, so callers get the same shallow copy either way.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
