/*
 * Button that picks a font name from its layout attributes and applies the matching Typeface from
 * FontCache. Only the two-argument constructor reads attributes; the other two call applyTypeface
 * while typefaceName is still unset.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import common.FontCache;
import common.ResourceIds;

public class CustomButton extends AppCompatButton {

    String typefaceName;

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Resolution order is an explicit name at index 0, then a font type code at index 1 mapped
        // to one of three string resources, then the default string resource after recycle. A name
        // equal to "null" in any case counts as missing. For example, no name with type 2 uses the
        // second resource, while type 0 or 4 falls through to the default.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomButton);
        try {
            typefaceName = a.getString(0);
            if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
                int fontType = a.getInt(1, 0);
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
        } finally {
            a.recycle();
        }
        if (typefaceName == null || typefaceName.equalsIgnoreCase("null")) {
            typefaceName = context.getString(2131886102);
        }
        applyTypeface();
    }

    public CustomButton(Context context) {
        super(context);
        applyTypeface();
    }

    private void applyTypeface() {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            Typeface tf = FontCache.getTypeface(getContext(), typefaceName);

            setTypeface(tf);
        }
    }
}
