/*
 * Filters each message against the level in the shared SystemSettings, then formats the accepted
 * ones and appends them to the list passed in, and tells the listener which level was logged. The
 * debug, info, warning and error methods all go through log. setSessionId and setTag only store
 * values, and format reads them each time, so a change shows up from the next message on. When the
 * prefix is null or empty, the prefix, the level label and the "[Conviva]" marker are all left
 * out.
 */
package common;

import com.conviva.api.SystemSettings;
import com.conviva.api.SystemSettings.LogLevel;

import java.util.List;

public class ConvivaLogger implements TaggedLogger {
    /**
     * Gates three of the format steps: withPrefix, withLevel and withConvivaPrefix return the
     * message unchanged when this is null or empty.
     */
    String prefix;
    SystemSettings settings;
    String tag;
    TimeSource timeProvider;
    LogLevelListener delegate;
    List<String> logs;
    /**
     * Starts at 0 and is printed only when above 0, so 0 and negative ids add nothing.
     */
    int sessionId;

    public ConvivaLogger(LogLevelListener delegate, TimeSource timeProvider, SystemSettings settings, List<String> logs, String prefix) {
        this.delegate = delegate;
        this.timeProvider = timeProvider;
        this.settings = settings;
        this.logs = logs;
        this.prefix = prefix;
    }

    public void debug(String message) {
        log(message, LogLevel.DEBUG);
    }

    @Override
    public void error(String message) {
        log(message, LogLevel.ERROR);
    }

    public void info(String message) {
        log(message, LogLevel.INFO);
    }

    public void warning(String message) {
        log(message, LogLevel.WARNING);
    }

    /**
     * A message passes when the configured level is its own level or one of the more verbose ones,
     * in the order DEBUG, INFO, WARNING, ERROR. For example, with settings at WARNING, DEBUG and
     * INFO are dropped while WARNING and ERROR are kept. With settings at NONE every message is
     * dropped. A NONE message has no case here, so enabled stays false.
     */
    public void log(String message, LogLevel logLevel) {
        boolean enabled = false;
        switch (logLevel) {
            case DEBUG:
                if (this.settings.logLevel == LogLevel.DEBUG) {
                    enabled = true;
                    break;
                }
                break;
            case INFO:
                if (this.settings.logLevel != LogLevel.DEBUG && this.settings.logLevel != LogLevel.INFO) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                break;
            case WARNING:
                if (this.settings.logLevel != LogLevel.DEBUG && this.settings.logLevel != LogLevel.INFO && this.settings.logLevel != LogLevel.WARNING) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                break;
            case ERROR:
                if (this.settings.logLevel != LogLevel.DEBUG && this.settings.logLevel != LogLevel.INFO && this.settings.logLevel != LogLevel.WARNING && this.settings.logLevel != LogLevel.ERROR) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                break;
        }
        if (enabled) {
            String format = format(message, logLevel);
            // The line is added to the shared list before the listener hears of it, so the
            // listener can already find the entry in the list.
            this.logs.add(format);
            this.delegate.onLogged(logLevel);
        }
    }

    private String withTag(String message) {
        String currentTag = this.tag;
        if (currentTag == null || currentTag.isEmpty()) {
            return message;
        }
        return "[" + this.tag + "] " + message;
    }

    public String withPrefix(String message) {
        String currentPrefix = this.prefix;
        if (currentPrefix == null || currentPrefix.isEmpty()) {
            return message;
        }
        return "[" + this.prefix + "] " + message;
    }

    private String withConvivaPrefix(String message) {
        String currentPrefix = this.prefix;
        if (currentPrefix == null || currentPrefix.isEmpty()) {
            return message;
        }
        return "[Conviva] " + message;
    }

    private String withTimestamp(String message) {
        // Turns elapsed milliseconds into seconds with two decimals, for example 1234 ms gives
        // "1.23". String.format uses the default locale, so the decimal separator can differ
        // between devices.
        String format = String.format("%.2f", Double.valueOf(this.timeProvider.elapsedMillis() / 1000.0d));
        return "[" + format + "] " + message;
    }

    /**
     * The check is on the prefix, not on the level, so without a prefix the level label is dropped
     * too.
     */
    private String withLevel(String message, LogLevel logLevel) {
        String levelName = levelName(logLevel);
        String currentPrefix = this.prefix;
        if (currentPrefix == null || currentPrefix.isEmpty()) {
            return message;
        }
        return "[" + levelName + "] " + message;
    }

    private String withSessionId(String message) {
        if (this.sessionId > 0) {
            return "sid=" + this.sessionId + " " + message;
        }
        return message;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    private String format(String message, LogLevel logLevel) {
        // The innermost call runs first, so the session id ends up nearest the message. For
        // example, "hi" with sid 5, tag "t", prefix "p", INFO and 1234 ms gives "[Conviva] [1.23]
        // [INFO] [p] [t] sid=5 hi".
        return withConvivaPrefix(withTimestamp(withLevel(withPrefix(withTag(withSessionId(message))), logLevel)));
    }

    /**
     * Returns an empty string for any constant not listed.
     */
    private static String levelName(LogLevel logLevel) {
        switch (logLevel) {
            // DEBUG has its own label
            case DEBUG:
                return "DEBUG";
            case NONE:
                return "NONE";
            case INFO:
                return "INFO";
            case WARNING:
                return "WARNING";
            case ERROR:
                return "ERROR";
            default:
                return "";
        }
    }
}
