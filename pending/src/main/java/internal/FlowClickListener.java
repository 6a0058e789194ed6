/*
 * Click listener that passes the c instance it was built with to the static c.$values on every
 * click.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.c;

public final class FlowClickListener implements View.OnClickListener {
    public final c flowView;

    public FlowClickListener(c flowView) {
        this.flowView = flowView;
    }

    @Override
    public final void onClick(View view) {
        c.$values(this.flowView);
    }
}
