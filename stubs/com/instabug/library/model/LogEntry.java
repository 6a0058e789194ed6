// Stand-in for Instabug's LogEntry (SDK code, not served): one log line with its tag, level and time.
package com.instabug.library.model;

public class LogEntry {
    private final String tag;
    private final String message;
    private final String level;
    private final long timestamp;

    public LogEntry(String tag, String message, String level, long timestamp) {
        this.tag = tag;
        this.message = message;
        this.level = level;
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public String getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The line as written to the disk log. */
    @Override
    public String toString() {
        return timestamp + " " + level + "/" + tag + ": " + message;
    }
}
