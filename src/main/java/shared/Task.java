package shared;

/**
 * A piece of work that ForwardingCallback runs when a result arrives.
 */
public interface Task {
    void run();
}
