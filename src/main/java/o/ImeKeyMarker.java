/*
 * Empty marker interface: it declares no members and adds only a type.
 */
package o;

public interface ImeKeyMarker {}
