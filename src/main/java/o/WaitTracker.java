package o;

/**
 * Counts the element-visibility checks made while waiting for elements. The release build stripped
 * the arguments of these calls, so only the count is kept.
 */
public final class WaitTracker {
    private static int count;

    private WaitTracker() {
    }

    public static synchronized void track() {
        count++;
    }

    public static synchronized int getCount() {
        return count;
    }
}
