/*
 * Marker interface combining KeyFieldsOnly and Cached, with no members of its own.
 */
package o;

public interface DeclaredInManifest extends KeyFieldsOnly, Cached {
}
