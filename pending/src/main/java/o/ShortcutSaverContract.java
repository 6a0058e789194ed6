/*
 * Single interface combining a ShortcutSaverApi callback with its extended callback.
 */
package o;

public interface ShortcutSaverContract extends ShortcutSaverApi.Callback, ShortcutSaverApi.Callback.ExtendedCallback {}
