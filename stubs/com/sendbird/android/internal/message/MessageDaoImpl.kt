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
import com.sendbird.android.message.BaseMessage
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
            ?.use { c -> generateSequence { if (c.moveToNext()) cursorToEntity(c) else null }.toList() } ?: emptyList()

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
