package o;

/** A clock: gives the current time in milliseconds (TimeSource is the system one). */
public interface AccessibilityServiceInfoCompat {
    long currentTime();
}
