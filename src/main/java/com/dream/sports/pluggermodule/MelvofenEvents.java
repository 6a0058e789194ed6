package com.dream.sports.pluggermodule;

/**
 * Melvofen events whose wire names differ from the constant names, for example
 * Melvofen_User_Logged_In.
 */
public enum MelvofenEvents {
    USER_LOGGED_IN("Melvofen_User_Logged_In"),
    USER_LOGGED_OUT("Melvofen_User_Logged_Out");
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private MelvofenEvents(String value) {
        this.value = value;
    }
}
