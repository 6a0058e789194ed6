package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

/**
 * The time range [oldestTs, latestTs] of a channel's messages that the local cache holds in sync
 * with the server; [prevSyncDone] is set once the range reaches the channel's first message.
 */
class MessageChunk(oldestTs: Long, latestTs: Long, prevSyncDone: Boolean = false) {
    var oldestTs: Long = oldestTs
        private set
    var latestTs: Long = latestTs
        private set
    var prevSyncDone: Boolean = prevSyncDone
        private set

    fun contains(ts: Long): Boolean = ts in oldestTs..latestTs

    /** Whether every message's time lies in this range (false for an empty list). */
    fun contains(messages: List<BaseMessage>): Boolean =
        messages.isNotEmpty() && messages.all { contains(it.createdAt) }

    /** Whether this range ends before [other] ends. */
    fun isOlderThan(other: MessageChunk): Boolean = latestTs < other.latestTs

    /** Widens this range by [other] when the two touch or overlap; false when they are apart. */
    @Synchronized
    fun merge(other: MessageChunk?): Boolean {
        if (other == null || other.latestTs < oldestTs || other.oldestTs > latestTs) return false
        if (other.oldestTs < oldestTs) {
            oldestTs = other.oldestTs
            prevSyncDone = other.prevSyncDone
        } else if (other.oldestTs == oldestTs) {
            prevSyncDone = prevSyncDone || other.prevSyncDone
        }
        if (other.latestTs > latestTs) latestTs = other.latestTs
        return true
    }

    override fun equals(other: Any?): Boolean =
        other is MessageChunk && other.oldestTs == oldestTs && other.latestTs == latestTs && other.prevSyncDone == prevSyncDone

    override fun hashCode(): Int = (oldestTs * 31 + latestTs).hashCode() * 31 + prevSyncDone.hashCode()

    override fun toString(): String = "MessageChunk(oldestTs=$oldestTs, latestTs=$latestTs, prevSyncDone=$prevSyncDone)"

    companion object {
        /** The range covered by [messages]; null when there are none. */
        @JvmStatic
        fun from(messages: List<BaseMessage>, prevSyncDone: Boolean = false): MessageChunk? {
            if (messages.isEmpty()) return null
            val times = messages.map { it.createdAt }
            return MessageChunk(times.min(), times.max(), prevSyncDone)
        }
    }
}
