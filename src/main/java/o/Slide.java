/*
 * Parses story slides from JSON. fromJsonArray builds one Slide per array element. The constructor
 * reads the required keys in order; if one is missing, it keeps the fields read so far and leaves
 * the rest null or at their defaults.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slide {

    public String slideId;
    public Integer duration;
    public String slideType;
    public String backgroundUrl;
    public String slideBackgroundColor;
    public Layout overlayLayout = new Layout();


    /**
     * The Slide constructor catches its own JSON errors, so only an element that is not an object
     * is skipped here; a slide with missing keys still enters the list with null fields.
     */
    public static List<Slide> fromJsonArray(JSONArray data) {
        List<Slide> slides = new ArrayList<>();
        for(int index = 0; index < data.length(); index++) {
            try {
                JSONObject slideObj = data.getJSONObject(index);
                Slide s = new Slide(slideObj);
                slides.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return slides;
    }

    public Slide(JSONObject slide) {
        try {
            slideId = slide.getString("slideId");
            duration = slide.getInt("duration");
            slideType = slide.getString("slideType");
            backgroundUrl = slide.getString("backgroundUrl");
            // A missing overlayLayout ends parsing before slideBackgroundColor is read; an overlay
            // whose own parse failed is still stored, with valid false.
            overlayLayout = new Layout(slide.getJSONObject("overlayLayout"));
            if (slide.has("slideBackgroundColor")) {
                slideBackgroundColor = slide.getString("slideBackgroundColor");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
