package o;

/**
 * Debug log hook of the in-app flows SDK. The calls kept in the code carry no message (their
 * arguments were stripped in the release build), so there is nothing to write.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log() {
    }
}
