/*
 * Holds the two error codes grouped as channel-deleted errors, exposed through a getter as a
 * read-only set for membership checks.
 */
package com.sendbird.android.internal.message;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class MessageAutoResenderKt {
    private static final Set<Integer> channelDeletedErrorCodes = SetsKt.setOf(new Integer[]{Integer.valueOf(900020), Integer.valueOf(900500)});

    public static final Set<Integer> getChannelDeletedErrorCodes() {
        return channelDeletedErrorCodes;
    }
}
