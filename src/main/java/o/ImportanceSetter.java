package o;

/**
 * First argument of ImportanceRunnable (which keeps neither of its arguments).
 */
public interface ImportanceSetter {
}
