/*
 * Passes its callback and view config to ViewFactory.notifyDismissed, which does the reporting.
 */
package internal;

import android.view.View;

import o.FlowEvents;
import o.Layout;

/** The close button: reports the flow dismissed. */
public class CloseClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig config;
    public final Layout layout;

    public CloseClickListener(FlowEvents.ActionListener callback, ViewConfig config) {
        this.callback = callback;
        this.config = config;
        // The constructor takes no layout, so this field is always null.
        this.layout = null;
    }

    @Override
    public void onClick(View view) {
        ViewFactory.notifyDismissed(callback, config);
    }
}
