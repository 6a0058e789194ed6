/*
 * Applies one Typeface to a text span during both drawing and measuring, so measured widths match
 * the drawn text; the package-private constructor keeps creation inside this package.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan2 extends MetricAffectingSpan {
    private final Typeface typeface;

    CustomTypefaceSpan2(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
