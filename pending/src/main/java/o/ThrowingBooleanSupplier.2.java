/*
 * Functional interface for a boolean-returning call that may throw any Throwable, checked
 * exceptions included.
 */
package o;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
