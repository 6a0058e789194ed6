/*
 * Decides whether an exception's error code calls for clearing user data: true for a token-revoke
 * code or for code 400302.
 */
package com.sendbird.android.exception;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdExceptionKt {
    public static final boolean isClearUserDataErrorCode(SendbirdException exception) {
        Intrinsics.checkNotNullParameter(exception, "<this>");
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(exception.getCode()) || exception.getCode() == 400302;
    }
}
