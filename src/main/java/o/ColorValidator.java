package o;

import android.graphics.Color;

/** Checks colour strings from survey JSON before they are used for drawing. */
public final class ColorValidator {
    private ColorValidator() {
    }

    /** True when the string parses as a colour (#RRGGBB, #AARRGGBB or a colour name). */
    public static boolean isValid(String color) {
        if (color == null || color.trim().isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(color.trim());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
