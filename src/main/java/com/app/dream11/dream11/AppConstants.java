package com.app.dream11.dream11;

/**
 * App-wide constants that the trackers, presenters and managers share.
 */
public final class AppConstants {

    /** Bytes in a gigabyte, for the memory figures the device reports. */
    public static final long GB = 1024L * 1024L * 1024L;

    /** Country the games list is asked for. */
    public static final int GAMES_API_PARAM = 1;

    /** Server codes for a follow or unfollow that the server refused. */
    public static final String FOLLOW_ERROR_CODE = "FOLLOW_ERROR";
    public static final String UNFOLLOW_ERROR_CODE = "UNFOLLOW_ERROR";

    /** Flow source that screens opened from the chat window report. */
    public static final String FLOW_SOURCE = "chat";

    /** Keys of the user attributes the trackers keep. */
    public enum EventKeys {
    }

    /** What triggered a contest join event. */
    public enum EVENT_TRIGGER {
        paid_league,
        free_league
    }

    private AppConstants() {
    }
}
