/*
 * Text span that draws and measures text in a given Typeface instead of the family name handed to
 * the superclass. Drawing and measuring both go through TypefaceHelper, so measured widths match
 * what is painted. The helper also imitates bold or italic when the paint's current typeface had
 * that style and the new typeface lacks it.
 */
package com.alralin.ui.commons;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {

    /**
     * The typeface installed on the paint. The family string is not read by these overrides.
     */
    private final Typeface type;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.type = type;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        TypefaceHelper.applyTypeface(paint, type);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        TypefaceHelper.applyTypeface(paint, type);
    }

    public static final class TypefaceHelper {
        private TypefaceHelper() {}

        public static void applyTypeface(Paint paint, Typeface tf) {
            applyTypefaceStyle(paint, tf);
        }

        private static void applyTypefaceStyle(Paint paint, Typeface tf) {
            Typeface current = paint.getTypeface();
            int style = current != null ? current.getStyle() : 0; // get the paint style type
            // For example, a current style of BOLD_ITALIC (3) against a target of BOLD (1) gives 3
            // & ~1 = 2, so only italic is faked.
            int fake = style & ~tf.getStyle(); // check it against the target Typeface's style

            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to the right, imitating italic.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }
}
