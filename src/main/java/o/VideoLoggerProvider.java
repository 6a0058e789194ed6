/*
 * One instance is created when the class loads, and it holds one anonymous VideoLogger.
 * getInstance().getLogger() always hands out that same logger object.
 */
package o;

import android.util.Log;

/**
 * The video SDK's shared VideoLogger: log lines go to the Android log; recorded events are kept
 * in memory until flushed, and nothing is written while disabled.
 */
public final class VideoLoggerProvider {
    private static final VideoLoggerProvider INSTANCE = new VideoLoggerProvider();

    private final VideoLogger logger = new VideoLogger() {
        private final java.util.List<String> records = new java.util.ArrayList<>();
        // Logging starts enabled and is volatile so that log, which is not synchronized, sees
        // changes made on other threads.
        private volatile boolean enabled = true;

        @Override
        public synchronized void record(String eventName, String payload) {
            if (enabled) {
                records.add(eventName + " " + payload);
            }
        }

        @Override
        public synchronized void flush() {
            // Each line is written at debug level under the "VideoLogger" tag.
            for (String line : records) {
                Log.d("VideoLogger", line);
            }
            records.clear();
        }

        @Override
        public void setEnabled(Boolean isEnabled) {
            // A null argument counts as enabled, so only an explicit false turns logging off.
            enabled = isEnabled == null || isEnabled;
        }

        @Override
        public void log(int level, String tag, String message) {
            if (enabled) {
                Log.println(level, tag, message == null ? "" : message);
            }
        }
    };

    private VideoLoggerProvider() {
    }

    public static VideoLoggerProvider getInstance() {
        return INSTANCE;
    }

    public VideoLogger getLogger() {
        return logger;
    }
}
