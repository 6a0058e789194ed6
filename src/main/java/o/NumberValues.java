package o;

/**
 * Reads numbers out of loosely typed values (extras and JS maps, where a number may arrive as any
 * Number or as its text).
 */
public final class NumberValues {
    private NumberValues() {
    }

    /** defaultValue when the value is null or not a number. */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof CharSequence) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
