package o;

/**
 * Compares a property value with a filter's expected value: as numbers when both read as numbers,
 * otherwise as text.
 */
public final class ValueComparator {
    private ValueComparator() {
    }

    public static int compare(String value, String expected) {
        if (value == null || expected == null) {
            return value == null ? (expected == null ? 0 : -1) : 1;
        }
        try {
            return Double.compare(Double.parseDouble(value.trim()), Double.parseDouble(expected.trim()));
        } catch (NumberFormatException e) {
            return value.compareTo(expected);
        }
    }
}
