package internal;

import android.app.Activity;
import android.view.Gravity;

import o.FlowEvents;

/** A flow screen shown as a sheet along the bottom edge, full width (BOTTOMSHEET). */
public class BottomSheetScreen extends ModalDialog {
    private BottomSheetScreen(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener) {
        super(activity, config, listener, Gravity.BOTTOM, true, false);
    }

    public static BottomSheetScreen create(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener) {
        if (!canShow(activity, config)) return null;
        return new BottomSheetScreen(activity, config, listener);
    }
}
