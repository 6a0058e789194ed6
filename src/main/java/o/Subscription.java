package o;

/**
 * request takes its count as a long. cancel takes no arguments.
 */
public interface Subscription {
    void request(long j);

    void cancel();
}
