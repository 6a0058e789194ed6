// Stand-in for Instabug's LoggingSettingResolver (SDK code, not served): holds the disk-log settings;
// null until some are set (no disk logging before that).
package com.instabug.library.internal.resolver;

import com.instabug.library.model.LoggingSettings;

public final class LoggingSettingResolver {
    private static final LoggingSettingResolver INSTANCE = new LoggingSettingResolver();

    private volatile LoggingSettings loggingSettings;

    private LoggingSettingResolver() {
    }

    public static LoggingSettingResolver getInstance() {
        return INSTANCE;
    }

    public LoggingSettings getLoggingSettings() {
        return loggingSettings;
    }

    public void setLoggingSettings(LoggingSettings settings) {
        loggingSettings = settings;
    }
}
