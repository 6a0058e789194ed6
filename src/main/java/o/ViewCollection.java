/*
 * Joins the raw java.util.Collection with setNextClusterForwardId and declares no members itself.
 */
package o;

import java.util.Collection;

public interface ViewCollection extends Collection, setNextClusterForwardId {
}
