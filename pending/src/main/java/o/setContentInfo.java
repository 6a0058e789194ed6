/*
 * Declares a setGroupAlertBehavior subclass holding a fixed ten-entry int table.
 */
package o;

public final class setContentInfo extends setGroupAlertBehavior {
    static final int[] codes = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
