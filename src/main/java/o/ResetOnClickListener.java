/*
 * Click listener that hands its screen to the shared reset action on every click, ignoring which
 * view was clicked.
 */
package o;

import android.view.View;

public final class ResetOnClickListener implements View.OnClickListener {
    public final ResettableScreen screen;

    public ResetOnClickListener(ResettableScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetActions.onReset(this.screen);
    }
}
