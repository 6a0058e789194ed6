package o;

/** Work deferred until the in-app flows SDK is ready. */
public interface PendingTask {
    void run();
}
