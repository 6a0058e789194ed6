// Stand-in for Instabug's IBGNonFatalException: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.crash.models;

import java.util.Map;

/**
 * An immutable value made only through Builder: it keeps the throwable, user attributes (null
 * unless set) and a level that defaults to ERROR.
 */
public final class IBGNonFatalException {
    private final Throwable throwable;
    private final Map<String, String> userAttributes;
    private final Level level;

    private IBGNonFatalException(Builder builder) {
        this.throwable = builder.throwable;
        this.userAttributes = builder.userAttributes;
        this.level = builder.level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    public Level getLevel() {
        return level;
    }

    public enum Level {
        INFO,
        ERROR,
        CRITICAL
    }

    public static final class Builder {
        private final Throwable throwable;
        private Map<String, String> userAttributes;
        private Level level = Level.ERROR;

        public Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        public Builder setUserAttributes(Map<String, String> userAttributes) {
            this.userAttributes = userAttributes;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException(this);
        }
    }
}
