package o;

import android.view.View;

import internal.ViewConfig;

/** The floater's close icon: tells the callback the PiP flow is closed. */
public class CloseClickListener implements View.OnClickListener {
    public final FlowEvents.ActionListener callback;
    public final ViewConfig pipData;

    public CloseClickListener(FlowEvents.ActionListener callback, ViewConfig pipData) {
        this.callback = callback;
        this.pipData = pipData;
    }

    @Override
    public void onClick(View view) {
        PipDialog.notifyClosed(callback, pipData);
    }
}
