package internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import o.FlowEvents;

/**
 * A flow screen shown as a dialog over the host screen, rendered by ViewFactory: centred (MODAL);
 * the full-page and bottom-sheet screens are its kinds. Cancelling it (back) reports the screen
 * dismissed to the listener.
 */
public class ModalDialog extends Dialog {
    public final ScreenConfig config;
    public final FrameLayout container;

    protected ModalDialog(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener, int gravity, boolean fullWidth, boolean fullHeight) {
        super(activity);
        this.config = config;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(activity);
        View content = ViewFactory.createView(activity, config, listener);
        if (content != null) container.addView(content);
        setContentView(container);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(gravity);
        window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnCancelListener(dialog -> ViewFactory.notifyDismissed(listener, config));
    }

    public static ModalDialog create(Activity activity, ScreenConfig config, FlowEvents.ActionListener listener) {
        if (!canShow(activity, config)) return null;
        return new ModalDialog(activity, config, listener, Gravity.CENTER, false, false);
    }

    /** An active screen with a valid layout, over an activity still on screen. */
    public static boolean canShow(Activity activity, ScreenConfig config) {
        return activity != null && !activity.isFinishing() && config != null && config.active
                && config.layout != null && config.layout.valid;
    }
}
