/*
 * Generic supplier of a single value of type T.
 */
package o;

public interface ValueProvider<T> {
    T get();
}
