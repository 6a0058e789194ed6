package o;

import com.conviva.api.SystemSettings;

/** Receives the Conviva log level a log line was written at. */
public interface LogLevelHandler {
    void handleLogLevel(SystemSettings.LogLevel logLevel);
}
