/*
 * Click listener that forwards a view click to BaseObservableField.notifyConfirmed; the dialog
 * uses it for its close button.
 */
package o;

import android.view.View;

public final class BindingMethod implements View.OnClickListener {
    public final BaseObservableField dialog;

    public BindingMethod(BaseObservableField baseObservableField) {
        this.dialog = baseObservableField;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.notifyConfirmed();
    }
}
