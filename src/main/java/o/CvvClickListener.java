/*
 * Forwards a view click to CvvFragment.onInfoClicked for the fragment captured at construction,
 * ignoring the clicked view itself.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvClickListener implements View.OnClickListener {
    public final CvvFragment fragment;

    public CvvClickListener(CvvFragment cvvFragment) {
        this.fragment = cvvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CvvFragment.onInfoClicked(this.fragment);
    }
}
