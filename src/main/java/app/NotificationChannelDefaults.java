/*
 * Global mutable enabled flag, false by default, plus the silent channel's name.
 */
package app;

public class NotificationChannelDefaults {
    public static boolean enabled = false;

    public static final CharSequence SILENT_CHANNEL_NAME = "Silent Channel";
}
