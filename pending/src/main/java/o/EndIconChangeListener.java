/*
 * Cleans up after ClearTextEndIconDelegate when a TextInputLayout's end icon changes away from
 * clear-text mode.
 */
package o;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

class EndIconChangeListener implements TextInputLayout.OnEndIconChangedListener {

    final ClearTextEndIconDelegate owner;

    EndIconChangeListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        final EditText editText = textInputLayout.getEditText();
        if (editText != null && previousIcon == TextInputLayout.END_ICON_CLEAR_TEXT) {

            // Detaching the watcher and showing the icon run later, from the edit text's message
            // queue.
            editText.post(new ClearTextRunnable(this, editText));

            // A focus listener is cleared only if it is still the delegate's own, so one set by
            // other code stays in place.
            if (editText.getOnFocusChangeListener() == ClearTextEndIconDelegate.getFocusChangeListener(this.owner)) {
                editText.setOnFocusChangeListener(null);
            }

            if (this.owner.endIconView.getOnFocusChangeListener() == ClearTextEndIconDelegate.getFocusChangeListener(this.owner)) {
                this.owner.endIconView.setOnFocusChangeListener(null);
            }
        }
    }
}
