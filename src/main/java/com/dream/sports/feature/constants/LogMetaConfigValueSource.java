/*
 * Four constants, each holding a source string equal to its own name, which getSource returns so
 * callers can record it unchanged.
 */
package com.dream.sports.feature.constants;

public enum LogMetaConfigValueSource {
    DEFAULT_FALLBACK("DEFAULT_FALLBACK"),
    DEFAULT_CONSUMER("DEFAULT_CONSUMER"),
    SERVER("SERVER"),
    STORAGE("STORAGE");

    private final String source;

    public final String getSource() {
        return this.source;
    }

    private LogMetaConfigValueSource(String source) {
        this.source = source;
    }
}
