/*
 * Lists the outcomes an auth activity can report, each carrying a status string that is identical
 * to its constant name.
 */
package com.dream.sports.provider;

public enum AuthActivityResult {
    LOGIN_SUCCESS("LOGIN_SUCCESS"),
    CONSENT_NOT_PROVIDED("CONSENT_NOT_PROVIDED"),
    LOGIN_DISMISSED("LOGIN_DISMISSED"),
    SWITCH_ACCOUNT("SWITCH_ACCOUNT"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG");

    private final String status;

    AuthActivityResult(String str) {
        this.status = str;
    }

    /**
     * Returns the constructor argument, which currently equals name() for every constant.
     */
    public final String getStatus() {
        return this.status;
    }
}
