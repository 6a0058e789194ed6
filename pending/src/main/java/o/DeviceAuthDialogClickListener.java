/*
 * Adapts a dialog button click into a call to DeviceAuthDialog.InstrumentAction on the dialog
 * captured at construction, ignoring which button was pressed and the dialog interface passed in.
 */
package o;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

public final class DeviceAuthDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;

    public DeviceAuthDialogClickListener(DeviceAuthDialog deviceAuthDialog) {
        this.dialog = deviceAuthDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceAuthDialog.InstrumentAction(this.dialog);
    }
}
