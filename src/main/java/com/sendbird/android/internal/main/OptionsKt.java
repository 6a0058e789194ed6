/*
 * Holds one shared constant, the short session expiration timeout value 10, whose unit is set
 * where it is used.
 */
package com.sendbird.android.internal.main;

public final class OptionsKt {
    public static final int SESSION_EXPIRATION_TIMEOUT_SHORT = 10;
}
