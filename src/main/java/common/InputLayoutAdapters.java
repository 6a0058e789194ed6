package common;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/** Binding adapters for TextInputLayout fields. */
public final class InputLayoutAdapters {
    private InputLayoutAdapters() {
    }

    /** Shows the error under the field; an empty or null text clears it. */
    public static void setError(TextInputLayout layout, String error) {
        if (layout == null) return;
        layout.setErrorEnabled(!TextUtils.isEmpty(error));
        layout.setError(TextUtils.isEmpty(error) ? null : error);
    }
}
