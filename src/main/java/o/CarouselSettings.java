package o;

import org.json.JSONObject;

/** How a carousel layout moves: whether it scrolls by itself and how long each page stays (ms). */
public class CarouselSettings {
    public boolean autoScroll = false;
    public long scrollInterval = 3000L;

    public CarouselSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public CarouselSettings(JSONObject json) {
        autoScroll = json.optBoolean("autoScroll", autoScroll);
        scrollInterval = json.optLong("scrollInterval", scrollInterval);
    }
}
