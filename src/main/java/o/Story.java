/*
 * Parses stories from JSON, each with user filters and a list of slides, and keeps the source
 * object so toString returns the JSON the story came from. Required keys are read in order; a
 * missing one stops parsing, and the fields after it keep their defaults.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Story {

    public String storyId;
    public String backgroundImg = "";
    public String thumbnailImg;
    public String storyTitle = "";
    public List<UserFilter> userFilters = new ArrayList<>();
    public List<Slide> slides = new ArrayList<>();
    public boolean favourite = false;
    public JSONObject source  = new JSONObject();

    public Story(JSONObject story) {
        try {
            // Stored first, so toString returns the input even when a later key is missing.
            source = story;
            storyId = story.getString("storyId");
            thumbnailImg = story.getString("thumbnailImg");
            storyTitle = story.getString("storyTitle");
            // Optional keys use opt calls and never abort parsing; backgroundImg defaults to empty
            // and favourite to false.
            backgroundImg = story.optString("backgroundImg", "");
            userFilters = UserFilter.fromJsonArray(story.getJSONArray("userFilters"));
            slides = Slide.fromJsonArray(story.getJSONArray("slidesData"));
            favourite = story.optBoolean("isFavourite", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor catches its own errors, so a story with missing keys is still added; a null
     * storyId marks a story that failed early.
     */
    public static List<Story> fromJsonArray(JSONArray array) {
        List<Story> stories = new ArrayList<>();
        for(int index = 0; index < array.length(); index++) {
            try {
                JSONObject storyObj = array.getJSONObject(index);
                Story s = new Story(storyObj);
                stories.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stories;
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
