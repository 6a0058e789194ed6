package internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import o.StudyTheme;

/**
 * The study theme (o.StudyTheme) under the names the question views use. A color resource id may
 * also be a theme attribute; it is then read from the context's theme, and when the theme does not
 * set it, from the color resource of the same name.
 */
public class ThemeHelper extends StudyTheme {

    public static int resolveColor(Context context, String color, int fallbackRes) {
        return parseColor(context, color, toColorRes(context, fallbackRes));
    }

    public static Drawable tintDrawable(Context context, int drawableRes, int tintColor) {
        return createTintedDrawable(context, drawableRes, tintColor);
    }

    public static Drawable createBackground(Context context, int drawableRes, int strokeColor, int strokeWidthDp, int fillColor) {
        return createStrokedDrawable(context, drawableRes, strokeColor, strokeWidthDp, fillColor);
    }

    static int toColorRes(Context context, int resId) {
        try {
            if (!"attr".equals(context.getResources().getResourceTypeName(resId))) {
                return resId;
            }
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(resId, value, true) && value.resourceId != 0) {
                return value.resourceId;
            }
            int sameName = context.getResources().getIdentifier(
                    context.getResources().getResourceEntryName(resId), "color", context.getResources().getResourcePackageName(resId));
            return sameName != 0 ? sameName : resId;
        } catch (Exception e) {
            return resId;
        }
    }
}
