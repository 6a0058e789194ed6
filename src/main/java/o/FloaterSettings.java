package o;

import org.json.JSONObject;

/** Where a floating layout sits on screen and whether the user may drag it. */
public class FloaterSettings {
    public String position = "BOTTOM_RIGHT";
    public boolean draggable = false;
    /** A close icon (image URL, size in dp) pinned to the floater's top-end corner. */
    public boolean showCloseIcon = false;
    public String closeIcon = "";
    public int closeIconWidth = 24;
    public int closeIconHeight = 24;
    /** Picture-in-picture video floater (PipDialog): tile width (dp), source video size, locked flag. */
    public int margin = 0;
    public int sourceWidth = 0;
    public int sourceHeight = 0;
    public boolean isLocked = false;
    /** Its toggle/next/close icons: URLs, size and placement values (dp). */
    public int iconX = 0;
    public int iconY = 0;
    public int iconSize = 0;
    public String toggleIconUrl = "";
    public String nextIconUrl = "";
    public String closeIconUrl = "";

    public FloaterSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public FloaterSettings(JSONObject json) {
        position = json.optString("position", position);
        draggable = json.optBoolean("draggable", draggable);
        showCloseIcon = json.optBoolean("showCloseIcon", showCloseIcon);
        closeIcon = json.optString("closeIcon", closeIcon);
        closeIconWidth = json.optInt("closeIconWidth", closeIconWidth);
        closeIconHeight = json.optInt("closeIconHeight", closeIconHeight);
        margin = json.optInt("margin", margin);
        sourceWidth = json.optInt("sourceWidth", sourceWidth);
        sourceHeight = json.optInt("sourceHeight", sourceHeight);
        isLocked = json.optBoolean("isLocked", isLocked);
        iconX = json.optInt("iconX", iconX);
        iconY = json.optInt("iconY", iconY);
        iconSize = json.optInt("iconSize", iconSize);
        toggleIconUrl = json.optString("toggleIconUrl", toggleIconUrl);
        nextIconUrl = json.optString("nextIconUrl", nextIconUrl);
        closeIconUrl = json.optString("closeIconUrl", closeIconUrl);
    }
}
