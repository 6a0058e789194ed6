package o;

public abstract class PreferenceStore {
  /**
   * Missing keys read as the empty string.
   */
  public String getString(String key) {
    return getString(key, "");
  }
  
  /**
   * Missing keys read as 0, which cannot be told apart from a stored 0.
   */
  public long getLong(String key) {
    return getLong(key, 0L);
  }
  
  public abstract void putLong(String key, long value);
  
  public abstract void remove(String key);
  
  public abstract void putString(String key, String value);
  
  public abstract String getString(String key, String defaultValue);
  
  public abstract long getLong(String key, long defaultValue);
}
