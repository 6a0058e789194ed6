/*
 * Dialog that fills the screen; create returns one only after ModalDialog.canShow passes for the
 * activity and screen.
 */
package internal;

import android.app.Activity;
import android.view.Gravity;

import o.FlowEvents;

/** A flow screen filling the whole screen (FULLPAGEMODAL, FULLPAGECONTENT). */
public class FullPageDialog extends ModalDialog {
    private FullPageDialog(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener) {
        // Centred, with width and height both MATCH_PARENT.
        super(activity, config, listener, Gravity.CENTER, true, true);
    }

    public static FullPageDialog create(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener) {
        // Null when the activity is null or finishing, or the screen is inactive or lacks a valid
        // layout.
        if (!canShow(activity, config)) return null;
        return new FullPageDialog(activity, config, listener);
    }
}
