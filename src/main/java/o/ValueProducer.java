package o;

// ValueSource here is the RxJava Single copy (see o/SubscribeSource), so it points at io.reactivex.Single.

public interface ValueProducer<V> {
    /**
     * May throw any checked exception while producing the ValueSource.
     */
    io.reactivex.Single<V> produce() throws Exception;
}
