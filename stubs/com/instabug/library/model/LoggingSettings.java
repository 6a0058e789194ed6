// Stand-in for Instabug's LoggingSettings (SDK code, not served): the disk-log limits from the features response.
package com.instabug.library.model;

public class LoggingSettings {
    /** 0 = disk logs off, 1 = SDK logs, 2 = SDK and verbose logs. */
    private final int loggingMode;
    private final long maxStorageSize;
    private final long maxFileSize;

    public LoggingSettings(int loggingMode, long maxStorageSize, long maxFileSize) {
        this.loggingMode = loggingMode;
        this.maxStorageSize = maxStorageSize;
        this.maxFileSize = maxFileSize;
    }

    public int getLoggingMode() {
        return loggingMode;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }
}
