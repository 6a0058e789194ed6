/*
 * Declares a private default timeout constant of 10,000.
 */
package com.sendbird.android.internal.utils;

public final class TimeoutLockKt {
    private static final long DEFAULT_TIMEOUT = 10_000L;
}
