/*
 * Edit text that resolves a font name from its layout attributes, can append a length filter, and
 * reports keyboard back presses. Both attribute constructors run the same steps: read the
 * attributes, recycle the array, fall back to the default font name, add the filter, then apply
 * the typeface. onKeyPreIme hands back presses to a KeyboardBackListener set through
 * setKeyListener or the static setOnEditTextListener.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import common.FontCache;
import common.KeyboardBackListener;
import android.text.InputFilter;
import common.ResourceIds;

public class CustomEditTextView extends AppCompatEditText {

    String typefaceName;
    /**
     * Null until set; onKeyPreIme checks for null before calling it.
     */
    private KeyboardBackListener keyListener;
    /**
     * True only when the attribute at index 0 equals 1.
     */
    boolean addLengthFilter = false;

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 enables the length filter, index 1 is the font name and index 2 the font type
        // code. The type code is used only when the name is absent or the literal "null": codes 1,
        // 2 and 3 pick a string resource, and any other code leaves the name null until the
        // default below.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomEditTextView);

        try {
            typefaceName = a.getString(1);
            if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
                int fontType = a.getInt(2, 0);
                switch (fontType) {
                    case 1:
                        typefaceName = context.getString(2131886102);
                        break;
                    case 2:
                        typefaceName = context.getString(2131886101);
                        break;
                    case 3:
                        typefaceName = context.getString(2131886094);
                        break;
                }
            }
            addLengthFilter = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        addMaxLengthFilter();
        applyTypeface();
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomEditTextView);

        try {
            typefaceName = a.getString(1);
            if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
                int fontType = a.getInt(2, 0);
                switch (fontType) {
                    case 1:
                        typefaceName = context.getString(2131886102);
                        break;
                    case 2:
                        typefaceName = context.getString(2131886101);
                        break;
                    case 3:
                        typefaceName = context.getString(2131886094);
                        break;
                }
            }
            addLengthFilter = a.getInt(0, 0) == 1;
        } finally {
            a.recycle();
        }
        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        addMaxLengthFilter();
        applyTypeface();
    }

    /**
     * Reads no attributes, so no length filter is added and applyTypeface runs with typefaceName
     * null.
     */
    public CustomEditTextView(Context context) {
        super(context);
        applyTypeface();
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            Typeface tf = FontCache.getTypeface(getContext(), typefaceName);
            // Any exception from setTypeface is printed, and the view keeps its prior typeface.
            try {
                setTypeface(tf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Keeps the existing filters and appends one built from the last max length found
    private void addMaxLengthFilter() {
        if (addLengthFilter) {
            try {
                Integer maxLength = null;
                // One slot larger than the current filters so the new LengthFilter goes last; for
                // example, [A, LengthFilter(10)] becomes [A, LengthFilter(10), LengthFilter(10)].
                InputFilter[] filters = new InputFilter[getFilters().length + 1];

                int indexTracker = 0;
                for (InputFilter currentFilter : getFilters()) {
                    filters[indexTracker] = currentFilter;
                    if (currentFilter instanceof InputFilter.LengthFilter) {
                        // A later LengthFilter overwrites an earlier one, so with LengthFilter(10)
                        // followed by LengthFilter(20), the appended filter uses 20.
                        maxLength = ((InputFilter.LengthFilter) currentFilter).getMax();
                    }
                    indexTracker++;
                }
                // If no LengthFilter was found, maxLength is still null and unboxing it throws;
                // the catch below then leaves the original filters in place.
                filters[indexTracker] = new InputFilter.LengthFilter(maxLength);
                setFilters(filters);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning false lets the back press
        // continue to the system after the listener runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Reacts to key up only, so the listener fires once per press rather than on both down
            // and up.
            if (keyListener != null) {
                keyListener.onKeyboardBackClick();
            }
            return false;
        }
        // Other keys go through the superclass onKeyPreIme.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Overloads TextView.setKeyListener(KeyListener) by parameter type and only stores the
     * back-press listener. Passing null stops the callback.
     */
    public void setKeyListener(KeyboardBackListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Does nothing for a null view; a null listener clears the current one.
     */
    public static void setOnEditTextListener(CustomEditTextView customEditTextView, KeyboardBackListener listener) {
        if (customEditTextView != null) {
            customEditTextView.setKeyListener(listener);
        }
    }

}
