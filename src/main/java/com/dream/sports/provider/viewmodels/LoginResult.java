/*
 * Enumerates login outcomes, grouped by the step that produced them (session check, consent
 * marking) plus general errors; each constant's string repeats its name exactly.
 */
package com.dream.sports.provider.viewmodels;

public enum LoginResult {
    CHECK_SESSION_INVALID_SUCCESS_CODE("CHECK_SESSION_INVALID_SUCCESS_CODE"),
    CHECK_SESSION_ERROR("CHECK_SESSION_ERROR"),
    CHECK_SESSION_EXCEPTION("CHECK_SESSION_EXCEPTION"),
    MARK_CONSENT_SUCCESS("MARK_CONSENT_SUCCESS"),
    MARK_CONSENT_ERROR("MARK_CONSENT_ERROR"),
    MARK_CONSENT_EXCEPTION("MARK_CONSENT_EXCEPTION"),
    MARK_CONSENT_INVALID_SUCCESS_CODE("MARK_CONSENT_INVALID_SUCCESS_CODE"),
    ERROR_CONSENT_REQUIRED("ERROR_CONSENT_REQUIRED"),
    EXCEPTION_COROUTINE("EXCEPTION_COROUTINE"),
    ERROR_INVALID_INPUT("ERROR_INVALID_INPUT"),
    ERROR_USER_LOGGED_OUT("ERROR_USER_LOGGED_OUT");

    /**
     * Set once from the constructor argument; for every constant it currently matches name(), so
     * getString and name() return the same text.
     */
    private final String string;

    LoginResult(String str) {
        this.string = str;
    }

    public final String getString() {
        return this.string;
    }
}
