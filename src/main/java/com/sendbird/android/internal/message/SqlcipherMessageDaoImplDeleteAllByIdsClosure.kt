/*
 * Deletes the given message ids of one channel from the message table one row at a time. Each
 * delete's affected-row count is added into a shared counter, and the total is returned.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import kotlin.jvm.internal.Ref

internal class SqlcipherMessageDaoImplDeleteAllByIdsClosure(
    private val messageIds: List<Long>,
    private val count: Ref.IntRef,
    private val channelUrl: String,
    private val messageDao: SqlcipherMessageDaoImpl,
) : Function0<Int> {
    override fun invoke(): Int {
        for (messageId in messageIds) {
            // Both values are bound as arguments, so an id that is not stored just affects zero
            // rows.
            val affectedRows = messageDao.delete(
                "sendbird_message_table",
                "channel_url = ? AND message_id = ?",
                arrayOf(channelUrl, "$messageId"),
            )
            Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$messageId] affectedRows : $affectedRows")
            // count is a shared Ref, so the total includes what it held before; e.g. 2 beforehand
            // plus deletes of 1 and 0 rows returns 3.
            count.element += affectedRows
        }
        return count.element
    }
}
