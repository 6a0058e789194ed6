package app;

import android.view.View;

/** The stories dialog's close button: closes the dialog. */
public class CloseButtonListener implements View.OnClickListener {
    public final StoriesDialog dialog;

    public CloseButtonListener(StoriesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StoriesDialog.dismissDialog(dialog);
    }
}
