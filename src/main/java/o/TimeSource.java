/*
 * Provides one shared instance, created on the first getInstance call, whose currentTime returns
 * epoch milliseconds.
 */
package o;

/**
 * Time source based on {@link System#currentTimeMillis()}.
 */
public class TimeSource implements AccessibilityServiceInfoCompat {

    private static TimeSource instance = null;

    /**
     * A private constructor forces callers through getInstance.
     */
    private TimeSource(){}

    public static TimeSource getInstance(){
        if (instance == null){
            instance = new TimeSource();
        }
        return instance;
    }

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
