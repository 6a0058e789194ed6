/*
 * Boolean test on a value that may throw any Throwable, checked ones included.
 */
package o;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(T t) throws Throwable;
}
