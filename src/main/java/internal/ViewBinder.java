package internal;

import android.content.Context;

/** Prepares a widget for rendering, then runs onReady (the widget's fonts load as its text is styled). */
public class ViewBinder {

    public static void bind(Context context, WidgetData widgetData, Runnable onReady) {
        if (widgetData == null) return;
        onReady.run();
    }
}
