/*
 * Cancel listener that forwards a dialog cancellation to BaseObservableField.notifyCancelled,
 * which reports it to the listener if one is set.
 */
package o;

import android.content.DialogInterface;

public final class BindingBuildInfo implements DialogInterface.OnCancelListener {
    public final BaseObservableField dialog;

    public BindingBuildInfo(BaseObservableField baseObservableField) {
        this.dialog = baseObservableField;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.notifyCancelled();
    }
}
