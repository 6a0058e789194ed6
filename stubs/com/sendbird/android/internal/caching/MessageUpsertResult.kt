// Stand-in for the chat SDK's internal MessageUpsertResult (SDK core not in the tree): what writing one
// message to the local cache did; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage

class MessageUpsertResult(
    val deletedMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType
) {
    enum class UpsertType {
        NOTHING, PENDING_CREATED, PENDING_TO_FAILED, FAILED_TO_PENDING, PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED, TRANSLATED
    }

    operator fun component1(): BaseMessage? = deletedMessage
    operator fun component2(): BaseMessage = upsertedMessage
    operator fun component3(): UpsertType = type

    override fun toString(): String = "MessageUpsertResult(type=$type, upserted=${upsertedMessage.messageId})"
}
