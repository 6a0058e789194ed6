package o;

/**
 * Marker interface adding nothing beyond setAuthenticationRequired.
 */
public interface TransitionMarker extends setAuthenticationRequired {
}
