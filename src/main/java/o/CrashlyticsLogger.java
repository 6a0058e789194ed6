package o;

/**
 * The Crashlytics logger
 *
 */
public class CrashlyticsLogger {
  static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger("FirebaseCrashlytics");
  private final String tag;
  private int minLevel;

  public CrashlyticsLogger(String tag) {
    this.tag = tag;
    this.minLevel = android.util.Log.INFO;
  }

  public static CrashlyticsLogger getInstance() {
    return INSTANCE;
  }

  private boolean shouldLog(int level) {
    // A level passes if it is at or above minLevel (INFO by default), or if the system allows
    // logging at that level for the tag.
    return minLevel <= level || android.util.Log.isLoggable(tag, level);
  }

  /**
   * Checks the debug level; the result is not used.
   */
  public void d() {
    shouldLog(android.util.Log.DEBUG);
  }

  /**
   * Checks the verbose level; the result is not used.
   */
  public void v() {
    shouldLog(android.util.Log.VERBOSE);
  }

  /**
   * Checks the info level; the result is not used.
   */
  public void i() {
    shouldLog(android.util.Log.INFO);
  }

  /**
   * Checks the warning level; the result is not used.
   */
  public void w() {
    shouldLog(android.util.Log.WARN);
  }

  /**
   * Checks the error level; the result is not used.
   */
  public void e() {
    shouldLog(android.util.Log.ERROR);
  }

  /**
   * Checks the debug level for a message; nothing is written.
   *
   * @param message the message
   */
  public void i(String message) {
    // The one-argument overloads check a different level from their names: i checks debug, d
    // checks verbose, and v checks info.
    d();
  }

  /**
   * Checks the verbose level for a message; nothing is written.
   *
   * @param message the message
   */
  public void d(String message) {
    v();
  }

  /**
   * Checks the info level for a message; nothing is written.
   *
   * @param message the message
   */
  public void v(String message) {
    i();
  }

  /**
   * Checks the warning level for a message; nothing is written.
   *
   * @param message the message
   */
  public void w(String message) {
    w();
  }

  /**
   * Checks the error level for a message; nothing is written.
   *
   * @param message the message
   */
  public void e(String message) {
    e();
  }
}
