/*
 * Reads styled attribute values from TypedArray and TintTypedArray. For color state lists and
 * drawables that point to a resource, it first tries an AppCompatResources lookup by resource id
 * and otherwise falls back to the array's own getter. It also resolves dimensions that point at a
 * theme attribute, converts a text appearance's textSize to pixels, and classifies the configured
 * font scale. Every method is a static helper that stands alone, with no shared state and no
 * required call order.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class StyledAttributeUtils {

  /**
   * The AppCompat lookup is used only when the attribute holds a nonzero resource id that resolves
   * to a list; an inline color or an unresolved id drops through to the TypedArray's own getter,
   * which can return null when the attribute is unset.
   */
  public static ColorStateList getColorStateList(Context context, TypedArray a, int id) {
    if (a.hasValue(id)) {
      final int resourceId = a.getResourceId(id, 0);
      if (resourceId != 0) {
        ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
        if (stateList != null) {
          return stateList;
        }
      }
    }
    return a.getColorStateList(id);
  }

  /**
   * Same lookup order as the TypedArray overload, applied to a TintTypedArray.
   */
  public static ColorStateList getColorStateList(Context context, TintTypedArray a, int id) {
    if (a.hasValue(id)) {
      final int resourceId = a.getResourceId(id, 0);
      if (resourceId != 0) {
        ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
        if (stateList != null) {
          return stateList;
        }
      }
    }
    return a.getColorStateList(id);
  }

  /**
   * Same order for drawables: AppCompat lookup by nonzero resource id first, then the array's own
   * getDrawable.
   */
  public static Drawable getDrawable(Context context, TypedArray a, int id) {
    if (a.hasValue(id)) {
      final int resourceId = a.getResourceId(id, 0);
      if (resourceId != 0) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        if (drawable != null) {
          return drawable;
        }
      }
    }
    return a.getDrawable(id);
  }

  /**
   * Returns null when the attribute is missing or is not a resource reference (resource id 0), so
   * callers must null-check the result.
   */
  public static ResourceValue getResourceValue(Context context, TypedArray a, int id) {
    if (a.hasValue(id)) {
      final int resId = a.getResourceId(id, 0);
      if (resId != 0) {
        return new ResourceValue(context, resId);
      }
    }
    return null;
  }

  /**
   * Returns an index, not a value: the caller gets index when that attribute is set and fallback
   * otherwise, and then reads from whichever index it received.
   */
  static int getIndexOrDefault(final TypedArray a, int index, int fallback) {
    return a.hasValue(index) ? index : fallback;
  }

  public static int getDimensionPixelSize(
      Context context, TypedArray a, int index, int defaultValue) {
    TypedValue value = new TypedValue();
    boolean wasSet = a.getValue(index, value);
    // A theme attribute can't be read as a dimension directly, so it is
    // resolved against the context's theme first.
    if (wasSet && value.type == TypedValue.TYPE_ATTRIBUTE) {
      TypedArray styledA = context.getTheme().obtainStyledAttributes(new int[] {value.data});
      int result = styledA.getDimensionPixelSize(0, defaultValue);
      // Recycling comes only after getDimensionPixelSize has read from styledA, because the array
      // must not be used once recycled.
      styledA.recycle();
      return result;
    }
    return a.getDimensionPixelSize(index, defaultValue);
  }

  public static boolean isLargeText(Context context) {
    // fontScale 1.3 counts as large text; 2.0 or more counts as both large and extra large.
    return context.getResources().getConfiguration().fontScale >= 1.3f;
  }

  public static boolean isExtraLargeText(Context context) {
    return context.getResources().getConfiguration().fontScale >= 2.0f;
  }

  /**
   * Example: a textSize of 14sp at display density 2.0 gives round(14 × 2.0) = 28 px, while dp or
   * px sizes go through complexToDimensionPixelSize; a resource id of 0 or an appearance without
   * textSize returns fallbackSizePx.
   */
  public static int getTextSizePixels(
      Context context, int textAppearanceResId, int fallbackSizePx) {
    if (textAppearanceResId == 0) {
      return fallbackSizePx;
    }
    TypedArray a =
        context.obtainStyledAttributes(
            textAppearanceResId, AppStyleables.Styleable.TextAppearance);
    TypedValue dataTypeValue = new TypedValue();
    boolean success =
        a.getValue(AppStyleables.Styleable.TextAppearance_android_textSize, dataTypeValue);
    // Recycling here is possible because getValue has already filled dataTypeValue, and only
    // dataTypeValue is read after this point.
    a.recycle();

    if (!success) {
      return fallbackSizePx;
    }

    // dataTypeValue.data can either be a pixel value, or one of the "complex" values such as 14SP
    // so we need to check the complex unit.
    if (getComplexUnit(dataTypeValue) == TypedValue.COMPLEX_UNIT_SP) {
      // Convert the SP value to pixels
      return Math.round(
          TypedValue.complexToFloat(dataTypeValue.data)
              * context.getResources().getDisplayMetrics().density);
    } else {
      // Convert the value to pixels using its own unit
      return TypedValue.complexToDimensionPixelSize(
          dataTypeValue.data, context.getResources().getDisplayMetrics());
    }
  }

  private static int getComplexUnit(TypedValue typedValue) {
    // From API 22 the unit comes from getComplexUnit; on older versions the same unit is taken
    // from the data bits with the shift and mask.
    return Build.VERSION.SDK_INT >= 22
        ? typedValue.getComplexUnit()
        : (typedValue.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
  }
}
