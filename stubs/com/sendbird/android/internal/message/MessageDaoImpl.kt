// Stand-in for the chat SDK's internal MessageDaoImpl (SDK core not in the tree): the plain-SQLite
// message cache table (sendbird_message_table, made by PlainDatabaseHelper); a row is the message's
// serialized form plus the indexed columns. Only the members the in-tree SDK parts use.
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.caching.db.ContentProvider
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.message.SendingStatus

class MessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    ContentProvider<BaseMessage>(writer, reader), MessageDao {
    override val tableName: String = "sendbird_message_table"

    override fun count(): Int = query(tableName, arrayOf("message_id"), null, null, null)?.use { it.count } ?: 0

    override fun clear() {
        delete(tableName, null, null)
    }

    override fun get(channelUrl: String, messageId: Long): BaseMessage? =
        query(tableName, null, "channel_url = ? AND message_id = ?", arrayOf(channelUrl, messageId.toString()), null)
            ?.use { if (it.moveToFirst()) cursorToEntity(it) else null }

    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        // A sent message replaces its pending copy, which was stored under message id 0.
        if (message.messageId != 0L) {
            delete(tableName, "channel_url = ? AND message_id = 0 AND request_id = ?", arrayOf(channelUrl, message.requestId))
        }
        return upsert(tableName, toContentValues(message))
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        writer.beginTransaction()
        try {
            messages.forEach { upsert(channelUrl, it) }
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        return true
    }

    override fun update(channelUrl: String, message: BaseMessage): Long =
        update(tableName, toContentValues(message), "channel_url = ? AND message_id = ? AND request_id = ?",
            arrayOf(channelUrl, message.messageId.toString(), message.requestId))

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int =
        messageIds.sumOf { delete(tableName, "channel_url = ? AND message_id = ?", arrayOf(channelUrl, it.toString())) }

    override fun deleteAllBefore(channelUrl: String, ts: Long): Int =
        delete(tableName, "channel_url = ? AND created_at < ?", arrayOf(channelUrl, ts.toString()))

    private fun loadByStatus(channel: BaseChannel, status: SendingStatus): List<BaseMessage> =
        query(tableName, null, "channel_url = ? AND sending_status = ?", arrayOf(channel.url, status.name), "created_at ASC")
            ?.use { c ->
                val out = mutableListOf<BaseMessage>()
                while (c.moveToNext()) cursorToEntity(c)?.let(out::add)
                out
            } ?: emptyList()

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> = loadByStatus(channel, SendingStatus.PENDING)

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> = loadByStatus(channel, SendingStatus.FAILED)

    /** Messages of the channel from the cache, oldest first. */
    fun loadMessages(channelUrl: String): List<BaseMessage> {
        val out = ArrayList<BaseMessage>()
        query(tableName, null, "channel_url = ?", arrayOf(channelUrl), "created_at ASC")?.use { c ->
            while (c.moveToNext()) cursorToEntity(c)?.let { out.add(it) }
        }
        return out
    }

    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int =
        (if (sendingStatus == null) query(tableName, arrayOf("message_id"), "channel_url = ?", arrayOf(channelUrl), null)
        else query(tableName, arrayOf("message_id"), "channel_url = ? AND sending_status = ?", arrayOf(channelUrl, sendingStatus.name), null))
            ?.use { it.count } ?: 0

    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk } ?: return 0
        return query(tableName, arrayOf("message_id"), "channel_url = ? AND created_at >= ? AND created_at <= ?",
            arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()), null)?.use { it.count } ?: 0
    }

    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        var rows = 0
        var bytes = 0L
        channelUrls.forEach { url ->
            val (where, args) = if (sendingStatus == null) "channel_url = ?" to arrayOf(url)
            else "channel_url = ? AND sending_status = ?" to arrayOf(url, sendingStatus.name)
            query(tableName, arrayOf("serialized_data"), where, args, null)?.use { c ->
                while (c.moveToNext()) bytes += c.getBlob(0)?.size ?: 0
            }
            rows += delete(tableName, where, args)
        }
        return rows to bytes
    }

    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> = messages.map {
        delete(tableName, "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, it.requestId, SendingStatus.SUCCEEDED.name)) > 0
    }

    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> =
        messages.filter {
            it.sendingStatus == SendingStatus.FAILED && delete(tableName, "channel_url = ? AND request_id = ? AND sending_status = ?",
                arrayOf(channel.url, it.requestId, SendingStatus.FAILED.name)) > 0
        }.map { it.requestId }

    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean =
        delete(tableName, "channel_url = ? AND sending_status = ?", arrayOf(channel.url, SendingStatus.FAILED.name)) > 0

    override fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean {
        loadMessages(channelUrl).filter {
            it.sendingStatus == SendingStatus.SUCCEEDED && it.createdAt < ts && it.notificationMessageStatus != messageStatus
        }.forEach {
            it.notificationMessageStatus = messageStatus
            update(channelUrl, it)
        }
        return true
    }

    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        polls.forEach { poll ->
            val message = get(channelUrl, poll.messageId)
            if (message is UserMessage && message.applyPoll(poll)) upsert(channelUrl, message)
        }
    }

    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        val message = get(channelUrl, pollUpdateEvent.messageId)
        if (message is UserMessage && message.poll?.applyPollUpdateEvent(pollUpdateEvent) == true) upsert(channelUrl, message)
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        val message = get(channelUrl, pollVoteEvent.messageId)
        if (message is UserMessage && message.poll?.applyPollVoteEvent(pollVoteEvent) == true) upsert(channelUrl, message)
    }

    private fun loadAllByStatus(status: SendingStatus): List<BaseMessage> =
        query(tableName, null, "sending_status = ?", arrayOf(status.name), "created_at ASC")
            ?.use { c ->
                val out = mutableListOf<BaseMessage>()
                while (c.moveToNext()) cursorToEntity(c)?.let(out::add)
                out
            } ?: emptyList()

    override fun loadAllPendingMessages(): List<BaseMessage> = loadAllByStatus(SendingStatus.PENDING)

    override fun loadAllFailedMessages(): List<BaseMessage> = loadAllByStatus(SendingStatus.FAILED)

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> =
        loadAllPendingMessages().filter { it.isAutoResendRegistered }

    /** Pending messages not registered for auto-resend (all of them when it is off) become failed. */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        loadAllPendingMessages().filter { !autoResendEnabled || !it.isAutoResendRegistered }.forEach { message ->
            BaseMessage.clone(message)?.apply {
                sendingStatus = SendingStatus.FAILED
                if (!message.isAutoResendRegistered) errorCode = 800180
                isAutoResendRegistered = false
            }?.also { upsertLocal(message.channelUrl, message, it) }
        }
        return loadAllPendingMessages()
    }

    /** Replaces the row of the local copy [old] (stored under its request id) with [new]. */
    private fun upsertLocal(channelUrl: String, old: BaseMessage, new: BaseMessage) {
        delete(tableName, "channel_url = ? AND request_id = ? AND NOT sending_status = ?", arrayOf(channelUrl, old.requestId, SendingStatus.SUCCEEDED.name))
        upsert(tableName, toContentValues(new))
    }

    override fun loadMessages(startingPoint: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        val sent = loadMessages(channel.url).filter { it.sendingStatus == SendingStatus.SUCCEEDED && params.belongsTo(it) }
        val out = ArrayList<BaseMessage>()
        if (params.previousResultSize > 0) out.addAll(sent.filter { it.createdAt < startingPoint }.takeLast(params.previousResultSize))
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) out.addAll(sent.filter { it.createdAt == startingPoint })
        if (params.nextResultSize > 0) out.addAll(sent.filter { it.createdAt > startingPoint }.take(params.nextResultSize))
        return if (params.reverse) out.reversed() else out
    }

    override fun vacuum() {
        writer.execSQL("VACUUM")
    }

    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val data = cursor.getColumnIndex("serialized_data").takeIf { it >= 0 } ?: return null
        val message = BaseMessage.buildFromSerializedData(cursor.getBlob(data)) ?: return null
        val status = cursor.getColumnIndex("sending_status")
        if (status >= 0) {
            SendingStatus.values().firstOrNull { it.name == cursor.getString(status) }?.let { message.sendingStatus = it }
        }
        return message
    }

    override fun toContentValues(content: BaseMessage): ContentValues = ContentValues().apply {
        put("channel_url", content.channelUrl)
        put("channel_type", content.channelType.value)
        put("message_id", content.messageId)
        put("request_id", content.requestId)
        put("created_at", content.createdAt)
        put("updated_at", content.updatedAt)
        put("sending_status", content.sendingStatus.name)
        put("custom_type", content.customType)
        put("sender_user_id", content.sender?.userId)
        put("message_type", content.typeCode)
        put("parent_message_id", content.parentMessageId)
        put("serialized_data", content.serialize())
    }
}
