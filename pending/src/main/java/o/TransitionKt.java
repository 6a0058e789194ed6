/*
 * Holds a positive-integer argument check and an equality checker built on Objects.equals.
 */
package o;

import java.util.Objects;

public final class TransitionKt {

    static {
        new Equality();
    }

    /**
     * For example, checkPositive(0, "size") throws IllegalArgumentException with "size > 0
     * required but it was 0"; a positive value is returned unchanged.
     */
    public static int checkPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    static final class Equality implements EqualityChecker<Object, Object> {

        @Override
        public boolean equivalent(Object first, Object second) {
            // Null-safe: two nulls are equal, and a single null never is.
            return Objects.equals(first, second);
        }
    }
}
