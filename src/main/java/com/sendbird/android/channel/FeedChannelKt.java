/*
 * Lets callers run one function against the group channel underlying either a group channel or a
 * feed channel, so both channel types share the same group-channel logic.
 */
package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedChannelKt {
    public static final <T> T eitherGroupOrFeed(BaseChannel channel, Function1<? super GroupChannel, ? extends T> block) {
        Intrinsics.checkNotNullParameter(channel, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        T t;
        BaseChannel baseChannel = channel;
        switch (baseChannel.getChannelType()) {
            case GROUP:
                t = block.invoke((GroupChannel) baseChannel);
                break;
            case FEED:
                t = block.invoke(((FeedChannel) baseChannel).getGroupChannel$dream11());
                break;
            default:
                // Other channel types skip the block entirely, and the caller gets null.
                t = null;
                break;
        }
        return t;
    }
}
