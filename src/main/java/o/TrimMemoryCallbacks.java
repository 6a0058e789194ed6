package o;

/** Receives memory-trim requests with the ComponentCallbacks2 trim level. */
public interface TrimMemoryCallbacks {
    void onTrimMemory(int level);
}
