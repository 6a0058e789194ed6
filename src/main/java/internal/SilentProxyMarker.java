/*
 * Marker interface that extends Marker and adds no members.
 */
package internal;
import o.Marker;

public interface SilentProxyMarker extends Marker {
}
