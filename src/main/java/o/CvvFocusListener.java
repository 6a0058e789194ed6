/*
 * Forwards focus changes on a view to the CVV fragment's static handler, passing the fragment and
 * the new focus state.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFocusListener implements View.OnFocusChangeListener {
    public final CvvFragment fragment;

    public CvvFocusListener(CvvFragment cvvFragment) {
        fragment = cvvFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CvvFragment.onCvvFocusChanged(fragment, hasFocus);
    }
}
