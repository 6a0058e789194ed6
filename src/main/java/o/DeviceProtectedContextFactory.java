package o;

/**
 * Second argument of ImportanceRunnable (which keeps neither of its arguments).
 */
public interface DeviceProtectedContextFactory {
}
