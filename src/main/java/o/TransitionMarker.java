package o;

/**
 * Marker interface adding nothing beyond BaseTransitionMarker.
 */
public interface TransitionMarker extends BaseTransitionMarker {
}
