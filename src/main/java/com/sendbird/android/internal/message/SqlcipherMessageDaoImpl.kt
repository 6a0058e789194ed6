/*
 * Keeps chat messages in one SQLCipher table: each row holds a few plain columns used for
 * filtering (channel URL, message and request ids, timestamps, sending and notification status,
 * type, sender, parent, poll) plus the whole message as a serialized blob. Writes go through
 * toContentValues, and reads rebuild messages from the blob with cursorToEntity, so the plain
 * columns and the blob must stay in step. Upsert first removes any unsent local copy with the same
 * request id, then inserts, and falls back to an update that only overwrites rows whose stored
 * updated_at is not newer. Multi-row and read-modify-write work is handed to
 * writer.cipherTransaction, while list queries are built by createQueryBuilder and narrowed by
 * applyTo.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.DBToContentValuesClosure1x1
import com.sendbird.android.internal.caching.DBToEntityClosure
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import kotlin.jvm.internal.Ref
import android.database.sqlite.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Message DAO over the writer and reader connections handed to the SqlcipherContentProvider base;
 * counts and list loads read through reader or the base query helper, while changes go through
 * writer.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Counts by opening a cursor over every row of the table and reading its row count; a null
     * cursor gives 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        return query(tableName)?.use {
            it.count
        } ?: 0
    }

    /**
     * Counts one channel's rows, optionally narrowed to one sending status; a null status counts
     * rows of every status.
     */
    override fun countIn(
        channelUrl: String,
        sendingStatus: SendingStatus?
    ): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        val (queryArgs, query) = when (sendingStatus) {
            null -> arrayOf(channelUrl) to "channel_url = ?"
            else -> arrayOf(channelUrl, sendingStatus.value) to "channel_url = ? AND sending_status = ?"
        }

        return query(tableName, selection = query, selectionArgs = queryArgs)?.use {
            it.count.also { cnt ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $cnt")
            }
        } ?: 0
    }

    /**
     * Counts the stored messages that fall inside the channel's chunk, with both chunk ends
     * inclusive; the chunk comes from the closure passed to eitherGroupOrFeed.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed(SqlcipherMessageDaoImplGetCountInChunkMessageChunkClosure)

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        // With no chunk there is no range to count, so the database is not queried.
        if (chunk == null) return 0

        val query = "channel_url = ? AND created_at >= ? AND created_at <= ?"
        val queryArgs = arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString())

        return query(tableName, selection = query, selectionArgs = queryArgs)?.use {
            it.count.also { cnt ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $cnt")
            }
        } ?: 0
    }

    /**
     * Passing a null where clause to delete removes every row of the table.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete(tableName, null, null)
    }

    /**
     * Deletes a channel's rows and reports how many were deleted together with the total blob size
     * they held.
     */
    internal fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")

        // Stays 0 when sendingStatus is null, because the size scan below only runs for a given
        // status.
        var sizeToBeSavedInBytes: Long = 0
        val (whereArgs, selection) = when (sendingStatus) {
            null -> arrayOf(channelUrl) to "channel_url = ?"
            else -> {
                val queryArgs = arrayOf(channelUrl, sendingStatus.value)
                // The scan uses an escaped query builder on the reader, while the delete below
                // uses a bound where clause; both select the same channel and status.
                createQueryBuilder(channelUrl, sendingStatus)
                    .query(reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null, null, null, null, null)
                    ?.use { cursor ->
                        with(cursor) {
                            // Android cursors start before the first row; isAfterLast is true only
                            // on an empty cursor here, so moving to the first row is skipped when
                            // nothing matched.
                            if (!isAfterLast) moveToFirst()
                            while (!isAfterLast) {
                                // Sums the byte length of each row's serialized blob; for example,
                                // three rows of 200, 300 and 500 bytes give 1000.
                                sizeToBeSavedInBytes += getBlob(getColumnIndexOrThrow("serialized_data")).size.toLong()
                                moveToNext()
                            }
                        }
                    }

                queryArgs to "channel_url = ? AND sending_status = ?"
            }
        }

        // The pair is (rows deleted, bytes counted before the delete).
        return delete(tableName, selection, whereArgs) to sizeToBeSavedInBytes
    }

    /**
     * Multi-channel delete: the shared refs and this DAO go to a closure run by
     * writer.cipherTransaction, and the pair it returns is passed back unchanged.
     */
    override fun deleteAll(
        channelUrls: List<String>,
        sendingStatus: SendingStatus?
    ): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=${sendingStatus}"
        )

        val affectedRowsRef = Ref.IntRef()
        val totalSizeRef = Ref.LongRef()
        val (affectedRows, totalSizeToBeSavedInBytes) = writer.cipherTransaction(
            SqlcipherMessageDaoImplDeleteAllClosure2(channelUrls, affectedRowsRef, totalSizeRef, this, sendingStatus)
        )

        return affectedRows to totalSizeToBeSavedInBytes
    }

    /**
     * SQLite rejects VACUUM inside an open transaction, so this must not be called from within a
     * cipherTransaction block.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        // An empty id list returns 0 without opening a transaction.
        if (messageIds.isEmpty()) return 0

        val affectedRowsRef = Ref.IntRef()
        return writer.cipherTransaction(
            SqlcipherMessageDaoImplDeleteAllByIdsClosure(messageIds, affectedRowsRef, channelUrl, this)
        )
    }

    /**
     * Deletes every row of the channel created at or before ts, inclusive of ts itself.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        return delete(
            tableName,
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        ).also {
            Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $it")
        }
    }

    /**
     * Returns the row id from the insert, or the update result when the insert hits a constraint.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val cv = toContentValues(message)

        return writer.cipherTransaction {
            // Clears an unsent local copy (same request id, status not SUCCEEDED) first, so that a
            // pending or failed row is replaced by the server copy instead of staying beside it.
            deleteLocalMessage(channelUrl, message)
            val rowId = try {
                // insertOrThrow surfaces a unique-key clash as SQLiteConstraintException, which
                // switches to the guarded update.
                insertOrThrow(tableName, cv)
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            // 0 (an older copy the guarded update did not write) or -1 means nothing was written;
            // child rows are then left unchanged. The child update uses the message's own
            // channelUrl, not the argument.
            if (rowId > 0L && message.hasChildMessages()) {
                updateParentMessageInChildMessages(message.channelUrl, message)
            }
            rowId
        }
    }

    /**
     * Rewrites every stored reply to a parent so that each copy of the parent inside the replies
     * carries the new parent state.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, parentMessage: BaseMessage) {
        Logger.devt(PredefinedTag.DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${parentMessage.messageId}")
        val whereClause = "channel_url = ? AND parent_message_id = ?"
        val whereArgs = arrayOf(channelUrl, parentMessage.messageId.toString())

        query(
            table = tableName,
            columns = DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection = whereClause,
            selectionArgs = whereArgs
        )?.use {
            // Walks all matching child rows; rows whose blob cannot be rebuilt are skipped.
            if (!it.isAfterLast) it.moveToFirst()
            while (!it.isAfterLast) {
                val childMessage = cursorToEntity(it)
                if (childMessage != null) {
                    childMessage.applyParentMessage(parentMessage)
                    // Goes through the guarded update, so a child is only rewritten when its
                    // stored updated_at is not newer than the child's own.
                    update(channelUrl, childMessage)
                }
                it.moveToNext()
            }
        }
    }

    /**
     * Per-message results come from the closure run in the transaction, one Boolean per message as
     * returned by it.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction(SqlcipherMessageDaoImplDeleteLocalMessagesClosure(messages, this, channelUrl))
    }

    /**
     * Only removes rows that are not SUCCEEDED, so a confirmed copy that has the same request id
     * is kept; returns true when at least one row was deleted.
     */
    internal fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        val whereClause = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val whereArgs = arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)

        return delete(tableName, whereClause, whereArgs) > 0
    }

    /**
     * Returns the strings produced by the closure run in the transaction for the given messages.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction(SqlcipherMessageDaoImplDeleteFailedMessagesClosure(messages, this, channel))
    }

    internal fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // A message whose in-memory status is not FAILED returns false without touching the
        // database, even if its stored row is FAILED.
        if (message.sendingStatus != SendingStatus.FAILED) return false

        val whereClause = "channel_url = ? AND request_id = ? AND sending_status = ?"
        val whereArgs =
            arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)

        return delete(tableName, whereClause, whereArgs) > 0
    }

    /**
     * Returns true when at least one FAILED row of the channel was removed.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        val whereClause = "channel_url = ? AND sending_status = ?"
        val whereArgs =
            arrayOf(channel.url, SendingStatus.FAILED.value)

        return delete(tableName, whereClause, whereArgs) > 0
    }

    /**
     * Overwrites the row with the same channel and message id only when the stored updated_at is
     * at or below the message's; for example, a stored 200 is replaced by a message with updatedAt
     * 250, but not by one with 150.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        val cv = toContentValues(message)
        val whereArgs =
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())

        return super.update(tableName, cv, "channel_url = ? AND updated_at <= ? AND message_id = ?", whereArgs)
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        // An empty list returns false and never starts a transaction.
        if (messages.isEmpty()) return false

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction(SqlcipherMessageDaoImplUpsertAllClosure(
            messages, this, channelUrl
        ))
    }

    /**
     * Inside one transaction, loads SUCCEEDED messages created strictly before ts whose
     * notification status differs, sets the new status and writes each back; the block always
     * yields true.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus)
                .forEach {
                    it.notificationMessageStatus = messageStatus
                    // updatedAt is unchanged, so the guarded update's updated_at <= check matches
                    // the stored row and the write goes through.
                    update(channelUrl, it)
                }
            true
        }
    }

    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction(SqlcipherMessageDaoImplUpdatePollToMessagesClosure(polls, this, channelUrl))
    }

    /**
     * Reads, changes and writes back inside one transaction; only a UserMessage is written, and it
     * is upserted even when it has no poll.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollUpdateEvent(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollVoteEvent(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Returns the first row for the channel and message id, or null when none exists or its blob
     * cannot be rebuilt.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val whereClause = "channel_url = ? AND message_id = ?"
        val whereArgs =
            arrayOf(channelUrl, messageId.toString())

        return query(
            table = tableName,
            columns = DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection = whereClause,
            selectionArgs = whereArgs,
            orderBy = null
        )?.use {
            // An empty cursor reports isAfterLast before any move, so null is returned at once.
            if (it.isAfterLast) return null
            it.moveToFirst()
            cursorToEntity(it)
        }
    }

    /**
     * Pending rows of one channel, oldest first, with no row limit.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        val queryBuilder = createQueryBuilder(channel.url, SendingStatus.PENDING)
        return loadMessages(queryBuilder, "created_at ASC", limit = -1)
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        val queryBuilder = createQueryBuilder(null, SendingStatus.PENDING)
        return loadMessages(queryBuilder, "created_at ASC", limit = -1)
    }

    /**
     * Inside one transaction, turns stale pending messages into failed ones and then returns the
     * pending messages that remain.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            val pendingMessages = loadAllPendingMessages()
            val currentTime = System.currentTimeMillis()
            val timeToKeepAutoResend = TIME_TO_KEEP_AUTO_RESEND

            // Each change is made on a clone, and upsert of that clone deletes the pending row by
            // request id before inserting the FAILED copy, so the later reload no longer sees it.
            pendingMessages.forEach { message ->
                if (!message.isAutoResendRegistered) {
                    // not registered for auto-resend: mark the pending message as failed
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        // Only the branch for messages not registered for auto-resend sets this
                        // error code.
                        _errorCode = 800180
                    }?.also {
                        upsert(message.channelUrl, it)
                    }
                } else if (!autoResendEnabled || message.createdAt < currentTime - timeToKeepAutoResend) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                    }?.also {
                        upsert(message.channelUrl, it)
                    }
                }
            }

            loadAllPendingMessages()
        }
    }

    /**
     * The boolean auto_resend_registered column written by toContentValues is stored as 1 when
     * true, which the appended clause matches.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        return createQueryBuilder(null, SendingStatus.PENDING)
            .apply {
                appendWhere(" AND ")
                appendWhere("auto_resend_registered = 1")
            }
            .let {
                loadMessages(it, "created_at ASC", limit = -1)
            }
    }

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        val queryBuilder = createQueryBuilder(channel.url, SendingStatus.FAILED)
        return loadMessages(queryBuilder, "created_at ASC", limit = -1)
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        val queryBuilder = createQueryBuilder(null, SendingStatus.FAILED)
        return loadMessages(queryBuilder, "created_at ASC", limit = -1)
    }

    /**
     * Builds the page around startingPoint from up to three queries over SUCCEEDED rows; for
     * example, with startingPoint 1000, two previous, two next and rows at 800, 900, 1000, 1100,
     * 1200, 1300, the result is 800, 900, 1000, 1100, 1200 in ascending order.
     */
    override fun loadMessages(
        startingPoint: Long,
        channel: BaseChannel,
        params: MessageListParams
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$startingPoint, channel: ${channel.url}, params: $params")
        return mutableListOf<BaseMessage>().also { messages ->
            // messages after the starting point
            if (params.nextResultSize > 0) {
                // Newer side: rows strictly after startingPoint, oldest first, limited to
                // nextResultSize.
                channel.createQueryBuilderForSucceeded(params)
                    .apply {
                        appendWhere(" AND ")
                        appendWhere("created_at > $startingPoint")
                    }
                    .run { loadMessages(this, "created_at ASC", params.nextResultSize) }
                    .also {
                        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${it.size}")
                        messages.addAll(it)
                    }
            }

            // Kotlin binds && tighter than ||, so rows exactly at startingPoint are added when
            // both sizes are positive or when inclusive is set; this query has no limit.
            if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
                channel.createQueryBuilderForSucceeded(params)
                    .apply {
                        appendWhere(" AND ")
                        appendWhere("created_at = $startingPoint")
                    }.run { loadMessages(this, "created_at ASC") }
                    .also {
                        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${it.size}")
                        // Inserted at the front, ahead of the newer rows already collected.
                        messages.addAll(0, it)
                    }
            }

            if (params.previousResultSize > 0) {
                // Older side: rows strictly before startingPoint, taken newest first so the limit
                // keeps the closest ones, then reversed to ascending order.
                channel.createQueryBuilderForSucceeded(params)
                    .apply {
                        // get previous messages where created at < minimum timestamp
                        appendWhere(" AND ")
                        appendWhere("created_at < $startingPoint")

                        val offset = channel.eitherGroupOrFeed(SqlcipherMessageDaoImplLoadMessagesOffsetClosure) ?: 0L
                        // A positive offset from the closure adds a lower bound, so rows created
                        // at or before it are left out of the older side.
                        if (offset > 0L) {
                            appendWhere(" AND ")
                            appendWhere("created_at > $offset")
                        }
                    }
                    .run { loadMessages(this, "created_at DESC", params.previousResultSize) }
                    .reversed()
                    .also {
                        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${it.size}")
                        messages.addAll(0, it)
                    }
            }
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messages.size}")
        }.let { messages ->
            if (params.reverse) messages.reversed() else messages
        }
    }

    /**
     * Selects SUCCEEDED rows of the channel created strictly before ts whose notification status
     * is not the given one; the status string is escaped.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus
    ): List<BaseMessage> {
        val queryBuilder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED)
            .apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")
                appendWhere(" AND ")
                appendWhere("notification_message_status != ")
                appendWhereEscapeString(status.value)
            }

        return loadMessages(queryBuilder)
    }

    /**
     * Runs the builder on the reader, converts each row, and drops rows that cursorToEntity
     * returns as null.
     */
    private fun loadMessages(
        queryBuilder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1
    ): List<BaseMessage> {
        // A negative limit is passed as a null limit, meaning no LIMIT clause; a limit of 0 is
        // passed as "0".
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $queryBuilder, order: $order, limit: $limit")
        return mutableListOf<BaseMessage>().also { list ->
            queryBuilder.query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                order,
                if (limit >= 0) limit.toString() else null
            )?.use { cursor ->
                if (!cursor.isAfterLast) cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    cursorToEntity(cursor)?.let(list::add)
                    cursor.moveToNext()
                }
            }
            Logger.devt(PredefinedTag.DB, "++ total fetched message size=${list.size}")
        }
    }

    /**
     * Applies the MessageListParams filters on top of the SUCCEEDED and channel clauses.
     */
    private fun BaseChannel.createQueryBuilderForSucceeded(
        params: MessageListParams
    ): SQLiteQueryBuilder {
        return createQueryBuilder(this.url, SendingStatus.SUCCEEDED)
            .applyTo(params)
    }

    /**
     * Every query starts with the sending status; a null channelUrl leaves out the channel clause
     * so the query covers all channels. Both strings are escaped.
     */
    private fun createQueryBuilder(channelUrl: String?, status: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = tableName
            appendWhere("sending_status = ")
            appendWhereEscapeString(status.value)
            if (channelUrl != null) {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(channelUrl)
            }
        }
    }

    /**
     * Appends an AND clause for each filter that is set, so the filters narrow the result
     * together.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder {
        if (params.messageTypeFilter != MessageTypeFilter.ALL) {
            this.appendWhere(" AND ")
            this.appendWhere("message_type = ")
            this.appendWhereEscapeString(params.messageTypeFilter.value)
        }

        // Rows stored with an empty sender id never match a non-empty id list; the list is
        // formatted by toQueryString.
        params.senderUserIds?.let {
            this.appendWhere(" AND ")
            this.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${toQueryString(it)}")
        }

        val serializedCustomTypes = params.refinedCustomTypes
        // An empty custom type set, or one containing "*", adds no custom type clause.
        if (serializedCustomTypes.isNotEmpty() && !serializedCustomTypes.contains("*")) {
            this.appendWhere(" AND ")
            this.appendWhere("custom_type IS NOT NULL AND custom_type IN ${toQueryString(serializedCustomTypes.toList())}")
        }

        // NONE keeps only top-level rows (parent_message_id <= 0); ONLY_REPLY_TO_CHANNEL also
        // keeps replies flagged is_reply_to_channel; any other reply type adds no clause.
        when (params.replyType) {
            ReplyType.NONE -> {
                this.appendWhere(" AND ")
                this.appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                this.appendWhere(" AND ")
                this.appendWhere("(")
                this.appendWhere("parent_message_id <= 0")
                this.appendWhere(" OR ")
                this.appendWhere("is_reply_to_channel = 1")
                this.appendWhere(")")
            }
            else -> {}
        }
        return this
    }

    /**
     * Reads the serialized_data blob and rebuilds the entity from it; the other columns are read
     * only in the channel branch.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        return when {
            BaseMessage::class.java
                .let { clazz ->
                    clazz.isAssignableFrom(GroupChannel::class.java) ||
                            clazz.isAssignableFrom(FeedChannel::class.java) ||
                            clazz.isAssignableFrom(BaseChannel::class.java)
                } -> {
                BaseChannel.buildFromSerializedData(serializedData)?.also {
                    val oldestMessageTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldestMessageTs > 0L) {
                        val latestMessageTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val minLimitReached = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        it.eitherGroupOrFeed(DBToEntityClosure(oldestMessageTs, latestMessageTs, minLimitReached))
                    }
                } as? BaseMessage
            }
            // This check is true because a class is assignable from itself, so whenever the
            // channel check fails the message is rebuilt with BaseMessage.buildFromSerializedData;
            // a blob that does not give a BaseMessage yields null.
            BaseMessage::class.java.let { clazz ->
                clazz.isAssignableFrom(UserMessage::class.java) ||
                        clazz.isAssignableFrom(FileMessage::class.java) ||
                        clazz.isAssignableFrom(AdminMessage::class.java) ||
                        clazz.isAssignableFrom(BaseMessage::class.java)
            } -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseMessage
            }
            else -> null
        }
    }

    /**
     * Fills the plain filter columns used by the where clauses in this DAO, plus the serialized
     * blob that cursorToEntity reads back.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        return ContentValues().also { cv ->
            when {
                BaseMessage::class.java
                    .let { clazz ->
                        clazz.isAssignableFrom(GroupChannel::class.java) ||
                                clazz.isAssignableFrom(FeedChannel::class.java) ||
                                clazz.isAssignableFrom(BaseChannel::class.java)
                    } -> {
                    val channel = content as BaseChannel
                    channel.eitherGroupOrFeed(DBToContentValuesClosure1x1(cv))
                    cv.put("serialized_data", channel.serialize())
                    cv.put("channel_type", channel.channelType.value)
                }
                // Always true for the same self-assignability reason as in cursorToEntity, so
                // message columns are written whenever the channel check fails.
                BaseMessage::class.java.let { clazz ->
                    clazz.isAssignableFrom(UserMessage::class.java) ||
                            clazz.isAssignableFrom(FileMessage::class.java) ||
                            clazz.isAssignableFrom(MultipleFilesMessage::class.java) ||
                            clazz.isAssignableFrom(AdminMessage::class.java) ||
                            clazz.isAssignableFrom(BaseMessage::class.java)
                } -> {
                    cv.put("channel_url", content.channelUrl)
                    cv.put("channel_type", content.channelType.value)
                    cv.put("message_id", content.messageId)
                    cv.put("request_id", content.requestId)
                    cv.put("created_at", content.createdAt)
                    cv.put("updated_at", content.updatedAt)
                    cv.put("sending_status", content.sendingStatus.value)
                    cv.put("notification_message_status", content.notificationMessageStatus.value)
                    cv.put("custom_type", content.customType)
                    // A message without a sender is stored with an empty sender id rather than
                    // null.
                    cv.put("sender_user_id", content.sender?.userId ?: "")

                    // Stores the same values that applyTo compares against; a message that is
                    // neither user, file nor admin gets an empty type and never matches a type
                    // filter.
                    val messageType: String = when (content is UserMessage) {
                        true -> MessageTypeFilter.USER.value
                        false -> when (content is BaseFileMessage) {
                            true -> MessageTypeFilter.FILE.value
                            false -> when (content is AdminMessage) {
                                true -> MessageTypeFilter.ADMIN.value
                                false -> ""
                            }
                        }
                    }
                    cv.put("message_type", messageType)

                    cv.put("parent_message_id", content.parentMessageId)
                    cv.put("is_reply_to_channel", content.isReplyToChannel)
                    // poll_id is 0 for non-user messages and for user messages without a poll.
                    if (content is UserMessage) {
                        cv.put("poll_id", content.poll?.id ?: 0L)
                    } else {
                        cv.put("poll_id", 0)
                    }
                    cv.put("serialized_data", content.serialize())
                    // Stored as a boolean, which loadAutoResendRegisteredMessages matches with
                    // auto_resend_registered = 1.
                    cv.put("auto_resend_registered", content.isAutoResendRegistered)
                }
            }
        }
    }
}
