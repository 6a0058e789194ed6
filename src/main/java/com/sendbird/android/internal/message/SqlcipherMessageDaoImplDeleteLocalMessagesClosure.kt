/*
 * Deletes each message locally for one channel and returns one Boolean per message, in input
 * order, with what deleteLocalMessage reported.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class SqlcipherMessageDaoImplDeleteLocalMessagesClosure(
    private val messages: List<BaseMessage>,
    private val messageDao: SqlcipherMessageDaoImpl,
    private val channelUrl: String,
) : Function0<List<Boolean>> {
    override fun invoke(): List<Boolean> = messages.map {
        messageDao.deleteLocalMessage(channelUrl, it)
    }
}
