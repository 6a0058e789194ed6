/*
 * Colour and drawable helpers for the flow UI. They check colour strings, tint a drawable
 * resource, and build shape backgrounds whose sizes are given in dp.
 */
package internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import o.DimensionUtils;
import o.StudyTheme;

public class ColorUtils {

    /** The flow SDK's colour rule: #RRGGBB or #AARRGGBB (o.StudyTheme). */
    public static boolean isValidColor(String color) {
        return StudyTheme.isValidColor(color);
    }

    public static Drawable tintDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A resource that resolves to no drawable gives null.
        if (drawable == null) return null;
        // mutate() gives this drawable its own state, so the tint does not reach other users of
        // the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /** The shape drawable with the given corner radius and stroke (dp), filled with backgroundColor. */
    public static Drawable createBackground(Context context, int drawableRes, int cornerRadius, int backgroundColor, int strokeWidth, int strokeColor) {
        Drawable base = ContextCompat.getDrawable(context, drawableRes);
        // When the resource is not a GradientDrawable, a blank shape is used instead and the
        // resource's look is dropped.
        GradientDrawable shape = base instanceof GradientDrawable
                ? (GradientDrawable) base.mutate() : new GradientDrawable();
        shape.setCornerRadius(DimensionUtils.dpToPx(cornerRadius));
        shape.setColor(backgroundColor);
        // The stroke width is converted to px and then truncated to an int.
        shape.setStroke((int) DimensionUtils.dpToPx(strokeWidth), strokeColor);
        return shape;
    }
}
