/*
 * Interface with no members, so it can only mark a type.
 */
package internal;

public interface EmptyMarker {
}
