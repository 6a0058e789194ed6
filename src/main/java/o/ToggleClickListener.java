package o;

import android.view.View;

/** The floater's toggle icon: flips between the floating tile and full screen. */
public class ToggleClickListener implements View.OnClickListener {
    public final PipDialog dialog;

    public ToggleClickListener(PipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PipDialog.toggle(dialog);
    }
}
