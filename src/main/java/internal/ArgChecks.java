package internal;

/**
 * Argument checks of the payments SDK's public entry points.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** Throws NullPointerException naming the argument when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
