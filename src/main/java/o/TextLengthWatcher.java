package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [TextWatcher] which checks whether the text has length 3
 *
 * @property editText The [EditText] this watcher is attached to
 * @property isValid `true` if the [editText] text is valid, `false` otherwise
 */
public abstract class TextLengthWatcher implements TextWatcher {
    private final EditText editText;
    private boolean isValid;
    private int maxLength;
    private int minLength;

    protected abstract void onTextValidated(String text);

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final boolean isValid() {
        return this.isValid;
    }

    /**
     * Both bounds start at 3 and nothing shown changes them, so only text of exactly three
     * characters counts as valid.
     */
    public TextLengthWatcher(EditText mCardTextInputLayout) {
        Intrinsics.checkNotNullParameter(mCardTextInputLayout, "mCardTextInputLayout");
        this.editText = mCardTextInputLayout;
        this.minLength = 3;
        this.maxLength = 3;
    }

    /**
     * The validity flag is updated before the callback, so isValid() read inside onTextValidated
     * already reflects this change. The callback gets the EditText's current text, not the source
     * argument.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence source, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.isValid = isLengthValid(source);
        onTextValidated(this.editText.getText().toString());
    }

    private final boolean isLengthValid(CharSequence charSequence) {
        int min = this.minLength;
        int max = this.maxLength;
        int length = charSequence.toString().length();
        return min <= length && length <= max;
    }
}
