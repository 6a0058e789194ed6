/*
 * Persists channels in an encrypted SQLite table and rebuilds them, storing each channel as a
 * serialized blob with its channel type and, for group and feed channels, its synced message
 * range. Single-row writes turn a channel into column values through toContentValues, and reads
 * turn each cursor row back into a channel through cursorToEntity, so the column names used in
 * both must stay in step. Bulk upsert and delete reuse the single-row methods inside one
 * transaction on the writer database, and fetchAll reads inside a transaction on the reader. Open
 * channels are not stored: upsert and update return 0 for them.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.dbToContentValues
import com.sendbird.android.internal.caching.dbToEntity
import com.sendbird.android.internal.caching.syncedRange
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Binds the generic content provider to BaseChannel rows; the writer and reader databases go
 * straight to the base class, which supplies the upsert and update used below and exposes writer
 * and reader for transactions.
 */
internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {

    override val tableName: String = "sendbird_channel_table"

    /**
     * A null where clause matches every row, so this empties the table; unlike deleteAll it opens
     * no transaction here.
     */
    override fun clear() {
        delete("sendbird_channel_table", null, null)
    }

    /**
     * Counts rows by loading an unfiltered cursor and reading its size; use closes the cursor, and
     * a null cursor yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        return query(
            "sendbird_channel_table",
            null,
            null,
            null,
            null,
            null
        )?.use { c -> c.count } ?: 0
    }

    /**
     * Looks up rows by channel URL through a bound parameter; only the first matching row is
     * converted, and null comes back when no row matches.
     */
    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        return query(
            "sendbird_channel_table",
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            "channel_url = ?",
            arrayOf(channelUrl),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursorToEntity(cursor)
            } else {
                null
            }
        }
    }

    /**
     * Open channels are skipped and reported as 0; every other channel is inserted or replaced
     * through the base upsert with the values from toContentValues.
     */
    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) {
            return 0L
        }
        return super.upsert("sendbird_channel_table", toContentValues(channel))
    }

    /**
     * Follows the same open-channel rule as upsert, but only rewrites an existing row matched on
     * channel_url, returning the base update's result.
     */
    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")
        if (channel is OpenChannel) {
            return 0L
        }
        return super.update("sendbird_channel_table", toContentValues(channel), "channel_url = ?", arrayOf(channel.url))
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty input returns false without opening a transaction.
        if (channels.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        // All upserts share one writer transaction, and toList copies the collection before
        // iterating; open channels in the batch are skipped by upsert without changing the block's
        // result of true.
        return writer.cipherTransaction {
            channels.toList().forEach { channel ->
                upsert(channel)
            }
            true
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        // An empty list returns 0 before any transaction is opened.
        if (channelUrls.isEmpty()) {
            return 0
        }

        // Running total of removed rows; for example two URLs where only one is stored give 1.
        var deletedChannelsCount = 0
        // The per-URL deletes run in one writer transaction, and the block returns the total.
        return writer.cipherTransaction {
            channelUrls.forEach { channelUrl ->
                val deletedChannel = delete(channelUrl)
                deletedChannelsCount += deletedChannel
            }
            deletedChannelsCount
        }
    }

    /**
     * Reads every stored channel inside a reader transaction, dropping rows that cursorToEntity
     * turns into null.
     */
    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channelList = ArrayList<BaseChannel>()
        return reader.cipherTransaction {
            val cursor: Cursor? = query(
                "sendbird_channel_table",
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                null,
                null,
                null
            )
            // A null or empty cursor yields an empty list; the cursor is closed here because use
            // is not reached on this path.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                listOf<BaseChannel>()
            } else {
                cursor?.use { c ->
                    if (!c.isAfterLast) {
                        c.moveToFirst()
                    }
                    while (!c.isAfterLast) {
                        cursorToEntity(c)?.let { channelList.add(it) }
                        c.moveToNext()
                    }
                }
                channelList
            }
        }
    }

    override fun delete(channelUrl: String): Int {
        // Returns the number of removed rows, 0 when the URL is not stored; deleteAll adds these
        // counts up.
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=${channelUrl}}")
        return delete("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
    }

    /**
     * Rebuilds a channel from the serialized_data blob, then restores its synced range from
     * separate columns.
     */
    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        return when (BaseChannel::class) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                // When the blob does not deserialize into a BaseChannel, the row maps to null and
                // fetchAll skips it.
                when (val channel = BaseChannel.buildFromSerializedData(serializedData)) {
                    is BaseChannel -> {
                        // An oldest value of 0 or less means no synced range was saved, so the
                        // channel keeps the range that came out of deserialization; for example
                        // oldest 1000, latest 2000 and prev_done 1 restore that range with hasPrev
                        // true.
                        val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                        if (oldest > 0) {
                            val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                            // The flag is stored as an integer, and only 1 counts as true.
                            val hasPrev = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            channel.eitherGroupOrFeed {
                                it.syncedRange.dbToEntity(oldest, latest, hasPrev)
                            }
                        }
                        channel.also { ch -> ch as? BaseChannel }
                    }

                    else -> null
                }
            }

            UserMessage::class,
            FileMessage::class,
            AdminMessage::class,
            BaseMessage::class -> BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel

            else -> null
        }
    }

    /**
     * Builds the row written by upsert and update; the columns filled here are the ones
     * cursorToEntity reads back.
     */
    override fun toContentValues(content: BaseChannel): ContentValues {
        return ContentValues().apply {
            when (BaseChannel::class) {
                GroupChannel::class,
                FeedChannel::class,
                BaseChannel::class -> {
                    content.eitherGroupOrFeed {
                        // Writes the synced range columns that cursorToEntity reads, so a channel
                        // fetched later keeps its range.
                        it.syncedRange.dbToContentValues(this)
                    }
                    // The whole channel lives in this blob, which get and fetchAll deserialize.
                    this.put("serialized_data", content.serialize())
                    // Stores the channel type's value rather than the enum itself.
                    this.put("channel_type", content.channelType.value)
                }

                UserMessage::class,
                FileMessage::class,
                MultipleFilesMessage::class,
                AdminMessage::class,
                BaseMessage::class -> {
                    (content as BaseMessage).run {
                        this@apply.put("channel_url", channelUrl)
                        this@apply.put("channel_type", channelType.value)
                        this@apply.put("message_id", messageId)
                        this@apply.put("request_id", requestId)
                        this@apply.put("created_at", createdAt)
                        this@apply.put("updated_at", updatedAt)
                        this@apply.put("sending_status", sendingStatus.value)
                        this@apply.put("notification_message_status", notificationMessageStatus.value)
                        this@apply.put("custom_type", customType)
                        this@apply.put("sender_user_id", sender?.userId ?: "")
                        this@apply.put(
                            "message_type",
                            when (this) {
                                is UserMessage -> MessageTypeFilter.USER.value
                                is BaseFileMessage -> MessageTypeFilter.FILE.value
                                is AdminMessage -> MessageTypeFilter.ADMIN.value
                                else -> ""
                            }
                        )
                        this@apply.put("parent_message_id", parentMessageId)
                        this@apply.put("is_reply_to_channel", isReplyToChannel)

                        when (this) {
                            is UserMessage -> put("poll_id", this.poll?.id ?: 0L)
                            else -> put("poll_id", 0)
                        }
                        this@apply.put("serialized_data", serialize())
                        this@apply.put("auto_resend_registered", isAutoResendRegistered)
                    }
                }
            }
        }
    }
}
