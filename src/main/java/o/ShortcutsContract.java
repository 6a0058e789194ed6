/*
 * Marker interface adding no members to what KeyFieldsOnly declares.
 */
package o;

public interface ShortcutsContract extends KeyFieldsOnly {

}
