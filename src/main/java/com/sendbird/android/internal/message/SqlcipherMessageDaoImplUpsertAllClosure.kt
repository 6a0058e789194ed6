/*
 * Upserts every given message into the channel's store one by one, then returns true, including
 * for an empty list.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class SqlcipherMessageDaoImplUpsertAllClosure(
    private val messages: List<BaseMessage>,
    private val messageDao: SqlcipherMessageDaoImpl,
    private val channelUrl: String,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        messages.forEach { message ->
            messageDao.upsert(channelUrl, message)
        }
        // The result is always true; an exception thrown by upsert propagates instead of
        // returning.
        return true
    }
}
