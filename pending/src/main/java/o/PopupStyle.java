/*
 * Holds a popup's title, subtitle, colors, sizes, alpha values and margin, set through chained
 * setters that return this. applyConfig fills these values from a PopupConfig: the first of
 * exactly two items styles the title and the second the subtitle, and then the config's primary
 * and secondary colors are applied. The getters that take a Context turn stored values into
 * concrete colors and pixel sizes, and they prefer a resource id over a direct value whenever the
 * id is not -1.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

public class PopupStyle {
    public PopupConfig data;
    public float alpha = 1.0f;
    /**
     * A value of -1 in these int fields means no resource id, so resolveColor and resolveSize fall
     * back to the direct value.
     */
    public int buttonTextColor = -1;
    public Integer buttonTextColorOverride = null;
    public Integer subtitleTextColor = null;
    public int colorRes = -1;
    public boolean clickable = true;
    public boolean hasShadow = false;
    public float dimAlpha = 0.54f;
    public int minHeight = 44;
    public android.graphics.Rect margin = null;
    public int subtitleColor = -1;
    public Integer subtitleColorOverride = null;
    public int subtitleSizeRes = -1;
    public CharSequence subtitle = "";
    public Typeface subtitleTypeface = null;
    public float titleScale = 0.96f;
    public int titleColor = -1;
    public int titleColorRes = -1;
    public Integer titleTextColor = null;
    public int titleSizeRes = -1;
    public Integer titleColorOverride = null;
    public Typeface titleTypeface = null;
    public float subtitleSize = 18.0f;
    public float titleSize = 20.0f;
    public CharSequence title = "";

    private void applySubtitleTypeface(Typeface typeface) {
        if (typeface != null) {
            setSubtitleTypeface(typeface);
        }
    }

    private void applyTitleTypeface(Typeface typeface) {
        if (typeface != null) {
            setTitleTypeface(typeface);
        }
    }

    /**
     * A null title gives an empty title and returns before the subtitle is set, so the subtitle
     * stays empty even when one was passed.
     */
    public PopupStyle(CharSequence charSequence, CharSequence charSequence2) {
        if (charSequence == null) {
            this.title = "";
            return;
        }
        this.title = charSequence;
        this.subtitle = charSequence2;
    }

    public PopupStyle(android.graphics.Rect rect, CharSequence charSequence, CharSequence charSequence2) {
        this(charSequence, charSequence2);
        // A null rect becomes an all-zero margin; the two-argument constructor leaves margin null
        // instead, and getMargin covers that case.
        if (rect == null) {
            this.margin = new android.graphics.Rect(0, 0, 0, 0);
        } else {
            this.margin = rect;
        }
    }

    public static PopupStyle create(android.graphics.Rect rect, CharSequence charSequence, CharSequence charSequence2) {
        return new PopupStyle(rect, charSequence, charSequence2);
    }

    public PopupStyle setSubtitleSize(float f) {
        // Negative sizes are ignored and the current value is kept, so the default of 18 stays
        // unless a non-negative size is given.
        if (f < 0.0f) {
            return this;
        }
        this.subtitleSize = f;
        return this;
    }

    public PopupStyle setAlpha(float f) {
        // Only values from 0 to 1 inclusive are stored; for example, 1.2 or -0.1 leaves alpha
        // unchanged.
        if (!(f < 0.0f) && !(f > 1.0f)) {
            this.alpha = f;
        }
        return this;
    }

    public PopupStyle setDimAlpha(float f) {
        if (!(f < 0.0f) && !(f > 1.0f)) {
            this.dimAlpha = f;
        }
        return this;
    }

    public PopupStyle setTitleTextColor(int i) {
        this.titleTextColor = Integer.valueOf(i);
        return this;
    }

    public PopupStyle build() {
        return this;
    }

    public PopupStyle setMinHeight(int i) {
        this.minHeight = i;
        return this;
    }

    public PopupStyle setTitleSize(float f) {
        if (f < 0.0f) {
            return this;
        }
        this.titleSize = f;
        return this;
    }

    public PopupStyle setTitleColorOverride(int i) {
        this.titleColorOverride = Integer.valueOf(i);
        return this;
    }

    public PopupStyle setSubtitleColorOverride(int i) {
        this.subtitleColorOverride = Integer.valueOf(i);
        return this;
    }

    public PopupStyle setSubtitleTextColor(int i) {
        this.subtitleTextColor = Integer.valueOf(i);
        return this;
    }

    public void run(Runnable runnable) {
        runnable.run();
    }

    public android.graphics.Rect getMargin() {
        android.graphics.Rect rect = this.margin;
        // Returns a new zero Rect when no margin was set, so this method does not return null.
        return rect == null ? new android.graphics.Rect(0, 0, 0, 0) : rect;
    }

    public Integer getTitleColor(Context context) {
        return resolveColor(context, this.titleColorOverride, this.titleColor);
    }

    public Integer getSubtitleColor(Context context) {
        return resolveColor(context, this.subtitleColorOverride, this.subtitleColor);
    }

    public Integer getTitleTextColor(Context context) {
        // Pairs the Integer set by setTitleTextColor with titleColorRes; the subtitle version
        // pairs with colorRes instead.
        return resolveColor(context, this.titleTextColor, this.titleColorRes);
    }

    public Integer getSubtitleTextColor(Context context) {
        return resolveColor(context, this.subtitleTextColor, this.colorRes);
    }

    public Integer getButtonTextColor(Context context) {
        return resolveColor(context, this.buttonTextColorOverride, this.buttonTextColor);
    }

    public static Integer resolveColor(Context context, Integer num, int i) {
        // A resource id other than -1 wins and is resolved through ContextCompat.getColor;
        // otherwise the Integer is returned as it is, which is null when no color was set.
        if (i != -1) {
            return Integer.valueOf(ContextCompat.getColor(context, i));
        }
        return num;
    }

    public int titleTypefaceSize(Context context) {
        return resolveSize(context, this.titleSize, this.titleSizeRes);
    }

    public int getSubtitleSize(Context context) {
        return resolveSize(context, this.subtitleSize, this.subtitleSizeRes);
    }

    public static int resolveSize(Context context, float f, int i) {
        // A dimension resource other than -1 wins and is read as whole pixels; otherwise the float
        // goes through Dimensions.toPixels, for example the default title size of 20 when
        // titleSizeRes is -1.
        if (i != -1) {
            return context.getResources().getDimensionPixelSize(i);
        }
        return Dimensions.toPixels(context, f);
    }

    public PopupStyle setSubtitleTypeface(Typeface typeface) {
        // Null is ignored, so it cannot clear a typeface that was set earlier.
        if (typeface == null) {
            return this;
        }
        this.subtitleTypeface = typeface;
        return this;
    }

    public PopupStyle setTitleTypeface(Typeface typeface) {
        if (typeface == null) {
            return this;
        }
        this.titleTypeface = typeface;
        return this;
    }

    public PopupStyle applyConfig(PopupConfig config, final Activity activity) {
        this.data = config;
        // Item styling runs only when there are exactly two items; with any other count the title
        // and subtitle keep their constructor values, but the colors below still apply.
        if (config != null && config.info.items.size() == 2) {
            Layout layout = config.info.items.get(0);
            if (layout.type.equals("TEXT")) {
                this.title = TextFormatter.format(layout.style.text, layout.params);
                if (Strings.hasText(layout.style.textColor)) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception propagates out of applyConfig.
                    setTitleTextColor(Color.parseColor(layout.style.textColor));
                }
                // "#AARRGGBB": the first byte after '#' gives the alpha
                if (Strings.hasText(layout.style.textColor) && layout.style.textColor.length() == 9) {
                    // Example: "#80FF0000" has length 9, substring(1, 3) is "80", which is 128, so
                    // alpha becomes 128 / 255, about 0.50; a six-digit color such as "#FF0000"
                    // skips this step.
                    setAlpha((Integer.parseInt(layout.style.textColor.substring(1, 3), 16) * 1.0f) / 255.0f);
                }
                // A text size of 0 counts as unset and keeps the default title size of 20.
                if (layout.style.textSize.floatValue() != 0.0f) {
                    setTitleSize(layout.style.textSize.floatValue());
                }
                final FontRequest fontRequest = new FontRequest(layout.style);
                // The callback sets the title typeface only when the loader hands back a non-null
                // typeface.
                if (fontRequest.hasFont()) {
                    FontLoader.load(activity, fontRequest, typeface -> applyTitleTypeface(typeface));
                }
            }
            Layout layout2 = config.info.items.get(1);
            if (layout2.type.equals("TEXT")) {
                this.subtitle = TextFormatter.format(layout2.style.text, layout2.params);
                if (Strings.hasText(layout2.style.textColor)) {
                    setSubtitleTextColor(Color.parseColor(layout2.style.textColor));
                }
                if (Strings.hasText(layout2.style.textColor) && layout2.style.textColor.length() == 9) {
                    // The second item's alpha byte goes to dimAlpha, not alpha, using the same
                    // byte-to-fraction conversion as the title.
                    setDimAlpha((Integer.parseInt(layout2.style.textColor.substring(1, 3), 16) * 1.0f) / 255.0f);
                }
                if (layout2.style.textSize.floatValue() != 0.0f) {
                    setSubtitleSize(layout2.style.textSize.floatValue());
                }
                final FontRequest fontRequest2 = new FontRequest(layout2.style);
                if (fontRequest2.hasFont()) {
                    FontLoader.load(activity, fontRequest2, typeface -> applySubtitleTypeface(typeface));
                }
            }
        }
        // These colors fill the override Integers that getTitleColor and getSubtitleColor return
        // while titleColor and subtitleColor stay -1.
        if (config != null && Strings.hasText(config.info.colors.primary)) {
            setTitleColorOverride(Color.parseColor(config.info.colors.primary));
        }
        if (config != null && Strings.hasText(config.info.colors.secondary)) {
            setSubtitleColorOverride(Color.parseColor(config.info.colors.secondary));
        }
        return this;
    }
}
