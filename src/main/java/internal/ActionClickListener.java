/*
 * Hands its callback, view config and layout to ViewFactory.notifyClicked, which does the
 * reporting. The fields are set once at construction.
 */
package internal;

import android.view.View;

import o.FlowEvents;
import o.Layout;

/** A button with an action: reports the click with the action's target. */
public class ActionClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig config;
    public final Layout layout;

    public ActionClickListener(FlowEvents.ActionListener callback, ViewConfig config, Layout layout) {
        this.callback = callback;
        this.config = config;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ViewFactory.notifyClicked(callback, config, layout);
    }
}
