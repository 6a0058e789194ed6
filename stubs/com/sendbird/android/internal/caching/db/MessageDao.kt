// Stand-in for the chat SDK's internal MessageDao (SDK core not in the tree): the message cache table;
// only the members the in-tree SDK parts call.
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

interface MessageDao : BaseDao {
    fun count(): Int
    fun get(channelUrl: String, messageId: Long): BaseMessage?
    fun upsert(channelUrl: String, message: BaseMessage): Long
    fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean
    fun update(channelUrl: String, message: BaseMessage): Long
    fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int
    fun deleteAllBefore(channelUrl: String, ts: Long): Int
    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage>
    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage>
    fun vacuum()
}
