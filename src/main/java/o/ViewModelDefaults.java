/*
 * Static bridges that read from a PreferenceStore using Kotlin-style default-argument masks. When
 * bit 0x2 is set, the passed default is replaced by a fixed fallback of 0, 0L, an empty string or
 * false. A non-null super-call marker throws.
 */
package o;

/**
 * Default-argument bridges for {@link SettingsStore}: bit 2 of the mask selects the default value.
 */
public final class ViewModelDefaults {
  public static int getInt(PreferenceStore store, String key, int defaultValue, int mask, Object superCall) {
    // superCall must be null; any other value throws before the store is read.
    if (superCall != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
    // For example, mask 2 with default 7 reads with fallback 0, while mask 0 or 4 keeps 7, since
    // only the 0x2 bit is tested.
    return store.getInt(key, (mask & 0x2) != 0 ? 0 : defaultValue);
  }
  
  public static long getLong(PreferenceStore store, String key, long defaultValue, int mask, Object superCall) {
    if (superCall != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
    return store.getLong(key, (mask & 0x2) != 0 ? 0L : defaultValue);
  }
  
  public static String getString(PreferenceStore store, String key, String defaultValue, int mask, Object superCall) {
    if (superCall != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
    return store.getString(key, (mask & 0x2) != 0 ? "" : defaultValue);
  }
  
  public static boolean getBoolean(PreferenceStore store, String key, boolean defaultValue, int mask, Object superCall) {
    if (superCall != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
    // Same rule as the other bridges: bit 0x2 forces false, and otherwise the caller's default is
    // passed through.
    return store.getBoolean(key, (mask & 0x2) != 0 ? false : defaultValue);
  }
}
