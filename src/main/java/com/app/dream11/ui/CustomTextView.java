/*
 * Base text view, also extended by CircularTextView, that resolves a font name from layout
 * attributes and applies the matching Typeface from FontCache. The one- and two-argument
 * constructors chain into the three-argument one with the platform textViewStyle, and a separate
 * constructor takes a font name directly. Static helpers set the font name, a relative time or a
 * formatted date on a given view.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

import common.DateFormatUtils;
import common.FontCache;
import common.ResourceIds;
import common.ViewUtils;

public class CustomTextView extends AppCompatTextView {

    /**
     * Protected so subclasses can read the resolved name; applyTypeface reads it each time it
     * runs.
     */
    protected String typefaceName;

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs before the attributes are read, while typefaceName is still null, and runs again at
        // the end with the resolved name.
        applyTypeface();
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        try {
            // Index 6 holds the font name and index 1 the font type code; codes 1 to 3 map to
            // string resources, and any other code leaves the name missing.
            typefaceName = a.getString(6);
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

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);

    }

    public CustomTextView(Context context) {
        // Null attributes go through the same constructor path as an inflated view.
        this(context, (AttributeSet) null);
    }

    public CustomTextView(Context context, String typefaceName) {
        super(context);
        this.typefaceName = typefaceName;
        applyTypeface();
    }

    /**
     * Ignores a null view and a null or empty name, so the current font stays.
     */
    public static void setTypeface(CustomTextView textView, String typefaceName) {
        if (textView != null && typefaceName != null && !typefaceName.isEmpty()) {
            textView.typefaceName = typefaceName;
            textView.applyTypeface();
        }
    }

    public static void setRelativeTime(CustomTextView textView, Date relativeTime) {
        if (textView != null && relativeTime != null) {
            // Passes the time in epoch milliseconds from Date.getTime; a null view or date leaves
            // the text as it is.
            textView.setText(ViewUtils.getRelativeTime(relativeTime.getTime(), textView.getContext()));
        }
    }

    public static void setDateHeader(CustomTextView textView, Long timeStamp) {
        // Expects a non-null view; the timestamp and two string resources are passed to
        // DateFormatUtils.formatDate.
        textView.setText(DateFormatUtils.formatDate(timeStamp, textView.getContext().getString(2131887731), textView.getContext().getString(2131887855)));
    }

    private void applyTypeface() {

        if (!isInEditMode()) {
            try {
                Typeface tf = FontCache.getTypeface(getContext(), typefaceName);


                // A failure from FontCache or setTypeface is printed, and the current typeface is
                // kept.
                setTypeface(tf);
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
