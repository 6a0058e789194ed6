/*
 * Null and empty strings both count as empty; whitespace does not.
 */
package shared;

/** Small string checks. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
