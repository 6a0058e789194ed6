/*
 * Adds a serialize helper for ReplyMessage that null-checks its argument and delegates to
 * ChatFeatureContants.serializeReplyMessage.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyMessageKt {
    public static final String serialize(ReplyMessage replyMessage) {
        Intrinsics.checkNotNullParameter(replyMessage, "<this>");
        return ChatFeatureContants.serializeReplyMessage(replyMessage);
    }
}
