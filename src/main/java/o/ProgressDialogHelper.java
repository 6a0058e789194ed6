/*
 * Wraps a ProgressDialog that shows a network-call message and is created only when a context is
 * given. show prints and swallows any exception, dismiss swallows exceptions silently, and
 * setCancelable skips the call when there is no dialog.
 */
package o;

import android.app.ProgressDialog;
import android.content.Context;

@Deprecated
public class ProgressDialogHelper {
    ProgressDialog dialog;

    public ProgressDialogHelper(Context context) {
        if (context != null) {
            this.dialog = new ProgressDialog(context);
            this.dialog.setMessage(context.getString(R.string.dpay_network_call));
        }
    }

    public void show() {
        try {
            // With a null context the dialog is null, so this throws NullPointerException, which
            // the catch prints.
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // dismiss is called only while the dialog is showing.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void setCancelable(boolean z) {
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) {
            progressDialog.setCancelable(z);
        }
    }
}
