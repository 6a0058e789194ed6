/*
 * Holds a study theme as static color strings and TextStyle objects, which applyJson fills from a
 * JSON object. Static helpers turn those colors into tinted or stroked drawables, and into tint
 * lists for progress bars and check boxes. Colors are accepted only as #RRGGBB or #AARRGGBB, and
 * parseColor resolves a stored string or falls back to a color resource. The fields are static, so
 * applyJson on any instance updates the theme every caller sees. Keys missing from a later JSON
 * object keep their earlier values.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyTheme {
    /**
     * Every field starts null. A null color means no theme value was supplied, and parseColor will
     * use its fallback resource.
     */
    public static TextStyle buttonStyle = null;
    public static String buttonBackgroundColor = null;
    public static String buttonTextColor = null;
    public static String descriptionColor = null;
    public static TextStyle descriptionStyle = null;
    public static String optionBackgroundColor = null;
    public static String optionBorderColor = null;
    public static String optionTextColor = null;
    public static TextStyle optionStyle = null;
    public static String progressBackgroundColor = null;
    public static String progressValueColor = null;
    public static String titleColor = null;
    public static TextStyle titleStyle = null;
    public static String backgroundColor = null;

    /**
     * Example: "#1A2B3C" and "#801A2B3C" pass; "1A2B3C", "#FFF" and "#1A2B3C4" fail. The pattern
     * is compiled again on each call.
     */
    public static boolean isValidColor(String colorStr) {
        if (colorStr == null) {
            return false;
        }
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(colorStr).matches();
    }

    /**
     * Returns 0 for an invalid color and 255 for six hex digits. For eight digits it parses the
     * first two as alpha, so "#80FFFFFF" gives 128.
     */
    public static int getAlpha(String colorStr) {
        if (!isValidColor(colorStr)) {
            return 0;
        }
        if (colorStr.length() == 9) {
            return Integer.parseInt(colorStr.substring(1, 3), 16);
        }
        return 255;
    }

    /**
     * The resource must be a GradientDrawable shape, or the cast throws. mutate() keeps the stroke
     * and fill changes off other drawables loaded from the same resource. A missing resource
     * yields an empty GradientDrawable with no stroke or fill.
     */
    public static Drawable createStrokedDrawable(Context context, @DrawableRes int drawableRes, int strokeColor, int strokeWidthDp, @ColorInt int fillColor) {
        GradientDrawable drawable;
        Drawable progressDrawable = AppCompatResources.getDrawable(context, drawableRes);
        // COMPLEX_UNIT_DIP, so the width scales with density: 2dp is 6px at density 3.0.
        int strokeWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) strokeWidthDp, context.getResources().getDisplayMetrics());
        if (progressDrawable != null) {
            drawable = (GradientDrawable) progressDrawable.mutate();
            drawable.setStroke(strokeWidthPx, strokeColor);
            drawable.setColor(fillColor);
        } else {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * Expects a LayerDrawable with inner_circle and outer_circle layers. The inner layer is tinted
     * with SRC_IN. The outer layer, cast to GradientDrawable, gets a stroke width of 2 in raw
     * pixels, not dp. If either layer is missing, the drawable is returned unchanged.
     */
    public static Drawable createRadioDrawable(Context context, int radioId, @ColorInt int textColor) {
        Drawable drawableWithTextColor = AppCompatResources.getDrawable(context, radioId);
        LayerDrawable layerDrawable = (LayerDrawable) drawableWithTextColor;
        Drawable innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle);
        Drawable outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle);
        if (!(innerCircle == null || outerCircle == null)) {
            innerCircle.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerCircle).setStroke(2, textColor);
        }
        return drawableWithTextColor;
    }

    public static void setProgressTint(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * Clones the resource's constant state before mutating, so the result is independent of other
     * drawables from the same resource. The corner radius and border width are given in dp and
     * converted with DimensionUtils.dpToPx.
     */
    public static Drawable createOptionDrawable(Context context, @DrawableRes int drawableRes, int cornerRadiusDp, @ColorInt int fillColor, int borderWidthDp, @ColorInt int borderColor) {
        GradientDrawable drawable;
        Drawable bgDrawable = AppCompatResources.getDrawable(context, drawableRes).getConstantState().newDrawable().mutate();
        drawable = new GradientDrawable();
        int cornerRadiusPx = (int) DimensionUtils.dpToPx((float) cornerRadiusDp);
        if (bgDrawable != null) {
            drawable = (GradientDrawable) bgDrawable;
            drawable.setColor(fillColor);
            drawable.setCornerRadius((float) cornerRadiusPx);
            drawable.setStroke((int) DimensionUtils.dpToPx((float) borderWidthDp), borderColor);
        } else {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * Applies the tint through DrawableCompat. A missing resource yields an empty
     * GradientDrawable.
     */
    public static Drawable createTintedDrawable(Context context, int rId, int tintColor) {
        Drawable drawable;
        Drawable innerDrawable = AppCompatResources.getDrawable(context, rId);
        if (innerDrawable != null) {
            Drawable tintedDrawable = DrawableCompat.wrap(innerDrawable);
            DrawableCompat.setTint(tintedDrawable, tintColor);
            drawable = innerDrawable;
        } else {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * Works like createStrokedDrawable but leaves the fill untouched. sizeDp goes through the same
     * density conversion.
     */
    public static Drawable createBorderDrawable(Context context, @DrawableRes int drawableId, @ColorInt int strokeColor, int sizeDp) {
        GradientDrawable drawable;
        Drawable progressDrawable = AppCompatResources.getDrawable(context, drawableId);
        int strokeWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) sizeDp, context.getResources().getDisplayMetrics());
        if (progressDrawable != null) {
            drawable = (GradientDrawable) progressDrawable.mutate();
            drawable.setStroke(strokeWidthPx, strokeColor);
        } else {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    /**
     * Once a background color has been themed, SRC mode draws the tint color in place of the
     * track's own pixels, including transparent ones.
     */
    public static void setProgressBackgroundTint(ProgressBar progress, int color) {
        progress.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        if (progressBackgroundColor != null) {
            progress.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    /**
     * The same color is used for both states, so the box is tinted alike whether checked or
     * unchecked.
     */
    public static void setCheckBoxTint(CheckBox checkbox, int color) {
        // -16842912 / 16842912: unchecked / checked (android.R.attr.state_checked)
        CompoundButtonCompat.setButtonTintList(checkbox, new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{color, color}));
    }

    /**
     * Works in two passes. The first copies each key whose string value is a valid color into its
     * static field; unknown keys and invalid colors are ignored. The second builds TextStyle
     * objects from up to four nested style objects.
     */
    public void applyJson(JSONObject colorJSON) {
        Iterator<String> keys = colorJSON.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = colorJSON.getString(key);
                if (isValidColor(value)) {
                    // c starts at 65535, a value no case below matches, so an unlisted key changes
                    // nothing. The first switch narrows the key by hashCode, and equals confirms
                    // it before a field index is chosen.
                    char c = 65535;
                    switch (key.hashCode()) {
                        case -1724546052:
                            if (key.equals("description")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1332194002:
                            if (key.equals("background")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1037014141:
                            if (key.equals("optionBackground")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 110371416:
                            if (key.equals("title")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 241688379:
                            if (key.equals("progressBackground")) {
                                c = 9;
                                break;
                            }
                            break;
                        case 358545279:
                            if (key.equals("buttonText")) {
                                c = 7;
                                break;
                            }
                            break;
                        case 772289348:
                            if (key.equals("progressValue")) {
                                c = 8;
                                break;
                            }
                            break;
                        case 938409217:
                            if (key.equals("optionBorder")) {
                                c = 5;
                                break;
                            }
                            break;
                        case 1320321536:
                            if (key.equals("buttonBackground")) {
                                c = 6;
                                break;
                            }
                            break;
                        case 1373568834:
                            if (key.equals("optionText")) {
                                c = 3;
                                break;
                            }
                            break;
                    }
                    // Example: {"title":"#FF0000","optionText":"red"} sets titleColor to
                    // "#FF0000". optionTextColor keeps its earlier value, because "red" fails
                    // isValidColor.
                    switch (c) {
                        case 0:
                            backgroundColor = value;
                            break;
                        case 1:
                            descriptionColor = value;
                            break;
                        case 2:
                            titleColor = value;
                            break;
                        case 3:
                            optionTextColor = value;
                            break;
                        case 4:
                            optionBackgroundColor = value;
                            break;
                        case 5:
                            optionBorderColor = value;
                            break;
                        case 6:
                            buttonBackgroundColor = value;
                            break;
                        case 7:
                            buttonTextColor = value;
                            break;
                        case 8:
                            progressValueColor = value;
                            break;
                        case 9:
                            progressBackgroundColor = value;
                            break;
                    }
                }
            } catch (JSONException e) {
                // A JSONException on one key skips only that key; the loop continues.
                e.printStackTrace();
            }
        }
        // One try covers all four styles. If studyTitleStyle is not an object, getJSONObject
        // throws, and the later styles are not updated by this call.
        try {
            if (colorJSON.has("studyTitleStyle")) {
                titleStyle = new TextStyle(colorJSON.getJSONObject("studyTitleStyle"));
            }
            if (colorJSON.has("studyDescriptionStyle")) {
                descriptionStyle = new TextStyle(colorJSON.getJSONObject("studyDescriptionStyle"));
            }
            if (colorJSON.has("studyOptionStyle")) {
                optionStyle = new TextStyle(colorJSON.getJSONObject("studyOptionStyle"));
            }
            if (colorJSON.has("studyButtonStyle")) {
                buttonStyle = new TextStyle(colorJSON.getJSONObject("studyButtonStyle"));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A null color falls back to the resource color formatted as #aarrggbb, so opaque red
     * 0xFFFF0000 becomes "#ffff0000". A non-null string is parsed as given, and Color.parseColor
     * throws IllegalArgumentException if it is malformed.
     */
    public static int parseColor(Context context, String color, int fallbackColorRes) {
        return Color.parseColor(color != null ? color : String.format("#%08x", new Object[]{Integer.valueOf(ContextCompat.getColor(context, fallbackColorRes))}));
    }
}
