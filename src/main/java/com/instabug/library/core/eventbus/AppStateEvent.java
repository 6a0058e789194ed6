/*
 * The base for the two app-state transitions, foreground and background. Each carries an immutable
 * wall-clock timestamp in milliseconds. The no-argument constructors stamp
 * System.currentTimeMillis() when they run, so create them at the moment of the transition. The
 * other constructors take a time that the caller captured earlier.
 */
package com.instabug.library.core.eventbus;

/**
 * The app moved to the foreground or the background, at a given wall-clock time.
 */
public abstract class AppStateEvent {
    private final long timeStampMillis;

    protected AppStateEvent(long timeStampMillis) {
        this.timeStampMillis = timeStampMillis;
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public static final class ForegroundAppStateEvent extends AppStateEvent {
        public ForegroundAppStateEvent(long timeStampMillis) {
            super(timeStampMillis);
        }

        public ForegroundAppStateEvent() {
            this(System.currentTimeMillis());
        }
    }

    public static final class BackgroundAppStateEvent extends AppStateEvent {
        public BackgroundAppStateEvent(long timeStampMillis) {
            super(timeStampMillis);
        }

        public BackgroundAppStateEvent() {
            this(System.currentTimeMillis());
        }
    }
}
