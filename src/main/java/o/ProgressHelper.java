package o;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The blocking progress indicator a screen shows while its presenter works. The dialog is made on
 * first show, so a helper built before the screen has a window costs nothing.
 */
public class ProgressHelper {
    private final Context context;
    private ProgressDialog dialog;
    private boolean cancelable = true;
    private String message;

    public ProgressHelper(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (context == null || isShowing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
        }
        dialog.setCancelable(cancelable);
        if (message != null) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    public void hide() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
