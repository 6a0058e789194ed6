/*
 * Holds display settings for a row of page indicators, with optional auto-scrolling. The default
 * constructor keeps the field defaults, and the JSONObject constructor overrides each field whose
 * key is present.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorConfig {
    /**
     * These initial values stay in place for any key the JSON lacks and for any key after a read
     * fails.
     */
    public Boolean autoScroll = false;
    public int autoScrollDelay = 2000;
    public int indicatorSpacing = 12;
    public String activeColor = "";
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    public Boolean showIndicators = true;
    public int inactiveSize = 8;
    public String inactiveColor = "";
    public int activeSize = 16;

    public IndicatorConfig() {
    }

    /**
     * A null data argument throws NullPointerException, which the JSONException catch below does
     * not cover.
     */
    public IndicatorConfig(JSONObject data) {
        try {
            // Keys are read in this fixed order, and the first value that can't be read as the
            // requested type throws. Fields read earlier keep their parsed values and later ones
            // keep defaults. For example, a non-numeric selectedIndex leaves indicatorTopMargin
            // through showIndicators unchanged.
            if (data.has("activeSize")) {
                this.activeSize = data.getInt("activeSize");
            }
            if (data.has("inactiveSize")) {
                this.inactiveSize = data.getInt("inactiveSize");
            }
            if (data.has("indicatorSpacing")) {
                this.indicatorSpacing = data.getInt("indicatorSpacing");
            }

            if (data.has("activeColor")) {
                this.activeColor = data.getString("activeColor");
            }

            if (data.has("inactiveColor")) {
                this.inactiveColor = data.getString("inactiveColor");
            }


            if (data.has("selectedIndex")) {
                this.selectedIndex = data.getInt("selectedIndex");
            }

            if (data.has("indicatorTopMargin")) {
                this.indicatorTopMargin = data.getInt("indicatorTopMargin");
            }

            if (data.has("indicatorBottomMargin")) {
                this.indicatorBottomMargin = data.getInt("indicatorBottomMargin");
            }

            if (data.has("autoScroll")) {
                this.autoScroll = data.getBoolean("autoScroll");
            }

            if (data.has("autoScrollDelay")) {
                this.autoScrollDelay = data.getInt("autoScrollDelay");
            }

            if (data.has("showIndicators")) {
                this.showIndicators = data.getBoolean("showIndicators");
            }
        } catch (JSONException e) {
        }
    }
}
