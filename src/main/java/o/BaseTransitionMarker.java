package o;

/** Marker parent of transition markers. */
public interface BaseTransitionMarker {
}
