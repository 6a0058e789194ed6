/*
 * Callback taking one value whose body may throw any checked exception.
 */
package o;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
