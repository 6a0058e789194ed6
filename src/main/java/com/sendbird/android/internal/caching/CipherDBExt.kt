// Top-level members of the chat SDK's cache utilities that the SQLCipher DAOs import (the tree holds only
// their Java facades SqlcipherDBUtilKt/DBUtilKt): the transaction extension, the synced-range row columns
// and the auto-resend keep time.
package com.sendbird.android.internal.caching

import android.content.ContentValues
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * How long a pending message stays registered for auto-resend (ms); older ones become failed. The SDK's
 * value is not in the tree; 3 days is assumed.
 */
internal const val TIME_TO_KEEP_AUTO_RESEND: Long = 3L * 24 * 60 * 60 * 1000

/** Runs [block] in one transaction of this database; see [SqlcipherDBUtilKt.cipherTransaction]. */
internal fun <T> SQLiteDatabase.cipherTransaction(block: () -> T): T = SqlcipherDBUtilKt.cipherTransaction(this, block)

/** A group channel's synced message range, which the stand-in channel keeps as its message chunk. */
@JvmInline
internal value class SyncedRange(val channel: GroupChannel)

internal val GroupChannel.syncedRange: SyncedRange get() = SyncedRange(this)

/** Sets the range read from a cached channel row. */
internal fun SyncedRange.dbToEntity(oldestTs: Long, latestTs: Long, prevSyncDone: Boolean) {
    channel.updateMessageChunk(MessageChunk(oldestTs, latestTs, prevSyncDone))
}

/** Writes the range columns of a channel row; a channel without a range writes none. */
internal fun SyncedRange.dbToContentValues(cv: ContentValues) {
    channel.messageChunk?.let {
        cv.put("synced_range_oldest", it.oldestTs)
        cv.put("synced_range_latest", it.latestTs)
        cv.put("synced_range_prev_done", if (it.prevSyncDone) 1 else 0)
    }
}

/** eitherGroupOrFeed block of a cached row: stores the row's synced range into the channel. */
internal class DBToEntityClosure(
    private val oldestTs: Long,
    private val latestTs: Long,
    private val prevSyncDone: Boolean,
) : Function1<GroupChannel, Unit> {
    override fun invoke(channel: GroupChannel) = channel.syncedRange.dbToEntity(oldestTs, latestTs, prevSyncDone)
}

/** eitherGroupOrFeed block of a channel row: writes the channel's synced range columns into [cv]. */
internal class DBToContentValuesClosure1x1(private val cv: ContentValues) : Function1<GroupChannel, Unit> {
    override fun invoke(channel: GroupChannel) = channel.syncedRange.dbToContentValues(cv)
}
