/*
 * Forwards taps on an image to the flow's action listener through ViewFactory.notifyClicked,
 * passing this image's layout.
 */
package internal;

import android.view.View;

import o.FlowEvents;
import o.Layout;

/** An image: reports a click only when it carries an action. */
public class ImageClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig config;
    public final Layout layout;

    public ImageClickListener(FlowEvents.ActionListener callback, ViewConfig config, Layout layout) {
        this.callback = callback;
        this.config = config;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // A missing action, or one with an empty action string, makes the tap do nothing.
        if (layout.onAction != null && !layout.onAction.action.isEmpty()) ViewFactory.notifyClicked(callback, config, layout);
    }
}
