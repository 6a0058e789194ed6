/*
 * Marker type extending BaseMarker without adding members of its own.
 */
package o;

public interface ExtendedMarker extends BaseMarker
{
}
