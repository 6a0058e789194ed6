// Stand-in for the chat SDK's message manager (SDK core and chat server not in the tree): answers
// message loads from the in-memory chat service's channels.
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams

internal class InMemoryMessageManager : MessageManager {
    private fun matches(m: BaseMessage, params: MessageListParams): Boolean = when (params.messageTypeFilter) {
        MessageTypeFilter.ALL -> true
        MessageTypeFilter.USER -> m is UserMessage
        MessageTypeFilter.FILE -> m is FileMessage
        MessageTypeFilter.ADMIN -> m is AdminMessage
    } && (params.customTypes?.let { m.customType in it } ?: true)

    override fun getMessagesBlocking(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
    ): GetMessagesResult {
        StandInStore.requireSession()?.let { throw it }
        val all = (GroupChannel.find(channel.url)?.messagesSnapshot() ?: emptyList())
            .filter { matches(it, params) }
            .sortedBy { it.createdAt }
        val ts = when (idOrTimestamp) {
            is Either.Left -> all.firstOrNull { it.messageId == idOrTimestamp.value }?.createdAt ?: return GetMessagesResult(emptyList(), false)
            is Either.Right -> idOrTimestamp.value
        }
        val before = all.filter { if (params.isInclusive) it.createdAt <= ts else it.createdAt < ts }
        val after = all.filter { it.createdAt > ts }
        val prev = if (params.previousResultSize > 0) before.takeLast(params.previousResultSize) else emptyList()
        val next = if (params.nextResultSize > 0) after.take(params.nextResultSize) else emptyList()
        val messages = prev + next
        return GetMessagesResult(if (params.isReverse) messages.reversed() else messages, after.size > next.size, true)
    }
}
