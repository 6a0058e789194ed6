/*
 * Checks a Conviva log level: for any level other than DEBUG, ERROR or INFO, including null, the
 * method selects WARNING as a local fallback.
 */
package o;

import com.conviva.api.SystemSettings;

public class ConvivaLogFilter implements LogLevelHandler {

    @Override
    public void handleLogLevel(SystemSettings.LogLevel logLevel) {
        if (logLevel != SystemSettings.LogLevel.DEBUG
                && logLevel != SystemSettings.LogLevel.ERROR
                && logLevel != SystemSettings.LogLevel.INFO) {
            SystemSettings.LogLevel fallbackLevel = SystemSettings.LogLevel.WARNING;
        }
    }
}
