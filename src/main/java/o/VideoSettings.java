package o;

import org.json.JSONObject;

/** How a video layout plays: where from, and whether it starts by itself, loops and starts muted. */
public class VideoSettings {
    public String url = "";
    public String thumbnailUrl = "";
    public boolean autoPlay = false;
    public boolean loop = false;
    public boolean muted = true;
    /** Hidden videos are not rendered. */
    public boolean isHidden = false;
    /** Shows the overlay layout over the video instead of the play/pause buttons. */
    public boolean showOverlay = false;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /** Icon URLs: play, pause, and the unmuted (left) / muted (right) toggles. */
    public String playIcon = "";
    public String pauseIcon = "";
    public String leftIcon = "";
    public String rightIcon = "";
    public int iconSize = 0;
    public int focusedIconSize = 0;
    public float iconMargin = 0f;
    /** Further assets prefetched with the video. */
    public String captionUrl = "";
    public String subtitleUrl = "";
    public String extraAssetUrl = "";
    public String additionalAssetUrl = "";

    public VideoSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public VideoSettings(JSONObject json) {
        url = json.optString("url", url);
        thumbnailUrl = json.optString("thumbnailUrl", thumbnailUrl);
        autoPlay = json.optBoolean("autoPlay", autoPlay);
        loop = json.optBoolean("loop", loop);
        muted = json.optBoolean("muted", muted);
        isHidden = json.optBoolean("isHidden", isHidden);
        showOverlay = json.optBoolean("showOverlay", showOverlay);
        videoWidth = json.optInt("videoWidth", videoWidth);
        videoHeight = json.optInt("videoHeight", videoHeight);
        playIcon = json.optString("playIcon", playIcon);
        pauseIcon = json.optString("pauseIcon", pauseIcon);
        leftIcon = json.optString("leftIcon", leftIcon);
        rightIcon = json.optString("rightIcon", rightIcon);
        iconSize = json.optInt("iconSize", iconSize);
        focusedIconSize = json.optInt("focusedIconSize", focusedIconSize);
        iconMargin = (float) json.optDouble("iconMargin", iconMargin);
        captionUrl = json.optString("captionUrl", captionUrl);
        subtitleUrl = json.optString("subtitleUrl", subtitleUrl);
        extraAssetUrl = json.optString("extraAssetUrl", extraAssetUrl);
        additionalAssetUrl = json.optString("additionalAssetUrl", additionalAssetUrl);
    }
}
