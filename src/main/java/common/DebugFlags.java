package common;

/**
 * Debug switches of the app; all are off in a normal run and may be turned on from a debug screen
 * or a test.
 */
public final class DebugFlags {
    /** Writes performance-tracking logs to a file when on. */
    public static Boolean isPtFileLogsEnable = Boolean.FALSE;

    private DebugFlags() {
    }
}
