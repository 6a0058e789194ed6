package o;

import android.view.View;

import com.app.dream11.core.ui.PrefixEditTextView;

/**
 * Passes focus changes of a PrefixEditTextView back to the view, which shows or clears its prefix.
 */
public final class PrefixFocusListener implements View.OnFocusChangeListener {
    private final PrefixEditTextView editText;

    public PrefixFocusListener(PrefixEditTextView editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.onFocusChanged(hasFocus);
    }
}
