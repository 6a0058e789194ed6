/*
 * Draws a filled circle with a ring around it behind the text of a CustomTextView. Colors and
 * border width come from styled attributes in the two-argument constructor or from the setters.
 * onSizeChanged stores the larger side and half of it as the radius. onDraw paints the
 * stroke-colored circle, then a smaller fill-colored circle inset by borderWidth, then the text on
 * top.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alralin.commons.R;

import common.ResourceIds;

public class CircularTextView extends CustomTextView {

    /**
     * Both paints are reused on every draw, and their color and flags are reset at the start of
     * onDraw so setter changes show on the next draw.
     */
    Paint fillPaint = new Paint();
    Paint strokePaint = new Paint();
    int radius = 0;
    int size = 0;
    int strokeColor;
    int solidColor;
    private float borderWidth;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the fill color, index 1 the stroke color (white if absent) and index 2 the
        // border width as a float in pixels (5.0 if absent). The other constructors skip this
        // read, so both colors and borderWidth stay 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CircularTextView);

        try {
            strokeColor = a.getColor(1, getResources().getColor(R.color.white));
            borderWidth = a.getFloat(2, 5.0f);
            solidColor = a.getColor(0, getResources().getColor(2131100747));
        } catch (Exception e) {

        } finally {
            a.recycle();
        }
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircularTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {

        fillPaint.setColor(solidColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Both circles share the center (size/2, size/2). For example, a 100x60 view gives size
        // 100, radius 50 and center (50,50); with the default border, the fill circle has radius
        // 45, leaving a 5px ring.
        canvas.drawCircle((size >> 1), (size >> 1), radius, strokePaint);
        canvas.drawCircle((size >> 1), (size >> 1), (radius - borderWidth), fillPaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        size = h > w ? h : w;
        radius = size / 2;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Converts dp to pixels by screen density, so 2dp at density 3.0 gives 6px. Unlike
     * setBorderWidth, it does not request layout or a redraw.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        this.borderWidth = dp * scale;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for
     * strings it does not recognize. A null view or a null string is ignored.
     */
    public static void setBgColor(CircularTextView textView, String strBgColor) {
        if (textView != null && strBgColor != null) {
            textView.setSolidColor(Color.parseColor(strBgColor));
        }
    }

    public static void setBgColorInt(CircularTextView textView, int bgColor) {
        if (textView != null) {
            textView.setSolidColor(bgColor);
        }
    }

    public static void setStrokeColor(CircularTextView textView, int strokeColorInt) {
        if (textView != null) {
            textView.setStrokeColor(strokeColorInt);
        }
    }
}
