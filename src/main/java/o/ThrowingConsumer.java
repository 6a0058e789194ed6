/*
 * One-argument callback that, unlike Consumer, may throw checked exceptions.
 */
package o;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
