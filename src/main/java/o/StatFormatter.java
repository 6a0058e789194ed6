package o;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats a career stat value (the server sends it as text) for the profile cards: a whole number
 * gets Indian digit grouping (e.g. "123456" as "1,23,456"); any other text is shown as it came.
 */
public final class StatFormatter {
    private StatFormatter() {
    }

    public static String format(String value) {
        if (value == null) {
            return null;
        }
        try {
            long number = Long.parseLong(value.trim());
            return NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
