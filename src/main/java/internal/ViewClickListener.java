/*
 * Any tap ends the flow screen: it is reported as dismissed, never as clicked.
 */
package internal;

import android.view.View;

import o.FlowEvents;
import o.Layout;

/** A button without an action: a tap dismisses the flow. */
public class ViewClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig config;
    public final Layout layout;

    public ViewClickListener(FlowEvents.ActionListener callback, ViewConfig config) {
        this.callback = callback;
        this.config = config;
        // The constructor takes no layout, so this stays null; onClick does not read it.
        this.layout = null;
    }

    @Override
    public void onClick(View view) {
        ViewFactory.notifyDismissed(callback, config);
    }
}
