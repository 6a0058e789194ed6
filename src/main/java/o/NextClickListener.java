package o;

import android.view.View;

/** The next icon (full screen): animates the tile back, like the toggle. */
public class NextClickListener implements View.OnClickListener {
    public final PipDialog dialog;

    public NextClickListener(PipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PipDialog.startAnimation(dialog);
    }
}
