/*
 * Logging contract with error, warn, info, debug, verbose and fatal levels, each taking a prefix
 * and a message, some also a throwable. isLoggable lets callers test a level first.
 */
package o;

public interface Logger {
    void error(String prefix, String message);

    void error(String prefix, String message, Throwable throwable);

    void warn(String prefix, String message);

    void warn(String prefix, String message, Throwable throwable);

    void info(String prefix, String message);

    void debug(String prefix, String message);

    void verbose(String prefix, String message);

    void verbose(String prefix, String message, Throwable throwable);

    boolean isLoggable(int level);

    void fatal(String prefix, String realm);

    void fatal(String prefix, String message, Throwable throwable);
}
