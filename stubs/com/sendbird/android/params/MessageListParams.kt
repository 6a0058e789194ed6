// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.params.common.MessagePayloadFilter

/** Paging and filtering of a message load. */
class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var isInclusive: Boolean = false
    var isReverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var customTypes: List<String>? = null
    /** Only messages of these senders (null: any sender). */
    var senderUserIds: List<String>? = null
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
    var replyType: com.sendbird.android.message.ReplyType = com.sendbird.android.message.ReplyType.NONE

    /** Same as [isInclusive] (messages at the starting point are included). */
    val inclusive: Boolean
        get() = isInclusive

    /** The custom types to match, without duplicates; empty means any custom type. */
    internal val refinedCustomTypes: Set<String>
        get() = customTypes?.toSet() ?: emptySet()

    /** Same as [isReverse] (newest first). */
    val reverse: Boolean
        get() = isReverse

    /** Whether [message] passes these params' type and custom-type filters. */
    fun belongsTo(message: com.sendbird.android.message.BaseMessage): Boolean = when (messageTypeFilter) {
        MessageTypeFilter.ALL -> true
        MessageTypeFilter.USER -> message is com.sendbird.android.message.UserMessage
        MessageTypeFilter.FILE -> message is com.sendbird.android.message.FileMessage
        MessageTypeFilter.ADMIN -> message is com.sendbird.android.message.AdminMessage
    } && (customTypes?.let { message.customType in it } ?: true) &&
        (senderUserIds?.let { message.sender?.userId in it } ?: true)

    /** Same as [clone] (the SDK's params are data classes). */
    fun copy(): MessageListParams = clone()

    /** A copy with the same sizes and filters. */
    fun clone(): MessageListParams = MessageListParams().also {
        it.previousResultSize = previousResultSize
        it.nextResultSize = nextResultSize
        it.isInclusive = isInclusive
        it.isReverse = isReverse
        it.messageTypeFilter = messageTypeFilter
        it.customTypes = customTypes
        it.senderUserIds = senderUserIds
        it.messagePayloadFilter = messagePayloadFilter
        it.replyType = replyType
    }
}
