/*
 * Immutable bundle of settings tied to a Spannable: a start index, a boolean flag, four float
 * bounds, a colour, a background colour and an int of flags. Values are fixed at construction and
 * only read back through getters. Bounds come either explicitly through the ten-argument
 * constructor, or as -1 through the short constructor and create.
 */
package o;

import android.text.Spannable;

public class SpannableOptions
{
    private final int backgroundColor;
    private final float bottom;
    private final int color;
    private final boolean flag;
    private final int flags;
    private final float left;
    private final float right;
    private final int start;
    private final Spannable text;
    private final float top;
    
    // All four bounds default to -1
    public SpannableOptions(final Spannable text, final int start, final boolean flag, final int color, final int backgroundColor, final int flags) {
        this(text, start, flag, -1.0f, -1.0f, -1.0f, -1.0f, color, backgroundColor, flags);
    }
    
    /**
     * Stores every argument exactly as given with no range checks, so a negative start or inverted
     * bounds pass through unchanged.
     */
    public SpannableOptions(final Spannable text, final int start, final boolean flag, final float left, final float top, final float right, final float bottom, final int color, final int backgroundColor, final int flags) {
        this.text = text;
        this.start = start;
        this.flag = flag;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.flags = flags;
    }
    
    /**
     * Shortest entry point. flag is fixed to false, and through the six-argument constructor left,
     * top, right and bottom all become -1.
     */
    public static SpannableOptions create(final Spannable text, final int start, final int color, final int backgroundColor, final int flags) {
        return new SpannableOptions(text, start, false, color, backgroundColor, flags);
    }
    
    public int getBackgroundColor() {
        return this.backgroundColor;
    }
    
    public float getBottom() {
        return this.bottom;
    }
    
    public int getColor() {
        return this.color;
    }
    
    public int getFlags() {
        return this.flags;
    }
    
    public float getLeft() {
        return this.left;
    }
    
    public float getRight() {
        return this.right;
    }
    
    public int getStart() {
        return this.start;
    }
    
    public Spannable getText() {
        return this.text;
    }
    
    public float getTop() {
        return this.top;
    }
    
    public boolean isFlag() {
        return this.flag;
    }
}
