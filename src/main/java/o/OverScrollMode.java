/*
 * Subtype of setNextClusterForwardId that declares no members of its own.
 */
package o;

public interface OverScrollMode extends setNextClusterForwardId {
}
