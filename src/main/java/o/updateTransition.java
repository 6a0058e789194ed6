package o;

/**
 * Adds no members to setAnchorId.
 */
public interface updateTransition extends setAnchorId {
}
