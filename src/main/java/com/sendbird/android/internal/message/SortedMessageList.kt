package com.sendbird.android.internal.message

import com.sendbird.android.SortOrder
import com.sendbird.android.message.BaseMessage

/**
 * The messages a collection holds in memory, kept sorted by createdAt in the given order. A sent
 * message is identified by its messageId, a pending/failed one by its requestId.
 */
internal class SortedMessageList(private val order: SortOrder = SortOrder.ASC) : Iterable<BaseMessage> {
    private val messages = ArrayList<BaseMessage>()

    private val comparator: Comparator<BaseMessage> =
        if (order == SortOrder.DESC) compareByDescending<BaseMessage> { it.createdAt }
        else compareBy<BaseMessage> { it.createdAt }

    private fun sameMessage(a: BaseMessage, b: BaseMessage): Boolean =
        if (a.messageId > 0L || b.messageId > 0L) a.messageId == b.messageId
        else a.requestId.isNotEmpty() && a.requestId == b.requestId

    private fun indexOf(message: BaseMessage): Int = messages.indexOfFirst { sameMessage(it, message) }

    private fun insertSorted(message: BaseMessage) {
        var i = messages.size
        while (i > 0 && comparator.compare(messages[i - 1], message) > 0) i--
        messages.add(i, message)
    }

    @Synchronized fun size(): Int = messages.size

    @Synchronized fun isEmpty(): Boolean = messages.isEmpty()

    @Synchronized fun clear() = messages.clear()

    @Synchronized fun contains(message: BaseMessage): Boolean = indexOf(message) >= 0

    @Synchronized fun get(messageId: Long): BaseMessage? = messages.firstOrNull { it.messageId == messageId }

    @Synchronized fun copyToList(): List<BaseMessage> = ArrayList(messages)

    fun toList(): List<BaseMessage> = copyToList()

    /** Iterates over a snapshot, in the list's order. */
    override fun iterator(): Iterator<BaseMessage> = copyToList().iterator()

    @Synchronized fun filter(predicate: (BaseMessage) -> Boolean): List<BaseMessage> = messages.filter(predicate)

    val oldestMessage: BaseMessage?
        @Synchronized get() = messages.minByOrNull { it.createdAt }

    val latestMessage: BaseMessage?
        @Synchronized get() = messages.maxByOrNull { it.createdAt }

    /** Number of messages created before [ts] (at [ts] too when [inclusive]). */
    @Synchronized fun getCountBefore(ts: Long, inclusive: Boolean): Int =
        messages.count { if (inclusive) it.createdAt <= ts else it.createdAt < ts }

    /** Number of messages created after [ts] (at [ts] too when [inclusive]). */
    @Synchronized fun getCountAfter(ts: Long, inclusive: Boolean): Int =
        messages.count { if (inclusive) it.createdAt >= ts else it.createdAt > ts }

    @Synchronized fun addAll(list: Collection<BaseMessage>) {
        list.forEach { insertSorted(it) }
    }

    /** Inserts the messages not held yet and returns those inserted. */
    @Synchronized fun insertAllIfNotExist(list: Collection<BaseMessage>): List<BaseMessage> =
        list.filter { indexOf(it) < 0 }.onEach { insertSorted(it) }

    /** Replaces the held copy of [message]; false when it is not held. */
    @Synchronized fun updateIfExist(message: BaseMessage): Boolean {
        val i = indexOf(message)
        if (i < 0) return false
        messages.removeAt(i)
        insertSorted(message)
        return true
    }

    @Synchronized fun updateAllIfExist(list: Collection<BaseMessage>): List<BaseMessage> =
        list.filter { updateIfExist(it) }

    @Synchronized fun removeAllIfExist(list: Collection<BaseMessage>): List<BaseMessage> =
        list.mapNotNull { m -> indexOf(m).takeIf { it >= 0 }?.let { messages.removeAt(it) } }

    @Synchronized fun removeByMessageId(messageId: Long): BaseMessage? =
        messages.indexOfFirst { it.messageId == messageId }.takeIf { it >= 0 }?.let { messages.removeAt(it) }

    @Synchronized fun removeAllByMessageId(messageIds: Collection<Long>): List<BaseMessage> =
        messageIds.mapNotNull { removeByMessageId(it) }

    /** Removes the messages created before [ts] and returns them. */
    @Synchronized fun removeAllBefore(ts: Long): List<BaseMessage> {
        val removed = messages.filter { it.createdAt < ts }
        messages.removeAll(removed)
        return removed
    }
}
