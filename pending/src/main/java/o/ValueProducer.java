package o;

public interface ValueProducer<V> {
    /**
     * May throw any checked exception while producing the ValueSource.
     */
    ValueSource<V> produce() throws Exception;
}
