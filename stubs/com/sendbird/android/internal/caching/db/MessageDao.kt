// Stand-in for the chat SDK's internal MessageDao (SDK core not in the tree): the message cache table;
// only the members the in-tree SDK parts call.
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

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

    // The rest of the SDK's message table API (the SQLCipher DAO's members).
    fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int
    /** Messages of the channel inside its synced range (0 when it has none). */
    fun getCountInChunk(channel: BaseChannel): Int
    /** Deletes the channels' messages (of [sendingStatus] only, when given): rows deleted and bytes freed. */
    fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    /** Deletes the unsent local copies of [messages]; one result per message. */
    fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean>
    /** Deletes the failed ones of [messages]; the request ids deleted. */
    fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String>
    fun deleteAllFailedMessages(channel: BaseChannel): Boolean
    /** Sets [messageStatus] on the channel's sent messages created before [ts]. */
    fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean
    fun updatePollToMessages(channelUrl: String, polls: List<Poll>)
    fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent)
    fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent)
    fun loadAllPendingMessages(): List<BaseMessage>
    /** Marks pending messages that won't be resent as failed; returns those still pending. */
    fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage>
    fun loadAutoResendRegisteredMessages(): List<BaseMessage>
    fun loadAllFailedMessages(): List<BaseMessage>
    /** The channel's sent messages around [startingPoint] as [params] ask (sizes, filters, order). */
    fun loadMessages(startingPoint: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage>
}
