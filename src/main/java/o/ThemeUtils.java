/*
 * Maps string color keys to the color strings held in the StudyTheme base class, and forwards
 * color and tint work to that base's helpers. getColor looks the key up with colorOf, then hands
 * the result and a fallback resource to parseColor. The drawable and progress methods are static
 * forwarders under public names. Every key constant exists twice, in a camel-case form and in an
 * upper-case alias with the same value.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

/**
 * The study theme (StudyTheme) read by color key: the keys are the ones the theme JSON uses
 * ("background", "title", ...); getColor gives the configured color of a key, or the fallback
 * color resource when none is set.
 */
public class ThemeUtils extends StudyTheme {
    /**
     * These constants are also the case labels in colorOf, and a String switch needs them to be
     * compile-time constants. A new key needs both a constant here and a case there.
     */
    public static final String background = "background";
    public static final String title = "title";
    public static final String description = "description";
    public static final String optionText = "optionText";
    public static final String optionBackground = "optionBackground";
    public static final String optionBorder = "optionBorder";
    public static final String buttonBackground = "buttonBackground";
    public static final String buttonText = "buttonText";
    public static final String progressValue = "progressValue";
    public static final String progressBackground = "progressBackground";
    /**
     * The aliases are assigned from the constants above, so they are compile-time constants with
     * equal values and cannot drift apart.
     */
    public static final String BACKGROUND = background;
    public static final String TITLE = title;
    public static final String DESCRIPTION = description;
    public static final String OPTION_TEXT = optionText;
    public static final String OPTION_BACKGROUND = optionBackground;
    public static final String OPTION_BORDER = optionBorder;
    public static final String BUTTON_BACKGROUND = buttonBackground;
    public static final String BUTTON_TEXT = buttonText;
    public static final String PROGRESS_VALUE = progressValue;
    public static final String PROGRESS_BACKGROUND = progressBackground;

    /** The configured color string of a key, null when the theme sets none. */
    public static String colorOf(String key) {
        // A switch on a String calls hashCode on the key, so a null key throws
        // NullPointerException instead of reaching default. An unknown key returns null.
        switch (key) {
            case background: return backgroundColor;
            case title: return titleColor;
            case description: return descriptionColor;
            case optionText: return optionTextColor;
            case optionBackground: return optionBackgroundColor;
            case optionBorder: return optionBorderColor;
            case buttonBackground: return buttonBackgroundColor;
            case buttonText: return buttonTextColor;
            case progressValue: return progressValueColor;
            case progressBackground: return progressBackgroundColor;
            default: return null;
        }
    }

    public static int getColor(Context context, String key, int fallbackColorRes) {
        // There is no null check here: colorOf's null for an unknown or unset key goes to
        // parseColor together with fallbackColorRes.
        return parseColor(context, colorOf(key), fallbackColorRes);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int tintColor) {
        return createTintedDrawable(context, drawableRes, tintColor);
    }

    public static Drawable getBorderedDrawable(Context context, int drawableRes, int strokeColor, int strokeWidthDp, int fillColor) {
        return createStrokedDrawable(context, drawableRes, strokeColor, strokeWidthDp, fillColor);
    }

    /**
     * color is a color value, not a resource id, so the int that getColor returns can be passed
     * straight in.
     */
    public static void setProgressColor(ProgressBar progressBar, int color) {
        setProgressTint(progressBar, color);
    }

    public static void setProgressBackgroundColor(ProgressBar progressBar, int color) {
        setProgressBackgroundTint(progressBar, color);
    }
}
