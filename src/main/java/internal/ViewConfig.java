package internal;

import java.util.HashMap;
import java.util.Map;

import o.Layout;

/** One in-app flow screen as ViewFactory renders it: its root layout and the close-button settings. */
public class ViewConfig {
    public String actionId = "";
    /** "WIDGET" for an inline widget; anything else for dialogs. */
    public String type = "";
    public Layout layout = new Layout();
    /** Whether the flow is live; FlowDialog shows only active ones. */
    public boolean active = true;
    public boolean closable = false;
    public String closeColor = "";
    /** Close icon size and the padding around it, in dp. */
    public Integer size = 24;
    public Integer closePadding = 8;
    /** Values for the {{user.x}} placeholders in TEXT and BUTTON values. */
    public Map<String, String> placeholderValue = new HashMap<>();
    /** The dialog's own look (PlotlineDialog): background colour and corner radius in dp. */
    public Properties properties = new Properties();

    public static class Properties {
        public Background background = new Background();
    }

    public static class Background {
        public String color = "";
        public Integer cornerRadius = 0;
    }
}
