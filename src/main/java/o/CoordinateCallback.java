/*
 * Receives two int values when a position is set and when it changes.
 */
package o;

public interface CoordinateCallback {

    void onPositionSet(int i, int i2);

    void onPositionChanged(int i, int i2);
}
