/*
 * Key-value store contract with string, long, int and boolean accessors. The one-argument getters
 * fall back to an empty string or zero, and two default methods read and write a
 * notification-token flag under a fixed key.
 */
package o;

public interface PreferenceStore {
  default String getString(String key) {
    return getString(key, "");
  }
  
  default long getLong(String key) {
    return getLong(key, 0L);
  }
  
  public abstract void putLong(String key, long value);
  
  public abstract void remove(String key);
  
  public abstract void putString(String key, String value);
  
  public abstract String getString(String key, String defaultValue);
  
  public abstract long getLong(String key, long defaultValue);

  int getInt(String key, int defaultValue);

  boolean getBoolean(String key, boolean defaultValue);

  void putBoolean(String key, boolean value);

  /** Whether this install's push token is registered with the chat service. */
  default boolean isNotificationTokenRegistered() {
    return getBoolean("notification_token_registered", false);
  }

  /**
   * Writes the same key that isNotificationTokenRegistered reads, with the same boolean type, so
   * the two stay paired.
   */
  default void setNotificationTokenRegistered(boolean registered) {
    putBoolean("notification_token_registered", registered);
  }
}
