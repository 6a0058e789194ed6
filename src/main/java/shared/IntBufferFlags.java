/*
 * A marker interface, a Flags subtype that adds no members.
 */
package shared;

public interface IntBufferFlags extends Flags {
}
