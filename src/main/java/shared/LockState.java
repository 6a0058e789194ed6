/*
 * Reports two flags: whether something is enabled, and whether it is locked.
 */
package shared;

public interface LockState {
    boolean isEnabled();

    boolean isLocked();
}
