/*
 * Builds a transitionToIndex from a given onTransitionChange.
 */
package o;

public interface updateViewVisibility {
    transitionToIndex create(onTransitionChange onTransitionChange);
}
