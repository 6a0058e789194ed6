package common;

/**
 * The device clock format and the time source the app reads.
 */
public final class ClockSettings {
    private static volatile boolean use24HourFormat;

    private ClockSettings() {
    }

    public static void setUse24HourFormat(boolean value) {
        use24HourFormat = value;
    }

    public static boolean isUse24HourFormat() {
        return use24HourFormat;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
