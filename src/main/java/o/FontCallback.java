/*
 * Receives a loaded Typeface with a bold flag, and separately a style value.
 */
package o;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void applyFont(Typeface tf, boolean isBold);
    public abstract void setStyle(int style);
}
