package o;

/**
 * Accepts an observer of T or of any supertype of T.
 */
public interface PreDrawRegistrar<T> {
    void register(PreDrawObserver<? super T> builder);
}
