package o;

/**
 * Adds no members to BaseTransitionUpdate.
 */
public interface updateTransition extends BaseTransitionUpdate {
}
