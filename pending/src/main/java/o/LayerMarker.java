/*
 * Declares no members of its own and only extends setOverScrollMode.
 */
package o;

public interface LayerMarker extends setOverScrollMode {
}
