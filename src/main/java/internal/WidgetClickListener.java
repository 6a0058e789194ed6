package internal;

import android.view.View;

import o.FlowEvents;
import o.Layout;

/** A widget container with a target screen and component: reports the click with its action. */
public class WidgetClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig config;
    public final Layout layout;

    public WidgetClickListener(FlowEvents.ActionListener callback, ViewConfig config, Layout layout) {
        this.callback = callback;
        this.config = config;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ViewFactory.notifyClicked(callback, config, layout);
    }
}
