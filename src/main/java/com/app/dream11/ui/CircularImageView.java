/*
 * Subclass of the circular image view library class that only passes its three constructors
 * through and adds two static helpers that take the view as their first argument. One sets the
 * border width after passing the value through ViewUtils.dpToPx with the view's context; the other
 * sets the content description.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import common.ViewUtils;

public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setBorderWidth(CircularImageView imageView, int width) {
        imageView.setBorderWidth(ViewUtils.dpToPx(imageView.getContext(), width));
    }

    public static void setContentDescription(final CircularImageView imageView, final String description) {
        imageView.setContentDescription(description);
    }
}
