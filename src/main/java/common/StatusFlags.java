/*
 * Declares four flag operations: three boolean queries and one reset.
 */
package common;

public interface StatusFlags {
    boolean isEnabledFlag();
    boolean isActiveFlag();
    void resetFlag();
    boolean hasFlag();
}
