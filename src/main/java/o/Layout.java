/*
 * Parses a nested UI layout tree from JSON. Each Layout reads its own box, alignment and content
 * fields, then builds its children recursively. valid becomes true only when every required key
 * parsed, every child was valid and the style was valid. Optional settings blocks replace their
 * defaults only when their key is present. A failed parse returns early with earlier fields
 * already set, so callers should check valid before using any field.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Layout {

    /**
     * False until the JSON constructor finishes every step; the empty constructor leaves it false,
     * so a default Layout reads as invalid.
     */
    public Boolean valid = false;
    public static String EQUAL = "EQUAL";
    public static String UNEQUAL = "UNEQUAL";
    public Integer offsetX = 0;
    public Integer offsetY = 0;
    /**
     * Four slots; the JSON array fills them from index 0. A shorter array leaves the rest at 0,
     * and more than four values throws ArrayIndexOutOfBoundsException, which the constructor's
     * catch does not handle.
     */
    public float[] margin = new float[4];
    public float[] padding = new float[4];
    public Float width  = 0.0f;
    public Float height = 0.0f;
    /**
     * Default 400, kept when the JSON has no landscapeWidth key.
     */
    public Integer landscapeWidth = 400;
    public String alignX = "";
    public String alignY = "";
    public String layoutDirection = "";
    public String value = "";
    public String layoutType = "";
    /**
     * Holds EQUAL, UNEQUAL or whatever string the JSON supplies; it stays UNEQUAL when the key is
     * absent.
     */
    public String distribution = UNEQUAL;
    public TextStyle styles = new TextStyle();
    public Integer layoutWeight = 1;
    public List<Layout> layouts = new ArrayList<>();
    public Action onAction = new Action();
    public VideoSettings videoSettings = new VideoSettings();
    public CarouselSettings carouselSettings = new CarouselSettings();
    /** The carousel's indicator dots and auto-scroll, read from the same carouselSettings object. */
    public IndicatorConfig carouselConfig = new IndicatorConfig();
    /** -1 when the carousel has no fixed aspect ratio. */
    public float aspectRatio = -1f;
    public GridSettings gridSettings = new GridSettings();
    public FloaterSettings floaterSettings = new FloaterSettings();

    public Layout() {

    }

    public Layout(JSONObject layoutObj) {
        try {
            offsetX = layoutObj.getInt("offsetX");
            offsetY = layoutObj.getInt("offsetY");
            JSONArray marginArray = layoutObj.getJSONArray("margin");
            // A fresh array drops earlier values; for example, margin [8, 4] gives {8, 4, 0, 0}.
            margin = new float[4];
            for (int index = 0; index < marginArray.length(); index++) {
                margin[index] = (float) marginArray.getDouble(index);
            }
            JSONArray paddingArray = layoutObj.getJSONArray("padding");
            padding = new float[4];
            for (int index = 0; index < paddingArray.length(); index++) {
                padding[index] = (float) paddingArray.getDouble(index);
            }
            width = (float) layoutObj.getDouble("width");
            height = (float) layoutObj.getDouble("height");
            if (layoutObj.has("landscapeWidth")) {
                landscapeWidth = layoutObj.getInt("landscapeWidth");
            }
            alignX = layoutObj.getString("alignX");
            alignY = layoutObj.getString("alignY");
            layoutDirection = layoutObj.getString("layoutDirection");
            value = layoutObj.getString("value");
            layoutType = layoutObj.getString("layoutType");
            layoutWeight = layoutObj.getInt("layoutWeight");
            JSONArray layoutsArray = layoutObj.getJSONArray("layouts");
            // Optional Action object; a malformed one is ignored
            try {
                if (layoutObj.has("onAction")) {
                    onAction = new Action(layoutObj.getJSONObject("onAction"));
                }
            } catch (JSONException e) {
            }

            // Cleared first so the list holds only the children parsed from this object.
            layouts.clear();
            for(int index = 0; index < layoutsArray.length(); index++) {
                 // Each child parses its whole subtree before the loop moves on, so the depth of
                 // the JSON sets the recursion depth.
                 Layout childLayout = new Layout(layoutsArray.getJSONObject(index));
                // mark invalid and stop if at any level, this is invalid
                if (!childLayout.valid) {
                    valid = false;
                    return;
                }
                layouts.add(childLayout);
            }
            // Parse video settings
            if(layoutObj.has("videoSettings")) {
                videoSettings = new VideoSettings(layoutObj.getJSONObject("videoSettings"));
            }
            // Parse Style
            if(layoutObj.has("styles")) {
                // Without a styles key the default TextStyle has valid false, so the check below
                // rejects the layout; styles is in effect required.
                styles = new TextStyle(layoutObj.getJSONObject("styles"));
            }
            // mark invalid and stop if at any level, this is invalid
            if(!styles.valid) {
                valid = false;
                return;
            }
            // Parse Carousel settings
            if(layoutObj.has("carouselSettings")) {
                carouselSettings = new CarouselSettings(layoutObj.getJSONObject("carouselSettings"));
                // Both objects read the same carouselSettings JSON, so they are always replaced
                // together.
                carouselConfig = new IndicatorConfig(layoutObj.getJSONObject("carouselSettings"));
            }
            // Parse Grid settings
            if(layoutObj.has("gridSettings")) {
                gridSettings = new GridSettings(layoutObj.getJSONObject("gridSettings"));
            }
            if (layoutObj.has("floaterSettings")) {
                floaterSettings = new FloaterSettings(layoutObj.getJSONObject("floaterSettings"));
            }
            // optDouble returns the current -1 when the key is missing or not a number, keeping
            // the no-fixed-ratio default.
            aspectRatio = (float) layoutObj.optDouble("aspectRatio", aspectRatio);
            // add distribution details
            if (layoutObj.has("distribution")) {
                distribution = layoutObj.getString("distribution");
            }
            // Reached only after all required keys, every child and the style passed.
            valid = true;
        } catch (JSONException e) {
            // Any missing or mistyped required key ends here; fields read before it keep their
            // parsed values.
            valid = false;
            e.printStackTrace();
        }
    }
}
