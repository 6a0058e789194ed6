/*
 * Chooses what a token source offers for authentication: a non-empty token as Left, otherwise the
 * default timestamp as Right, otherwise null.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.internal.utils.Either;

import kotlin.jvm.internal.Intrinsics;

public final class TokenDataSourceKt {
    public static final Either<String, Long> getTokenOrTs(TokenDataSource source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        String token = source.getToken();
        // Null and zero-length tokens are treated alike and fall through to the timestamp check.
        if (!(token == null || token.length() == 0)) {
            return new Either.Left(token);
        }
        Long defaultTimestamp = source.getDefaultTimestamp();
        // With neither a token nor a timestamp there is nothing to return, so callers must handle
        // null.
        if (defaultTimestamp == null) {
            return null;
        }
        return new Either.Right(Long.valueOf(defaultTimestamp.longValue()));
    }
}
