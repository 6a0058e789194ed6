package internal;

import o.FlowEvents;
import so.plotline.insights.PlotlineWidget;

/**
 * A rendered widget's clicks: ViewFactory reports (actionId, target, effect, action, platform)
 * and they go to the widget as destination = effect, click action = action, value = target
 * (URL or JSON), extras = platform ("ANDROID").
 */
public class ClickCallback implements FlowEvents.ActionListener {
    public final PlotlineWidget widget;
    public final WidgetData widgetData;

    public ClickCallback(PlotlineWidget widget, WidgetData widgetData) {
        this.widget = widget;
        this.widgetData = widgetData;
    }

    @Override
    public void onAction(String actionId, String target, String effect, String action, String platform, boolean shown, boolean dismissed) {
        // Shown/dismissed reports carry no click.
        if (shown || dismissed) return;
        PlotlineWidget.dispatchClick(widget, widgetData, effect, action, target, platform);
    }
}
