package o;

import org.json.JSONObject;

/** How a video layout plays: where from, and whether it starts by itself, loops and starts muted. */
public class VideoSettings {
    public String url = "";
    public String thumbnailUrl = "";
    public boolean autoPlay = false;
    public boolean loop = false;
    public boolean muted = true;

    public VideoSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public VideoSettings(JSONObject json) {
        url = json.optString("url", url);
        thumbnailUrl = json.optString("thumbnailUrl", thumbnailUrl);
        autoPlay = json.optBoolean("autoPlay", autoPlay);
        loop = json.optBoolean("loop", loop);
        muted = json.optBoolean("muted", muted);
    }
}
