/*
 * Marker interface adding no members to CompatExtrasBase.
 */
package o;

public interface CompatExtras extends CompatExtrasBase {
}
