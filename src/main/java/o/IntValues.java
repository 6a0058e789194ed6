package o;

/** Reads an int out of a loosely typed value (a flow-state or React Native argument map entry). */
public final class IntValues {
    private IntValues() {
    }

    /** The value as an int when it is a number (RN hands numbers over as doubles), else the default. */
    public static int orDefault(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
