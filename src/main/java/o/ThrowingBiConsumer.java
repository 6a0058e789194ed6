/*
 * Two-argument callback that, unlike BiConsumer, may throw checked exceptions.
 */
package o;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2) throws Exception;
}
