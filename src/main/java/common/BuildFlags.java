package common;

/**
 * Build switches read at start. Tests may set testMode before the application is created.
 */
public final class BuildFlags {
    /** Turns on the diagnostics monitor (strict mode) at process start. */
    public static boolean diagnosticsEnabled = false;
    /** Set under tests: process setup that needs a device is skipped. */
    public static boolean testMode = false;
    public static boolean releaseMode = true;

    private BuildFlags() {
    }
}
