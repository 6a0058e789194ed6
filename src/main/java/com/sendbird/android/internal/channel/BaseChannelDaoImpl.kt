/*
 * Stores non-open channels as rows of sendbird_channel_table, writing through the writer database
 * and reading fetchAll through the reader. Rows are keyed by channel_url: get, update and delete
 * all match on that column. Conversion in each direction is handed to toContentValues and
 * cursorToEntity. The batch methods upsertAll and deleteAll wrap one upsert or delete per item in
 * transaction, and OpenChannel instances are never written.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.ContentProvider
import com.sendbird.android.internal.caching.toContentValues
import com.sendbird.android.internal.caching.toEntity
import com.sendbird.android.internal.caching.DBUtilKt.transaction
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

internal class BaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : ContentProvider<BaseChannel>(writer, reader), BaseChannelDao {
    /**
     * The methods below pass the table name as a literal rather than using this property, so both
     * must stay equal.
     */
    override val tableName: String = "sendbird_channel_table"

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::count()")

        // Stays 0 when query returns null, so a failed query reads as an empty table; null columns
        // and selection count every row.
        var count = 0
        query("sendbird_channel_table", null, null, null, null, null)?.use { cursor ->
            count = cursor.count
        }

        return count
    }

    override fun clear() {
        this.delete(
            tableName = "sendbird_channel_table",
            whereClause = null,
            whereArgs = null
        )
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")

        query(
            "sendbird_channel_table",
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            "channel_url = ?",
            arrayOf(channelUrl),
            null
        )?.use { cursor ->
            return if (cursor.moveToFirst()) {
                // Only the first matching row is converted; any further rows with the same
                // channel_url are ignored.
                cursorToEntity(cursor)
            } else {
                null
            }
        }

        // Reached only when query returns null; a cursor with no rows already returned null inside
        // use above.
        return null
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::upsert() ${channel.url}")

        // Open channels are skipped without touching the table and reported as 0.
        return if (channel is OpenChannel) {
            0
        } else {
            super.upsert(
                tableName = "sendbird_channel_table",
                values = toContentValues(channel)
            )
        }
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::update() ${channel.url}")

        return if (channel is OpenChannel) {
            0
        } else {
            super.update(
                tableName = "sendbird_channel_table",
                values = toContentValues(channel),
                whereClause = "channel_url = ?",
                whereArgs = arrayOf(channel.url)
            )
        }
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false without opening a transaction; otherwise the result is
        // true whatever each upsert returned, including 0 for skipped open channels.
        if (channels.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")

        return transaction(writer) {
            // toList iterates over a copy rather than over the caller's collection.
            channels.toList().forEach { channel -> upsert(channel) }
            true
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        if (channelUrls.isEmpty()) {
            return 0
        }

        // Sums the rows removed per URL; for example, URLs a, b and c matching 1, 0 and 1 rows
        // return 2.
        var deleteCount = 0
        return transaction(writer) {
            channelUrls.forEach { url ->
                deleteCount += delete(channelUrl = url)
            }
            deleteCount
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::fetchAll()")
        val channelList: MutableList<BaseChannel> = mutableListOf()

        return transaction(reader) {
            val cursor = query(
                "sendbird_channel_table",
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                null,
                null,
                null
            )
            // A null cursor and a cursor with zero rows both yield an empty list, after closing
            // whatever cursor exists.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@transaction emptyList()
            }

            cursor?.use {
                // A fresh cursor sits before the first row, so this moves onto it; the count check
                // above ensures a row exists.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    // Rows that cursorToEntity cannot turn into a channel give null and are left
                    // out, so the list may be shorter than the row count.
                    cursorToEntity(it)?.also { baseChannel ->
                        channelList.add(baseChannel)
                    }
                    it.moveToNext()
                }
            }

            channelList
        }
    }

    /**
     * Returns the number of rows whose channel_url equals the argument, as counted by the
     * superclass delete.
     */
    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")

        return super.delete(
            tableName = "sendbird_channel_table",
            whereClause = "channel_url = ?",
            whereArgs = arrayOf(channelUrl)
        )
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        return cursor.toEntity<BaseChannel>()
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        return content.toContentValues()
    }
}
