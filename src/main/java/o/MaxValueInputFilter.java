package o;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    private int maxValue;

    public MaxValueInputFilter(int i) {
        this.maxValue = i;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Build the text as it would look after the edit and reject it if it exceeds the limit
            StringBuilder stringBuilder = new StringBuilder(spanned);
            stringBuilder.replace(i3, i4, charSequence.subSequence(i, i2).toString());
            // Returning null keeps the edit as typed, while "" drops the inserted text, so only
            // edits whose result parses to at most maxValue go through.
            return Integer.parseInt(stringBuilder.toString()) > this.maxValue ? "" : null;
        } catch (NumberFormatException unused) {
            // Text that is not an int is rejected, including an emptied field, a lone "-" or
            // digits past the int range.
            return "";
        }
    }
}
