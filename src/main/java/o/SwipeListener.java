/*
 * Marker subtype of BaseListener that declares no members of its own.
 */
package o;

public interface SwipeListener extends BaseListener {
}
