/*
 * Carries the outcome of a message load: the loaded messages and a separate list of messages to
 * upsert as sent. Both lists default to empty through the mask constructor, which the no-argument
 * constructor calls with mask 3 to omit both.
 */
package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

final class LoadResult {
    private final List<BaseMessage> messages;
    private final List<BaseMessage> upsertToSentMessages;

    public final List<BaseMessage> getUpsertToSentMessages() {
        return this.upsertToSentMessages;
    }

    public final List<BaseMessage> getMessages() {
        return this.messages;
    }

    public LoadResult(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list2);
    }

    public LoadResult(List<? extends BaseMessage> _messages, List<? extends BaseMessage> upsertToSentMessages) {
        Intrinsics.checkNotNullParameter(_messages, "_messages");
        Intrinsics.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        // The upsert list is kept by reference, while the loaded messages are copied into a new
        // list, so later changes to the caller's list do not reach this result.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        this.messages = CollectionsKt.toList(_messages);
    }

    public LoadResult() {
        this(null, null, 3, null);
    }
}
