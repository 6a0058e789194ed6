package internal;

import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import o.Layout;

/**
 * One screen of an in-app flow as FlowManager shows it: the view config the dialogs render, plus its
 * name, type (FLOATER, BOTTOMSHEET, PIPVIDEO, MODAL, FULLPAGEMODAL, FULLPAGECONTENT, or a targeted
 * TOOLTIP), the delay before it shows (ms), the host elements it is anchored to (routes, searched
 * that many levels deep), the point on the target it points at, the screen area (dp) the target must
 * lie in, and the action taken when it ends without one.
 */
public class ScreenConfig extends ViewConfig {
    /** Types shown against a target element of the host screen. */
    public static final Set<String> TARGETED_TYPES = new HashSet<>(Arrays.asList("TOOLTIP"));

    public String screenName = "";
    public String screenType = "";
    public long delay = 0;
    public List<String> routes = new ArrayList<>();
    public int searchDepth = 0;
    public Info info = new Info();
    public RectF bounds;

    public static class Info {
        public InitSettings initSettings = new InitSettings();
        /** The point of the target the screen points at, as fractions of its width and height. */
        public float xCoord = 0.5f;
        public float yCoord = 0.5f;
    }

    /** The action, value and platform of a screen that ends without an action of its own. */
    public static class InitSettings {
        public String action;
        public String value;
        public String platform;
    }

    /** A screen as the flows backend sends it (screenName, screenType, layout ...); null without a layout. */
    public static ScreenConfig fromJson(JSONObject json) {
        JSONObject layout = json.optJSONObject("layout");
        if (layout == null) return null;
        ScreenConfig config = new ScreenConfig();
        config.screenName = json.optString("screenName");
        config.actionId = config.screenName;
        config.screenType = json.optString("screenType");
        config.type = config.screenType;
        config.layout = new Layout(layout);
        config.closable = json.optBoolean("closable", false);
        config.delay = json.optLong("delay", 0);
        config.searchDepth = json.optInt("searchDepth", 0);
        JSONArray routes = json.optJSONArray("routes");
        for (int i = 0; routes != null && i < routes.length(); i++) config.routes.add(routes.optString(i));
        JSONObject info = json.optJSONObject("info");
        if (info != null) {
            config.info.xCoord = (float) info.optDouble("xCoord", 0.5);
            config.info.yCoord = (float) info.optDouble("yCoord", 0.5);
            JSONObject init = info.optJSONObject("initSettings");
            if (init != null) {
                config.info.initSettings.action = init.optString("action", null);
                config.info.initSettings.value = init.optString("value", null);
                config.info.initSettings.platform = init.optString("platform", null);
            }
        }
        JSONArray bounds = json.optJSONArray("bounds");
        if (bounds != null && bounds.length() == 4) {
            config.bounds = new RectF((float) bounds.optDouble(0), (float) bounds.optDouble(1),
                    (float) bounds.optDouble(2), (float) bounds.optDouble(3));
        }
        return config;
    }
}
