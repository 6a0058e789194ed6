// Stand-in for androidx data binding's TextViewBindingAdapter: the text binding adapters the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it differs, so an edit in progress keeps its cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setDrawableLeft(TextView view, Drawable left) {
        // Bounds are set to the intrinsic size only while they are empty in this stub, unlike the
        // library's adapter, which resets them to the intrinsic size for any non-null drawable.
        if (left != null && left.getBounds().isEmpty()) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(left, drawables[1], drawables[2], drawables[3]);
    }

    /** Before-text-changed hook of a two-way text binding. */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /** On-text-changed hook of a two-way text binding. */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /** After-text-changed hook of a two-way text binding. */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /** Installs one watcher (replacing the one set before) that calls the hooks and tells {@code textAttrChanged} of each edit. */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The previous watcher is kept in a static weak map keyed by view in this stub, unlike the
        // library, which keeps it in a tag on the view itself.
        TextWatcher oldValue = WATCHERS.put(view, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    private static final java.util.Map<TextView, TextWatcher> WATCHERS = new java.util.WeakHashMap<>();
}
