/*
 * Subscriber contract adding tryOnNext, which returns a boolean for each offered item.
 */
package o;

public interface BidiFormatter<T> extends ValueSubscriber<T> {
    boolean tryOnNext(T t);
}
