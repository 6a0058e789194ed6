/*
 * A marker interface extending ActionSet with no members of its own.
 */
package shared;

public interface InvisibleActions extends ActionSet {
}
