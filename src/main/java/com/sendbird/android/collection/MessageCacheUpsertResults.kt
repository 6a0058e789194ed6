package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/** What one upsert into a collection's cached list added, updated and deleted, and why. */
internal class MessageCacheUpsertResults(
    val collectionEventSource: CollectionEventSource,
    addedMessages: List<BaseMessage>,
    updatedMessages: List<BaseMessage>,
    deletedMessages: List<BaseMessage>,
) {
    val addedMessages: List<BaseMessage> = addedMessages.toList()
    val updatedMessages: List<BaseMessage> = updatedMessages.toList()
    private val _deletedMessages: MutableList<BaseMessage> = deletedMessages.toMutableList()
    val deletedMessages: List<BaseMessage> get() = _deletedMessages

    /** Adds messages removed outside the upsert (e.g. deleted by change logs) to the same result. */
    fun addDeletedMessages(messages: List<BaseMessage>) {
        _deletedMessages.addAll(messages)
    }

    /** Whether the upsert added, updated or deleted anything. */
    fun hasChanges(): Boolean = addedMessages.isNotEmpty() || updatedMessages.isNotEmpty() || deletedMessages.isNotEmpty()

    override fun toString(): String =
        "MessageCacheUpsertResults(source=$collectionEventSource, added=${addedMessages.size}, updated=${updatedMessages.size}, deleted=${deletedMessages.size})"
}
