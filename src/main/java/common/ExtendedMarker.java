/*
 * A Marker subtype that adds no members of its own.
 */
package common;

public interface ExtendedMarker extends Marker {}
