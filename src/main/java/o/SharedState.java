/*
 * Public static mutable counters and a shared lock object, all starting at zero.
 */
package o;

public class SharedState {
    public static final Object lock = new Object();
    public static int counterA = 0;
    public static int counterB = 0;
    public static int counterC = 0;
}
