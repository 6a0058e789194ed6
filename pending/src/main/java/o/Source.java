package o;

/**
 * A source that subscribers can subscribe to.
 *
 * @param <T> the type of items this source produces
 */
public interface Source<T> {

    /**
     * Subscribes the given observer to this source.
     *
     * @param observer the observer to subscribe
     */
    void subscribe(Subscriber<? super T> observer);
}
